package app.ui.toggle;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import N0.q_2;
import N0.s_2;


import s3.l_2;

public final class ToggleSemanticsLambda extends l_2 implements Function1 {
    public static final ToggleSemanticsLambda INSTANCE = new ToggleSemanticsLambda(1);

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        y3.d_2[] kPropertyArr = s_2.a;
        semanticsPropertyReceiver.k(q_2.e, Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public ToggleSemanticsLambda(int i) {
        super(i);
    }
}
