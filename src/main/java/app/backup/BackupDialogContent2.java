/*
 * Adapts three dialog composables to the two-argument (composer, changed) function shape. Each
 * constructor stores its arguments in loosely typed fields and fixes kind, and invoke casts the
 * fields back before calling the callee. Kind 0 goes to DriveUtils.confirmDialog, kind 1 to
 * DriveUtils.encryptDriveDialog and kind 2 to DriveScreenKt.SettingsRow. Every call unboxes
 * changedArg, which throws on null, and passes $width with its lowest bit set through
 * updateChangedFlags.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.drive.DriveUtils;
import app.mount.DriveScreenKt;

/**
 * Shared by three dialog composables. Each constructor fixes kind, which decides how the
 * Object-typed target, $action and $content are cast in invoke.
 */
public final class BackupDialogContent2 implements Function2 {
    /**
     * A Function0 for kinds 0 and 1 and a String for kind 2, so invoke must cast it to match kind.
     */
    public final Object $action;
    /**
     * A Function0 for kind 0, a Function1 for kind 1 and a ComposableLambdaImpl for kind 2.
     */
    public final Function $content;
    // Selects which composable this shared lambda class renders.
    public final int kind;
    /**
     * Only a flag source: it is ORed with 1 before updateChangedFlags, so 2 becomes 3.
     */
    public final int $width;
    /**
     * A DriveSummary for kinds 0 and 1 and a String for kind 2.
     */
    public final Object target;
    public final String text;

    /**
     * Kind 2: target and $action hold Strings and $content holds a ComposableLambdaImpl, which is rendered as a
     * settings row.
     */
    public BackupDialogContent2(String text, String target, String action, ComposableLambdaImpl content, int width) {
        this.kind = 2;
        this.text = text;
        this.target = target;
        this.$action = action;
        this.$content = content;
        this.$width = width;
    }

    /**
     * Kind 1: $content is a one-argument Function1, unlike kind 0, where both callbacks are Function0.
     */
    public BackupDialogContent2(DriveSummary driveSummary, String text, Function1 content, Function0 action, int width) {
        this.kind = 1;
        this.target = driveSummary;
        this.text = text;
        this.$content = content;
        this.$action = action;
        this.$width = width;
    }

    /**
     * Kind 0: action comes before content in the parameter list, and invoke gives $action to
     * confirmDialog before $content.
     */
    public BackupDialogContent2(DriveSummary driveSummary, String text, Function0 action, Function0 content, int width) {
        this.kind = 0;
        this.target = driveSummary;
        this.text = text;
        this.$action = action;
        this.$content = content;
        this.$width = width;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        // Only the constructors set kind, and they set it to 0, 1 or 2, so the default branch
        // handles kind 2.
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                DriveUtils.confirmDialog((DriveSummary) this.target, this.text, (Function0) this.$action, (Function0) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$width | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                // Kind 1 passes $content before $action, the reverse of the order kind 0 uses.
                DriveUtils.encryptDriveDialog((DriveSummary) this.target, this.text, (Function1) this.$content, (Function0) this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$width | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
                // The double cast holds because the kind-2 constructor accepts only a
                // ComposableLambdaImpl.
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) ((Function3) this.$content);
                DriveScreenKt.SettingsRow(this.text, (String) this.target, (String) this.$action, composableLambda, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
