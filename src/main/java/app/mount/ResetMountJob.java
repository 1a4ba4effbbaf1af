package app.mount;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;

/**
 * Runs refreshUsbState(false) on the activity once. Each l call builds a fresh job rather than
 * running this instance.
 */
public final class ResetMountJob extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;

    public ResetMountJob(MainActivity mainActivity, h3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 p1 = (C3.x_2) obj;
        ResetMountJob job = (ResetMountJob) m((h3.d_2) obj2, p1);
        d3.m_2 unit = d3.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ResetMountJob(this.activity, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        WeakReference weakReference = MainActivity.activityRef;
        // This passes false, not true.
        this.activity.refreshUsbState(false);
        return d3.m_2.a;
    }
}
