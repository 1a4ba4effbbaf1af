package app.mount;

import app.midefen.otgmaster.MainActivity;

/**
 * Looks up one fixed string resource and passes it to showMessage. No other activity state
 * changes.
 */
public final class ShowPendingJob extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;

    public ShowPendingJob(MainActivity mainActivity, h3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 p1 = (C3.x_2) obj;
        ShowPendingJob job = (ShowPendingJob) m((h3.d_2) obj2, p1);
        d3.m_2 unit = d3.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ShowPendingJob(this.activity, continuation);
    }

    @Override
    public final Object o(Object obj) {
        // As in the other jobs, this call comes first, before the activity is used.
        x0.c_2.D0(obj);
        MainActivity mainActivity = this.activity;
        String string = mainActivity.getString(2131689860);
        s3.k.d(string, "getString(...)");
        mainActivity.showMessage(string);
        return d3.m_2.a;
    }
}
