/*
 * Renders one of five button or dialog composables when called in the (composer, changed) form,
 * with kind choosing the callee and $action passed as its only callback. The switch maps kinds 0
 * to 3 to fixed callees, and every other kind goes to TabDialogs.OpenButton. Each branch builds
 * the callee's changed flags from $width with the lowest bit set, passed through
 * updateChangedFlags, and returns Unit.INSTANCE.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.usb.util.DeviceUiUtils;
import app.util.ExceptionUtils;

public final class BackupActionLambda implements Function2 {
    /**
     * The one callback given unchanged to whichever callee kind selects.
     */
    public final Function0 $action;
    // Selects which composable this shared lambda class renders.
    public final int kind;
    /**
     * Used only as a flag source: each branch ORs it with 1 before updateChangedFlags, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int $width;

    /**
     * The parameters come in the order width, kind, action, unlike the field order, so callers
     * must keep to this order.
     */
    public BackupActionLambda(int width, int kind, Function0 action) {
        this.kind = kind;
        this.$action = action;
        this.$width = width;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // Kinds 0 to 3 map to fixed callees. Any other value, negative included, falls through to
        // TabDialogs.OpenButton. Every branch touches num, so a null changedArg throws.
        switch (i) {
            case 0:
                num.intValue();
                BackupActions.OpenButton(this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$width | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
                ExceptionUtils.showConfirmButton(this.$action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
                ExceptionUtils.showCloseButton(this.$action, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
                DeviceUiUtils.DismissableDialog(this.$action, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            default:
                // getClass serves only to dereference num, which gives the same null check that
                // intValue gives in the other branches.
                num.getClass();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
                TabDialogs.OpenButton(this.$action, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
