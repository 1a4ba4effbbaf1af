/*
 * Wraps TabDialogs.TabRow as a (composer, changed) function, forwarding the captured tab state,
 * callbacks, modifier, enabled flag and composable content. The changed flags come from $shape,
 * not $width, and both $width and $height go through as ordinary arguments.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BackupSettingsContent2 implements Function2 {
    public final Function0 $action;
    public final Function3 $content;
    public final Modifier $default;
    public final boolean $enabled;
    public final int $height;
    public final Function1 $onChange;
    /**
     * The only field ORed with 1 and passed through updateChangedFlags, so 8 becomes 9.
     */
    public final int $shape;
    public final StorageTab $state;
    public final int $width;

    /**
     * The parameter order differs from TabRow's order only in where shape comes, and shape is last
     * here, so callers must not swap it with width or height.
     */
    public BackupSettingsContent2(StorageTab state, Function1 onChange, int width, int height, Function0 action, Modifier defaultValue, boolean enabled, ComposableLambdaImpl content, int shape) {
        this.$state = state;
        this.$onChange = onChange;
        this.$width = width;
        this.$height = height;
        this.$action = action;
        this.$default = defaultValue;
        this.$enabled = enabled;
        this.$content = content;
        this.$shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$shape | 1);
        // This cast holds because the constructor only accepts a ComposableLambdaImpl.
        ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.$content;
        TabDialogs.TabRow(this.$state, this.$onChange, this.$width, this.$height, this.$action, this.$default, this.$enabled, composableLambda, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
