package app.ui.toggle;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import N0.q_2;
import N0.s_2;

import P0.a_2;

import v.f0_2;
import v.y;

import z.j_2;

public final class TriStateToggleNode extends y {
    public a_2 state;

    @Override
    public final void P0(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        a_2 toggleState = this.state;
        y3.d_2[] kPropertyArr = s_2.a;
        q_2.H.a(semanticsPropertyReceiver, toggleState);
    }

    public TriStateToggleNode(j_2 interactionSource, f0_2 indication, boolean z, String str, N0.f_2 role, Function0 function0) {
        super(interactionSource, indication, z, str, role, function0);
    }
}
