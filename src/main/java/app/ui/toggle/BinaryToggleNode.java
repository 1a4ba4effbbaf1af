/*
 * Clickable node for an on/off toggle. A click runs a NegatedCallback that passes onCheckedChange
 * the opposite of the checked value given to the constructor. Semantics report On or Off from the
 * current checked field.
 */
package app.ui.toggle;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.foundation.ClickableNode;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function1;

import D0.c0_2;

public final class BinaryToggleNode extends ClickableNode {
    public boolean checked;
    public Function1 onCheckedChange;
    public final c0_2 pointerInputHandler;

    public BinaryToggleNode(boolean z, MutableInteractionSource interactionSource, IndicationNodeFactory indication, boolean z2, Role role, Function1 function1) {
        // The click action captures z itself, not the field, so later changes to checked do not
        // change the value it sends.
        super(interactionSource, indication, z2, null, role, new NegatedCallback(0, function1, z));
        this.checked = z;
        this.onCheckedChange = function1;
        this.pointerInputHandler = new c0_2(6, this);
    }

    @Override
    public final void applyAdditionalSemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        ToggleableState toggleState;
        // Only two states are reported; Indeterminate never comes from this node.
        if (this.checked) {
            toggleState = ToggleableState.On;
        } else {
            toggleState = ToggleableState.Off;
        }
        SemanticsPropertiesKt.setToggleableState(semanticsPropertyReceiver, toggleState);
    }
}
