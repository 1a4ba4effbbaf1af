/*
 * Set of small one-argument functions, selected by an integer kind, for Compose modifiers and
 * collection helpers. Most kinds write an accessibility label onto a SemanticsPropertyReceiver.
 * Others read one field from a MountedDrive, UsbDeviceCandidate or VolumeCandidate, return an
 * Integer unchanged, or rewrite the shared AppLog.logState list. The branch depends only on kind,
 * so a caller must pass the argument type that kind casts to, or the cast throws.
 * RefreshDevicesJob, for example, uses kind 7 to get device names for a joined message.
 */
package app.mount;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import app.privolia.VolumeCandidate;

import java.util.ArrayList;

/**
 * One function object serves many call sites, and kind picks the branch. Branches that return
 * nothing of their own return the unit value from the end. Cases 0-2, 5, 6, 12, 14-18, 20-22,
 * 24-27 and default differ only in the fixed string passed to setContentDescription.
 */
public final class SemanticsLambda implements Function1 {
    /**
     * Any value outside 0 through 28, negative ones included, reaches the default branch and sets
     * the hash_picker label.
     */
    public final int kind;

    public SemanticsLambda(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                // checkNotNullParameter throws on a null receiver before any property is written.
                // Every receiver branch begins with this same check.
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "unmount_busy_cancel");
                break;
            }
            case 1: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "usb_scan_continue");
                break;
            }
            case 2: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "usb_scan_cancel");
                break;
            }
            case 3:
                // Field-reading kinds return the field value instead of Unit, so they can serve as
                // selectors, as kind 7 does in a joinToString call.
                return ((MountedDrive) obj).partitionLabel;
            case 4: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "it");
                // Removes every log entry whose partitionKey equals the argument and keeps the
                // order of the rest. A key that matches nothing still writes back a new list
                // holding the same entries.
                MutableState logState = AppLog.logState;
                Iterable entries = (Iterable) logState.getValue();
                ArrayList remaining = new ArrayList();
                for (Object entry : entries) {
                    // areEqual compares with equals and tolerates a null partitionKey. Because the
                    // key argument was checked non-null, an entry with a null key is never
                    // removed.
                    if (!Intrinsics.areEqual(((DisconnectedDrive) entry).partitionKey, key)) {
                        remaining.add(entry);
                    }
                }
                // The list read from the state is not changed in place. A new list is always
                // written back.
                logState.setValue(remaining);
                break;
            }
            case 5: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "notifications_open_settings");
                break;
            }
            case 6: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "notifications_not_now");
                break;
            }
            // Kind 7 reads from UsbDeviceCandidate, kinds 8 and 9 from VolumeCandidate, and kind 3
            // from MountedDrive. Any other argument type throws ClassCastException.
            case 7:
                return ((UsbDeviceCandidate) obj).displayName;
            case 8:
                return ((VolumeCandidate) obj).startBlock;
            case 9:
                return ((VolumeCandidate) obj).apfsVolume;
            // After the null check, kind 10 sets nothing, so the clearAndSetSemantics block it
            // serves adds no properties of its own.
            case 10: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                break;
            }
            case 11:
                // Kind 11 returns its argument unchanged. A null argument passes the cast and is
                // returned as null.
                return (Integer) obj;
            // Kinds 12 and 15 write the same label, mount_button, so they can be swapped without
            // any visible change.
            case 12: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "mount_button");
                break;
            }
            case 13: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "password_input");
                // Besides the string, case 13 writes ContentType.Password as the content type.
                ContentType.Companion.getClass();
                // ContentType.Password is the autofill hint that marks this field as a password
                // entry.
                ContentType value = ContentType.Companion.getPassword();
                SemanticsPropertiesKt.setContentType(receiver, value);
                break;
            }
            case 14: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "pim_input");
                break;
            }
            case 15: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "mount_button");
                break;
            }
            case 16: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "usb_hint");
                break;
            }
            case 17: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "backups_enable_confirm");
                break;
            }
            case 18: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "backups_enable_cancel");
                break;
            }
            case 19: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                // Cases 19 and 23 are identical: they set testTagsAsResourceId to true and pass
                // no string.
                SemanticsProperties_androidKt.setTestTagsAsResourceId(receiver, true);
                break;
            }
            case 20: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "manage_backups_button");
                break;
            }
            case 21: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "scan_button");
                break;
            }
            case 22: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "settings_dialog_close");
                break;
            }
            case 23: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsProperties_androidKt.setTestTagsAsResourceId(receiver, true);
                break;
            }
            case 24: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "settings_read_only_switch");
                break;
            }
            case 25: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "settings_backups_switch");
                break;
            }
            case 26: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "password_manager_fill");
                break;
            }
            case 27: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "cipher_picker");
                break;
            }
            case 28: {
                // Kind 28 checks that its String argument is non-null and does nothing more, so it
                // returns Unit.
                String lastCodePoint = (String) obj;
                Intrinsics.checkNotNullParameter(lastCodePoint, "it");
                break;
            }
            default: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "hash_picker");
                break;
            }
        }
        return unit;
    }
}
