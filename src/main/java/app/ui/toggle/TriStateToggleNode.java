/*
 * Clickable node whose semantics report a three-valued toggle state taken straight from its state
 * field; clicks go to the action given to ClickableNode.
 */
package app.ui.toggle;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.foundation.ClickableNode;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.state.ToggleableState;

public final class TriStateToggleNode extends ClickableNode {
    /**
     * Has no initializer, so it holds null until a caller assigns it, and applyAdditionalSemantics
     * passes whatever it holds through unchanged.
     */
    public ToggleableState state;

    @Override
    public final void applyAdditionalSemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        ToggleableState toggleState = this.state;
        SemanticsPropertiesKt.setToggleableState(semanticsPropertyReceiver, toggleState);
    }

    public TriStateToggleNode(MutableInteractionSource interactionSource, IndicationNodeFactory indication, boolean z, String str, Role role, Function0 function0) {
        super(interactionSource, indication, z, str, role, function0);
    }
}
