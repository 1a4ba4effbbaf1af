/*
 * Bridges two composables to the (composer, changed) function shape. Kind 0 calls
 * DriveUtils.contentDialog with $content as a composable lambda, and any other kind calls
 * ExceptionUtils.showLabeledAction with $content as a Function0. Both calls pass $action and
 * $onClick first and derive their changed flags from $width with bit 0 set.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.drive.DriveUtils;
import app.util.ExceptionUtils;

public final class BackupItemContent implements Function2 {
    public final Function $content;
    // Selects which composable this shared lambda class renders.
    public final int kind;
    public final int $width;
    /**
     * A String given as the first argument to both callees.
     */
    public final String $action;
    public final Function0 $onClick;

    /**
     * Kind comes last here, so callers must not confuse it with width, the int just before it.
     */
    public BackupItemContent(String action, Function0 onClick, Function content, int width, int kind) {
        this.kind = kind;
        this.$action = action;
        this.$onClick = onClick;
        this.$content = content;
        this.$width = width;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // The constructor accepts any Function with any kind. Callers must pair kind 0 with a ComposableLambdaImpl
        // and other kinds with an Function0, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                // getClass only dereferences num, so a null changedArg throws here just as
                // intValue does in the default branch.
                num.getClass();
                // For example, $width 6 becomes 7 before updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) ((Function2) this.$content);
                DriveUtils.contentDialog(this.$action, this.$onClick, (Function2) composableLambda, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
                ExceptionUtils.showLabeledAction(this.$action, this.$onClick, (Function0) this.$content, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
