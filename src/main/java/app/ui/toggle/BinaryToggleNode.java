package app.ui.toggle;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import D0.c0_2;

import N0.f_2;
import N0.q_2;
import N0.s_2;

import P0.a_2;

import app.function.d_2;

import v.f0_2;
import v.y;

import z.j_2;

public final class BinaryToggleNode extends y {
    public boolean checked;
    public d_2 onCheckedChange;
    public final c0_2 pointerInputHandler;

    public BinaryToggleNode(boolean z, j_2 interactionSource, f0_2 indication, boolean z2, f_2 role, d_2 function1) {
        super(interactionSource, indication, z2, null, role, new NegatedCallback(0, function1, z));
        this.checked = z;
        this.onCheckedChange = function1;
        this.pointerInputHandler = new c0_2(6, this);
    }

    @Override
    public final void P0(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        a_2 toggleState;
        if (this.checked) {
            toggleState = a_2.On;
        } else {
            toggleState = a_2.Off;
        }
        y3.d_2[] kPropertyArr = s_2.a;
        q_2.H.a(semanticsPropertyReceiver, toggleState);
    }
}
