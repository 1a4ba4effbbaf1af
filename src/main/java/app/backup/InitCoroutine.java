package app.backup;

import app.backup2.BackupJobActions;

public final class InitCoroutine extends j3.i_2 implements r3.f_2 {
    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        InitCoroutine stateMachine = (InitCoroutine) m((h3.d_2) obj2, scope);
        d3.m_2 unit = d3.m_2.a;
        stateMachine.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new InitCoroutine(2, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        // refresh always receives null, after x0.c_2.D0 has handled the resumed value.
        BackupJobActions.refresh(null);
        return d3.m_2.a;
    }

    public InitCoroutine(int i, h3.d_2 continuation) {
        super(i, continuation);
    }
}
