/*
 * Click handler for a mount request. It clears focus and reads the selected device and partition
 * from Compose state. Only when both are set does it record the partition start block and pass ten
 * mount arguments, drawn from the form states and the captured backup form, to the captured
 * callback. With either selection missing, it only clears focus and returns Unit.
 */
package app.mount;

import androidx.compose.ui.focus.FocusManager;
import kotlin.text.StringsKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function10;
import app.backup.BackupFormState;
import app.backup.ActionDispatcher;
import app.privolia.VolumeCandidate;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class MountRequestAction implements Function0 {
    public final FocusManager $scope;
    public final Function10 $mountCallback;
    public final boolean $readOnly;
    public final BackupFormState $backupFormState;
    public final MutableState $selectedDeviceState;
    public final MutableState $selectedPartitionState;
    public final MutableState $partitionStartState;
    public final MutableState $filesystemNameState;
    public final MutableState $sizeTextState;
    public final MutableState $keyfilesState;
    /**
     * This state's value is passed to the callback cast as a CipherOption, and the next state's
     * value as a KdfOption, so each must hold that type or the cast fails.
     */
    public final MutableState $volumeTypeState;
    public final MutableState $hiddenProtectionState;
    public final MutableState $readOnlyState;

    public MountRequestAction(FocusManager scope, Function10 function10, boolean z, BackupFormState backupFormState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.$scope = scope;
        this.$mountCallback = function10;
        this.$readOnly = z;
        this.$backupFormState = backupFormState;
        this.$selectedDeviceState = mutableState;
        this.$selectedPartitionState = mutableState2;
        this.$partitionStartState = mutableState3;
        this.$filesystemNameState = mutableState4;
        this.$sizeTextState = mutableState5;
        this.$keyfilesState = mutableState6;
        this.$volumeTypeState = mutableState7;
        this.$hiddenProtectionState = mutableState8;
        this.$readOnlyState = mutableState9;
    }

    @Override
    public final Object invoke() {
        this.$scope.clearFocus(false);
        UsbDeviceCandidate usbDeviceCandidate = (UsbDeviceCandidate) this.$selectedDeviceState.getValue();
        VolumeCandidate volumeCandidate = (VolumeCandidate) this.$selectedPartitionState.getValue();
        if (!(usbDeviceCandidate == null || volumeCandidate == null)) {
            // The start block is stored before the callback runs, so the ActionDispatcher built
            // below, and anything else reading this state during the call, sees the chosen
            // partition.
            this.$partitionStartState.setValue(volumeCandidate.startBlock);
            // The size text is parsed with toIntOrNull, so "512" passes 512 while empty or
            // non-numeric text passes null. With the captured $readOnly true, no backup request is
            // built and false is passed for read-only. Otherwise the backup form's request is
            // passed along with the current read-only state; for example, $readOnly false with
            // that state true passes true.
            this.$mountCallback.invoke(usbDeviceCandidate.deviceName, volumeCandidate, (String) this.$filesystemNameState.getValue(), StringsKt.toIntOrNull((String) this.$sizeTextState.getValue()), (List) this.$keyfilesState.getValue(), (CipherOption) this.$volumeTypeState.getValue(), (KdfOption) this.$hiddenProtectionState.getValue(), this.$readOnly ? null : this.$backupFormState.toBackupRequest(), Boolean.valueOf(!this.$readOnly && ((Boolean) this.$readOnlyState.getValue()).booleanValue()), new ActionDispatcher(this.$backupFormState, this.$partitionStartState, this.$readOnlyState, 8));
        }
        return Unit.INSTANCE;
    }
}
