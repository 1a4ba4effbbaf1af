package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** The backup dialogs a drive card opens, and the host of the backup run dialogs. */
public final class DriveDialogs {
    private DriveDialogs() {
    }

    /** The new-backup dialog onto a drive; bits 2 and 3 of defaults leave title and schedule at their defaults. */
    public static void backupDialog(String driveId, String driveTitle, int titleRes, boolean scheduled, Function0 onDismiss, Composer composer, int changed, int defaults) {
        BackupScreensKt.NewBackupDialog(driveId, driveTitle, titleRes, scheduled, onDismiss, composer, changed, defaults);
    }

    /** The backup jobs on a drive. */
    public static void driveDialog(String driveId, Function0 onDismiss, Composer composer, int changed) {
        BackupScreensKt.DriveBackupsDialog(driveId, onDismiss, composer, changed);
    }

    /** The due prompt, progress and damaged-backup dialogs; bit 0 of defaults leaves onHide empty. */
    public static void statusEffects(Function0 onHide, Composer composer, int changed, int defaults) {
        BackupScreensKt.BackupDialogsHost(onHide, composer, changed, defaults);
    }
}
