package app.backup;

import androidx.compose.runtime.Composer;

import app.mount.MountScreenPartsKt;

import kotlin.jvm.functions.Function0;

/** The main screen's per-drive dialogs: its backups and its details. */
public final class DriveDialogs {
    private DriveDialogs() {
    }

    public static void backupDialog(String driveId, String name, int tab, boolean history, Function0 onClose, Composer composer,
            int changed, int defaults) {
        MountScreenPartsKt.DriveBackupsDialog(driveId, name, tab, history, onClose, composer, changed, defaults);
    }

    public static void driveDialog(String driveId, Function0 onClose, Composer composer, int changed) {
        MountScreenPartsKt.DriveInfoDialog(driveId, onClose, composer, changed);
    }
}
