/*
 * Wraps TabDialogs.AnimatedTabPanel as a (composer, changed) function, forwarding the enabled
 * flag, the click callback and the composable content, with flags taken from $width with bit 0
 * set.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BackupToggleContent implements Function2 {
    /**
     * Declared as Function2, but the constructor only stores a ComposableLambdaImpl.
     */
    public final Function2 $content;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $width;

    public BackupToggleContent(boolean enabled, Function0 onClick, ComposableLambdaImpl content, int width) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$content = content;
        this.$width = width;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, $width 2 becomes 3, and a null changedArg has already thrown on the line
        // above.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
        // The constructor only accepts a ComposableLambdaImpl, so this cast cannot fail for instances it builds.
        ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.$content;
        TabDialogs.AnimatedTabPanel(this.$enabled, this.$onClick, composableLambda, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
