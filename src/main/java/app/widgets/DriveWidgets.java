package app.widgets;

import androidx.compose.runtime.Composer;

import app.mount.MountScreenPartsKt;

import kotlin.jvm.functions.Function0;

/** Small parts of the main screen: the journal repair question (openedDriveBar) and the loading spinner. */
public final class DriveWidgets {
    private DriveWidgets() {
    }

    public static void openedDriveBar(String label, Function0 onBrowse, Function0 onClose, Composer composer, int changed) {
        MountScreenPartsKt.JournalRepairDialog(label, onBrowse, onClose, composer, changed);
    }

    /** The caller passes its changed flags first. */
    public static void loadingIndicator(int changed, Composer composer) {
        MountScreenPartsKt.LoadingIndicator(composer, changed);
    }
}
