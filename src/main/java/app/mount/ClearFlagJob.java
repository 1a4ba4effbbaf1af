package app.mount;

import app.midefen.otgmaster.MainActivity;

/**
 * Clears scanScheduled on the activity. Running it again has no further effect, since it only
 * writes false.
 */
public final class ClearFlagJob extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;

    public ClearFlagJob(MainActivity mainActivity, h3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 p1 = (C3.x_2) obj;
        ClearFlagJob job = (ClearFlagJob) m((h3.d_2) obj2, p1);
        d3.m_2 unit = d3.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ClearFlagJob(this.activity, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        this.activity.scanScheduled = false;
        return d3.m_2.a;
    }
}
