/*
 * Recomposition restart lambda for the AppInfoDialog composable. It captures every dialog argument
 * plus two changed-flag words, and when Compose calls it with a Composer and an int, it calls
 * DriveScreenKt.AppInfoDialog again with the same values. The fields are final and set at
 * construction, so a restart replays the arguments of the call that created it. Both switch
 * branches do the same work.
 */
package app.mount;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import app.usb.storage.UsbAccessMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MountDialogContent implements Function2 {
    public final int $switchIndex;
    public final boolean $showAdvanced;
    public final ThemeMode $themeMode;
    public final String $volumeName;
    public final long $partitionSize;
    public final boolean $hidden;
    public final UsbAccessMode $usbAccessMode;
    public final Function1 $onMountRequested;
    public final Function1 $onUnmountRequested;
    public final Function1 $onKeyfileChanged;
    public final Function0 $onSuccess;
    public final Function2 $onPasswordChanged;
    public final Function0 $onDismiss;
    public final boolean $isExpanded;
    public final Function1 $onOptionChanged;
    public final boolean $readOnly;
    public final Function1 $onConfirm;
    /**
     * $changed and $changed1 are the caller's Compose change-flag words; together they carry flags
     * for the sixteen dialog parameters.
     */
    public final int $changed;
    public final int $changed1;

    /**
     * The last int selects the switch branch, and the two before it become $changed and $changed1,
     * so the argument order must match the field assignments below.
     */
    public MountDialogContent(boolean z, ThemeMode themeMode, String str, long j, boolean z2, UsbAccessMode usbAccessMode, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function2 function2, Function0 function02, boolean z3, Function1 function14, boolean z4, Function1 function15, int i, int i2, int i3) {
        this.$switchIndex = i3;
        this.$showAdvanced = z;
        this.$themeMode = themeMode;
        this.$volumeName = str;
        this.$partitionSize = j;
        this.$hidden = z2;
        this.$usbAccessMode = usbAccessMode;
        this.$onMountRequested = function1;
        this.$onUnmountRequested = function12;
        this.$onKeyfileChanged = function13;
        this.$onSuccess = function0;
        this.$onPasswordChanged = function2;
        this.$onDismiss = function02;
        this.$isExpanded = z3;
        this.$onOptionChanged = function14;
        this.$readOnly = z4;
        this.$onConfirm = function15;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The low bit is set on the first flag word before it is adjusted, while the
                // second word goes through updateChangedFlags as it is.
                int D = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int D2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                boolean z = this.$readOnly;
                Function1 function1 = this.$onConfirm;
                // Arguments go back in the order the fields were captured, with the Composer and
                // the two adjusted flag words last; any reordering would hand values to the wrong
                // dialog parameters.
                DriveScreenKt.AppInfoDialog(this.$showAdvanced, this.$themeMode, this.$volumeName, this.$partitionSize, this.$hidden, this.$usbAccessMode, this.$onMountRequested, this.$onUnmountRequested, this.$onKeyfileChanged, this.$onSuccess, this.$onPasswordChanged, this.$onDismiss, this.$isExpanded, this.$onOptionChanged, z, function1, composer, D, D2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int D3 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int D4 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                boolean z2 = this.$readOnly;
                Function1 function12 = this.$onConfirm;
                DriveScreenKt.AppInfoDialog(this.$showAdvanced, this.$themeMode, this.$volumeName, this.$partitionSize, this.$hidden, this.$usbAccessMode, this.$onMountRequested, this.$onUnmountRequested, this.$onKeyfileChanged, this.$onSuccess, this.$onPasswordChanged, this.$onDismiss, this.$isExpanded, this.$onOptionChanged, z2, function12, composer2, D3, D4);
                return Unit.INSTANCE;
        }
    }
}
