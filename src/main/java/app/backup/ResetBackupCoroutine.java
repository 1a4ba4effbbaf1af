package app.backup;

import app.backup2.BackupJobActions;

public final class ResetBackupCoroutine extends j3.i_2 implements r3.f_2 {
    public ResetBackupCoroutine(int arity, h3.d_2 continuation) {
        super(arity, continuation);
    }

    /**
     * Runs the body directly and returns unit, discarding whatever o returns.
     */
    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        ResetBackupCoroutine coroutine = (ResetBackupCoroutine) m((h3.d_2) obj2, scope);
        d3.m_2 unit = d3.m_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ResetBackupCoroutine(2, continuation);
    }

    /**
     * Clears the due job with a null argument and finishes without suspending.
     */
    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        BackupJobActions.clearDueJob(null);
        return d3.m_2.a;
    }
}
