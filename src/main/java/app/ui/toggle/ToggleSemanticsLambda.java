package app.ui.toggle;

import N0.i_2;
import N0.q_2;
import N0.s_2;

import d3.m_2;

import s3.l_2;

public final class ToggleSemanticsLambda extends l_2 implements r3.d_2 {
    public static final ToggleSemanticsLambda INSTANCE = new ToggleSemanticsLambda(1);

    @Override
    public final Object invoke(Object obj) {
        i_2 semanticsPropertyReceiver = (i_2) obj;
        y3.d_2[] kPropertyArr = s_2.a;
        semanticsPropertyReceiver.k(q_2.e, m_2.a);
        return m_2.a;
    }

    public ToggleSemanticsLambda(int i) {
        super(i);
    }
}
