package app.ui.toggle;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import N0.q_2;
import N0.s_2;

import v.f0_2;
import v.y;

import z.j_2;

public final class CheckboxToggleNode extends y {
    public boolean checked;

    @Override
    public final void P0(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        boolean z = this.checked;
        y3.d_2[] kPropertyArr = s_2.a;
        q_2.G.a(semanticsPropertyReceiver, Boolean.valueOf(z));
    }

    public CheckboxToggleNode(j_2 interactionSource, f0_2 indication, boolean z, String str, N0.f_2 role, Function0 function0) {
        super(interactionSource, indication, z, str, role, function0);
    }
}
