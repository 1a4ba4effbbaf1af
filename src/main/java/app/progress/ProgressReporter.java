package app.progress;

import app.backup.DriveOperation;
import app.midefen.otgmaster.MainActivity;
import app.sync.MountConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the progress of a long drive operation (a format, an encryption) in the activity's
 * progress dialog: each report replaces the dialog's step text and fraction under the title.
 */
public final class ProgressReporter implements MountConfig {
    public final MainActivity activity;
    public final String title;

    public ProgressReporter(MainActivity activity, String title) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.title = title == null ? "" : title;
    }

    @Override
    public void report(String text, float fraction) {
        DriveOperation operation = new DriveOperation(this.title, text, Float.valueOf(fraction), false, (String) null);
        this.activity.pendingDialogMessage.setValue(operation);
    }
}
