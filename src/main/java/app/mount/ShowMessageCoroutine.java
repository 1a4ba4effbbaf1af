package app.mount;

import app.midefen.otgmaster.MainActivity;

/**
 * Shows one fixed string resource through showMessage. l builds a fresh instance via m and runs
 * its body at once.
 */
public final class ShowMessageCoroutine extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;

    public ShowMessageCoroutine(MainActivity activity, h3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object l(Object object, Object object2) {
        ((ShowMessageCoroutine) m((h3.d_2) object2, object)).o(d3.m_2.a);
        return d3.m_2.a;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object object) {
        return new ShowMessageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object o(Object object) {
        x0.c_2.D0(object);
        MainActivity activity = this.activity;
        String str = activity.getString(2131689860);
        activity.showMessage(str);
        return d3.m_2.a;
    }
}
