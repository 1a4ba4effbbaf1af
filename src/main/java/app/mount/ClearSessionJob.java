package app.mount;

import app.backup.BackupFormState;

/**
 * Resets the given backup form session. The session passed in is the only state, and m copies it
 * into each fresh job.
 */
public final class ClearSessionJob extends j3.i_2 implements r3.f_2 {
    public final BackupFormState $session;

    public ClearSessionJob(BackupFormState session, h3.d_2 continuation) {
        super(2, continuation);
        this.$session = session;
    }

    @Override
    public final Object o(Object $result) {
        x0.c_2.D0($result);
        final BackupFormState session = this.$session;
        // The reset runs every time the job runs, with no check of the session's prior state.
        session.reset();
        return d3.m_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ((ClearSessionJob)
                m(
                        (h3.d_2) obj2,
                        (C3.x_2) obj
                )).o(d3.m_2.a);
        return d3.m_2.a;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ClearSessionJob(this.$session, continuation);
    }
}
