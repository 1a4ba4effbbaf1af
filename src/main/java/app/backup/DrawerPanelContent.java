/*
 * Adapts DrawerPanel to the three-argument content slot of AnimatedVisibility: invoke ignores the
 * scope and the incoming change flags and draws the sheet with onDismiss and content.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibility content of TabDialogs.AnimatedTabPanel: the drawer sheet (DrawerPanel). */
public final class DrawerPanelContent implements Function3 {
    private final Function0 onDismiss;
    private final ComposableLambda content;

    public DrawerPanelContent(Function0 onDismiss, ComposableLambda content) {
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Change flags of 0 leave DrawerPanel to check its own arguments for changes.
        DrawerPanelContentKt.DrawerPanel(this.onDismiss, this.content, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
