package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.backup.NodeHolder;
import app.backup2.BackupJob2;
import app.backup2.RunRecord;

import kotlin.jvm.functions.Function1;

/**
 * The backup screens' composables as the Java screens call them: the change flags come before
 * the composer. Each one is the matching composable of app.privolia.ui.ComposeHelpers.
 */
public abstract class ComposeHelpers {

    /** The Schedules tab of the Backups screen. */
    public static void firstTab(int changed, Composer composer) {
        app.privolia.ui.ComposeHelpers.drivesScreen(composer, changed);
    }

    /** The same screen as firstTab, under the name its restart lambda (DueBackups kind 1) uses. */
    public static void StorageScreen(int changed, Composer composer) {
        app.privolia.ui.ComposeHelpers.drivesScreen(composer, changed);
    }

    /** The History tab of the Backups screen: every run of every job, newest first. */
    public static void secondTab(int changed, Composer composer) {
        app.privolia.ui.ComposeHelpers.runHistoryList(composer, changed);
    }

    /** The same screen as secondTab, under the name its restart lambdas (DueBackups kinds 2, 3) use. */
    public static void DevicePickerContent(int changed, Composer composer) {
        app.privolia.ui.ComposeHelpers.runHistoryList(composer, changed);
    }

    /** The card of one run of the History tab. */
    public static void VolumeEntryItem(BackupJob2 job, RunRecord run, NodeHolder actions, boolean selected, Composer composer, int changed) {
        app.privolia.ui.ComposeHelpers.runCard(job, run, actions, selected, composer, changed);
    }

    /** A message banner that slides in while message is non-null. */
    public static void AnimatedDialog(String message, boolean emphasized, Function1 onDismiss, Modifier modifier, Composer composer, int changed) {
        app.privolia.ui.ComposeHelpers.animatedMessage(message, emphasized, onDismiss, modifier, composer, changed);
    }
}
