package app.dialogs;

import androidx.compose.runtime.Composer;

import app.backup.DriveOperation;
import app.backup.DriveSummary;
import app.drive.DriveUtils;
import app.mount.MountScreenPartsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import volume.format.FsOption;

/** The main screen's action dialogs: format, encrypt, operation progress, and a switch row. */
public final class ActionDialogs {
    private ActionDialogs() {
    }

    public static void primaryActionDialog(DriveSummary summary, FsOption current, String message, boolean allowed,
            Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        DriveUtils.formatDriveDialog(summary, current, message, allowed, onConfirm, onDismiss, composer, changed);
    }

    public static void secondaryActionDialog(DriveSummary summary, String message, Function1 onConfirm, Function0 onDismiss,
            Composer composer, int changed) {
        DriveUtils.encryptDriveDialog(summary, message, onConfirm, onDismiss, composer, changed);
    }

    public static void pendingRequestDialog(DriveOperation operation, Function0 onHandled, Composer composer, int changed) {
        DriveUtils.closeableDialog(operation, onHandled, composer, changed);
    }

    public static void switchRow(String text, boolean checked, Function1 onChange, String tag, boolean enabled, String summary,
            Composer composer, int changed, int defaults) {
        MountScreenPartsKt.SwitchRow(text, checked, onChange, tag, enabled, summary, composer, changed, defaults);
    }
}
