/*
 * Bundles many one-argument lambdas into a single Function1 selected by kind, with no captured
 * state. Most kinds act on a Compose semantics receiver and attach a fixed content description, so
 * a node can be found by that text. The rest map a value to a display string or field (file names,
 * option labels, hex bytes, counts, drive titles), return a throwable's cause, or forward log
 * lines under a cap. invoke returns Object, so the caller must know what each kind yields: Unit
 * for the semantics and side-effect kinds, a String or other value for the mapping kinds.
 */
package app.backup;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.exfat.recovery.DeletedFile;
import app.midefen.otgmaster.MainActivity;
import kotlin.jvm.functions.Function1;
import app.mount.AppLog;
import app.mount.DriveScreenKt;
import app.mount.MountedDrive;
import app.text.StringFormatter;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;
import app.usb.storage.UsbStorageOpener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

public final class SemanticsDispatcher implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;

    /**
     * Each branch casts obj to one fixed type and null-checks it under the Kotlin parameter name
     * before doing any work. Kinds 17 and 18 skip the named check, but unboxing with byteValue
     * still rejects null.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object unit;
        switch (this.kind) {
            case 0:
                // In the semantics cases obj must be the receiver of a semantics block. Any other
                // type throws ClassCastException, and null fails the not-null check. A node is
                // found by its content description, so editing a string changes what a lookup must
                // match.
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "hidden_protect_triggered_ok");
                unit = Unit.INSTANCE;
                break;
            case 1:
                // Kind 1 only rejects a null string and does nothing else, serving as an empty
                // string callback.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                unit = Unit.INSTANCE;
                break;
            case 2:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver2, "backups_open_mount");
                unit = Unit.INSTANCE;
                break;
            case 3:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver3, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver3, "backups_browse_mount");
                unit = Unit.INSTANCE;
                break;
            case 4:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver4, "$this$semantics");
                // Kinds 4 and 5 attach the same description, so a lookup by it can match a node
                // from either one.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver4, "backups_browse_opening");
                unit = Unit.INSTANCE;
                break;
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver5 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver5, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver5, "backups_browse_opening");
                unit = Unit.INSTANCE;
                break;
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver6 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver6, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver6, "mounted_drawer");
                unit = Unit.INSTANCE;
                break;
            case 7:
                SemanticsPropertyReceiver semanticsPropertyReceiver7 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver7, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver7, "mounted_tab_drives");
                unit = Unit.INSTANCE;
                break;
            case 8:
                SemanticsPropertyReceiver semanticsPropertyReceiver8 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver8, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver8, "mounted_tab_backups");
                unit = Unit.INSTANCE;
                break;
            case 9:
                SemanticsPropertyReceiver semanticsPropertyReceiver9 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver9, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver9, "recovery_select_all");
                unit = Unit.INSTANCE;
                break;
            case 10:
                SemanticsPropertyReceiver semanticsPropertyReceiver10 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver10, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver10, "recovery_recover");
                unit = Unit.INSTANCE;
                break;
            case 11:
                DeletedFile deletedFile = (DeletedFile) obj;
                Intrinsics.checkNotNullParameter(deletedFile, "it");
                // Maps a deleted file to its name.
                unit = deletedFile.name;
                break;
            case 12:
                SemanticsPropertyReceiver semanticsPropertyReceiver11 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver11, "$this$semantics");
                // Kinds 12 and 13 use distinct descriptions, so a lookup can tell the two slider
                // hints apart.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver11, "slider_hint");
                unit = Unit.INSTANCE;
                break;
            case 13:
                SemanticsPropertyReceiver semanticsPropertyReceiver12 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver12, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver12, "slider_hint_never");
                unit = Unit.INSTANCE;
                break;
            case 14:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // Returns the cause, which is null when the throwable has none.
                unit = th.getCause();
                break;
            case 15:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                String simpleName = th2.getClass().getSimpleName();
                String message = th2.getMessage();
                // Builds the simple class name, a colon and the message. For example, IOException
                // with message "no space" gives "IOException: no space".
                unit = StringFormatter.concat(simpleName, ": ", message);
                break;
            case 16:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                // mediaFailures is a shared static counter that is incremented on every call and
                // never reset here, so only the first 12 lines are emitted. The 13th call sees 13
                // and is dropped, as is every later one.
                if (UsbStorageOpener.mediaFailures.incrementAndGet() <= 12) {
                    AppLog.INSTANCE.emit(str);
                }
                unit = Unit.INSTANCE;
                break;
            case 17:
                Byte b = (Byte) obj;
                b.byteValue();
                // %02X on a Byte prints two uppercase hex digits and shows a negative byte as
                // unsigned: 10 gives 0A and -1 gives FF.
                unit = String.format("%02X", Arrays.copyOf(new Object[]{b}, 1));
                break;
            case 18:
                Byte b2 = (Byte) obj;
                b2.byteValue();
                // Identical to kind 17, so both kinds give the same text for the same byte.
                unit = String.format("%02X", Arrays.copyOf(new Object[]{b2}, 1));
                break;
            case 19:
                CipherOption cipherOption = (CipherOption) obj;
                Intrinsics.checkNotNullParameter(cipherOption, "it");
                // Kinds 19 and 20 map an option to its label field for display.
                unit = cipherOption.label;
                break;
            case 20:
                KdfOption kdfOption = (KdfOption) obj;
                Intrinsics.checkNotNullParameter(kdfOption, "it");
                unit = kdfOption.label;
                break;
            case 21:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str2 = (String) entry.getKey();
                // A count of 1 or less, including zero and negatives, shows the key alone. For
                // example, ("disk", 3) gives "disk (x3)". Any Number is accepted and truncated by
                // intValue.
                int iIntValue = ((Number) entry.getValue()).intValue();
                if (iIntValue <= 1) {
                    unit = str2;
                    break;
                } else {
                    unit = str2 + " (x" + iIntValue + ")";
                    break;
                }
            case 22:
                MountedDrive mountedDrive = (MountedDrive) obj;
                WeakReference weakReference = MainActivity.activityRef;
                Intrinsics.checkNotNullParameter(mountedDrive, "it");
                // Title formatting is delegated entirely to formatDriveTitle.
                unit = DriveScreenKt.formatDriveTitle(mountedDrive);
                break;
            case 23:
                VolumeCandidate volumeCandidate = (VolumeCandidate) obj;
                WeakReference weakReference2 = MainActivity.activityRef;
                Intrinsics.checkNotNullParameter(volumeCandidate, "c");
                // Kinds 23 and 24 return one field of the candidate as is, startBlock here and
                // apfsVolume below.
                unit = volumeCandidate.startBlock;
                break;
            case 24:
                VolumeCandidate volumeCandidate2 = (VolumeCandidate) obj;
                WeakReference weakReference3 = MainActivity.activityRef;
                Intrinsics.checkNotNullParameter(volumeCandidate2, "c");
                unit = volumeCandidate2.apfsVolume;
                break;
            case 25:
                SemanticsPropertyReceiver semanticsPropertyReceiver13 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver13, "$this$semantics");
                // Kinds 25 to 28 each attach a distinct description, so every one of these nodes
                // can be matched on its own.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver13, "eject_confirm");
                unit = Unit.INSTANCE;
                break;
            case 26:
                SemanticsPropertyReceiver semanticsPropertyReceiver14 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver14, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver14, "eject_keep_mounted");
                unit = Unit.INSTANCE;
                break;
            case 27:
                SemanticsPropertyReceiver semanticsPropertyReceiver15 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver15, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver15, "eject_busy_dismiss");
                unit = Unit.INSTANCE;
                break;
            case 28:
                SemanticsPropertyReceiver semanticsPropertyReceiver16 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver16, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver16, "eject_busy_cancel");
                unit = Unit.INSTANCE;
                break;
            default:
                // The default branch handles kind 29 and any other unlisted value, so an
                // out-of-range kind gets this semantics tag instead of failing.
                SemanticsPropertyReceiver semanticsPropertyReceiver17 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver17, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver17, "unmount_busy_dismiss");
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * Carries only kind, so two instances with the same kind behave identically.
     */
    public SemanticsDispatcher(int i) {
        this.kind = i;
    }
}
