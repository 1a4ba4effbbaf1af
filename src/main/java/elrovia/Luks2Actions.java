/*
 * Packs eight small callbacks into one Function1: the kind chosen at construction selects the
 * branch that invoke runs, and arg holds the value that branch captured and casts to its own type.
 * The branches cover a list lookup, an hour label, a Compose dispose hook, a callback runner, a
 * device-path filter, file-system detection on a USB volume candidate, a test tag and two
 * BackupJob2 updates. An arg of the wrong type for its kind only fails with ClassCastException on
 * the first invoke, not at construction.
 */
package elrovia;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.ResultKt;

import androidx.compose.runtime.DisposableEffectScope;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.backup2.BackupJob2;
import app.backup2.PendingConfirmation;
import util.BackupUtils;
import kotlin.Unit;
import detect.DetectedFileSystem;
import detect.FileSystemDetector;
import fs.UnknownFileSystem;
import app.util.DisposeAction;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.ixdetec.index.RepoIndex;
import kotlin.jvm.internal.Intrinsics;
import app.usb.storage.OpenedUsbBlockDevice;
import app.usb.storage.UsbAccessMode;
import app.privolia.VolumeCandidate;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Luks2Actions implements Function1 {
    public final int kind;
    public final Object arg;

    public Luks2Actions(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Builds the file-system detection callback: the scope is not stored, only the opened device,
     * and kind is fixed at 5.
     */
    public Luks2Actions(CoroutineScope scope, OpenedUsbBlockDevice openedUsbBlockDevice) {
        this.kind = 5;
        this.arg = openedUsbBlockDevice;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int index = (Integer) obj;
                String optString = ((JSONArray) this.arg).optString(index);
                // An index past the end gives optString's default instead of an exception.
                optString.getClass();
                return optString;
            case 1:
                Integer hours = (Integer) obj;
                int hoursValue = hours.intValue();
                String label = (String) ((Map) this.arg).get(hours);
                // Example: with no map entry for 3 the result is "3 h"; a mapped label is returned
                // as it is.
                return label == null ? hoursValue + " h" : label;
            case 2:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // The returned DisposeAction is what DisposableEffect runs on dispose, and it
                // receives the shared AtomicBoolean.
                return new DisposeAction(5, (AtomicBoolean) this.arg);
            // The Boolean value is ignored: true and false both run the stored callback once.
            case 3:
                ((Boolean) obj).booleanValue();
                ((Function0) this.arg).invoke();
                return Unit.INSTANCE;
            case 4:
                String devicePath = (String) obj;
                WeakReference weakReference = MainActivity.activityRef;
                Intrinsics.checkNotNullParameter(devicePath, "it");
                // Keeps a path only if it is not the fixed qemu path and its normalized key is not
                // already in the set.
                return Boolean.valueOf(!devicePath.equals("qemu:/dev/block/sda") && !((Set) this.arg).contains(MainActivity.normalizeDeviceKey(devicePath)));
            case 5:
                OpenedUsbBlockDevice openedUsbBlockDevice = (OpenedUsbBlockDevice) this.arg;
                VolumeCandidate volumeCandidate = (VolumeCandidate) obj;
                Object result;
                try {
                    RawBlockDevice rawBlockDevice = openedUsbBlockDevice.blockDevice;
                    // Reads at most four blocks from the candidate's start, fewer near the end of
                    // the device: with 100 blocks and startBlock 98 it reads 2.
                    result = FileSystemDetector.detectFromHeader(rawBlockDevice.readBlocks(volumeCandidate.startBlock, (int) Math.min(4L, rawBlockDevice.getBlockCount() - volumeCandidate.startBlock)));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Any read or naming failure yields UnknownFileSystem instead of throwing.
                return (DetectedFileSystem) (result instanceof Result.Failure ? UnknownFileSystem.INSTANCE : result);
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // The tag is built from the enum constant name, so renaming a UsbAccessMode
                // constant changes the tag.
                SemanticsPropertiesKt.setTestTag(semanticsPropertyReceiver, "usb_access_" + ((UsbAccessMode) this.arg).name());
                return Unit.INSTANCE;
            case 7:
                BackupJob2 backupJob2 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob2, "it");
                // Copies the job with status NEEDS_CONFIRMATION, a space warning built from the
                // pending confirmation, and that confirmation stored in the copy.
                return BackupJob2.copy(backupJob2, null, null, null, null, null, null, "NEEDS_CONFIRMATION", BackupUtils.buildSpaceWarning((PendingConfirmation) this.arg), null, (PendingConfirmation) this.arg, null, null, null, null, null, 2052095);
            default:
                BackupJob2 backupJob22 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob22, "it");
                // Copies the job with the repository index's "id" string; optString gives a
                // default rather than failing when the key is absent.
                return BackupJob2.copy(backupJob22, null, null, null, null, null, null, null, null, null, null, null, ((JSONObject) ((RepoIndex) this.arg).view).optString("id"), null, null, null, 1966079);
        }
    }
}
