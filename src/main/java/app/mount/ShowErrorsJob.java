package app.mount;

import app.midefen.otgmaster.MainActivity;

import java.util.List;

/**
 * Builds one string per name, in list order. An empty names list does nothing beyond the first
 * step.
 */
public final class ShowErrorsJob extends j3.i_2 implements r3.f_2 {
    public final List names;
    public final MainActivity activity;

    public ShowErrorsJob(List list, MainActivity mainActivity, h3.d_2 continuation) {
        super(2, continuation);
        this.names = list;
        this.activity = mainActivity;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 p1 = (C3.x_2) obj;
        ShowErrorsJob job = (ShowErrorsJob) m((h3.d_2) obj2, p1);
        d3.m_2 unit = d3.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ShowErrorsJob(this.names, this.activity, continuation);
    }

    /**
     * Each name is passed as the only format argument.
     */
    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        MainActivity mainActivity = this.activity;
        for (Object element : this.names) {
            String name = (String) element;
            String string = mainActivity.getString(2131689813, new Object[]{name});
            s3.k.d(string, "getString(...)");
        }
        return d3.m_2.a;
    }
}
