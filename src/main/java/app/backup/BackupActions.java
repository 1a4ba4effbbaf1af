package app.backup;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.backup2.BackupJob2;
import java.util.List;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The backup screens' facade as the job cards, dialogs and the Backups screen name it. Each member
 * is one of the shared composables or helpers of BackupScreensKt; several members are the same
 * composable under the names different callers use.
 */
public final class BackupActions {
    /** Schedule intervals in hours with their labels (BackupScreensKt.retentionOptions). */
    public static final List retentionOptions = BackupScreensKt.retentionOptions;
    public static final List entries = BackupScreensKt.retentionOptions;

    private BackupActions() {
    }

    /** Interval dropdown; bit 2 of defaults leaves allowManual at false. */
    public static void IntervalPicker(int hours, String id, boolean allowManual, Function1 onPick, Composer composer, int changed, int defaults) {
        BackupScreensKt.IntervalPicker(hours, id, allowManual, onPick, composer, changed, defaults);
    }

    public static void intervalPicker(int hours, String id, boolean allowManual, Function1 onPick, Composer composer, int changed, int defaults) {
        BackupScreensKt.IntervalPicker(hours, id, allowManual, onPick, composer, changed, defaults);
    }

    public static void showDurationPicker(int hours, String id, boolean allowManual, Function1 onPick, Composer composer, int changed, int defaults) {
        BackupScreensKt.IntervalPicker(hours, id, allowManual, onPick, composer, changed, defaults);
    }

    /** Warnings, buttons and menu of a job; bit 2 of defaults leaves the row label at its default. */
    public static void JobActions(BackupJob2 job, NodeHolder actions, int labelRes, Composer composer, int changed, int defaults) {
        BackupScreensKt.JobActionsRow(job, actions, labelRes, composer, changed, defaults);
    }

    public static void JobActionButton(BackupJob2 job, NodeHolder actions, int labelRes, Composer composer, int changed, int defaults) {
        BackupScreensKt.JobActionsRow(job, actions, labelRes, composer, changed, defaults);
    }

    public static void showJobActions(BackupJob2 job, NodeHolder actions, int labelRes, Composer composer, int changed, int defaults) {
        BackupScreensKt.JobActionsRow(job, actions, labelRes, composer, changed, defaults);
    }

    /** The "Browse" button of an encrypted job: mounts its backup read-only. */
    public static void showJobActions(BackupJob2 job, NodeHolder actions, Composer composer, int changed) {
        BackupScreensKt.showJobActionButton(job, actions, composer, changed);
    }

    public static void SnapshotActions(BackupJob2 job, NodeHolder actions, Composer composer, int changed) {
        BackupScreensKt.showJobActionButton(job, actions, composer, changed);
    }

    /** Source card above destination card. */
    public static void JobDetails(BackupJob2 job, Composer composer, int changed) {
        BackupScreensKt.JobRoute(job, composer, changed);
    }

    public static void JobInfo(BackupJob2 job, Composer composer, int changed) {
        BackupScreensKt.JobRoute(job, composer, changed);
    }

    public static void showJobPaths(BackupJob2 job, Composer composer, int changed) {
        BackupScreensKt.JobRoute(job, composer, changed);
    }

    /** One-line state of a job; a null canRun gives the plain due wording. */
    public static void JobDetails(BackupJob2 job, Boolean canRun, Composer composer, int changed) {
        BackupScreensKt.showBackupStatus(job, canRun, composer, changed);
    }

    public static void JobStatus(BackupJob2 job, Boolean canRun, Composer composer, int changed) {
        BackupScreensKt.showBackupStatus(job, canRun, composer, changed);
    }

    /** Restore runs: the backup's folder, then optionally where it was restored to. */
    public static void RestoreJobInfo(BackupJob2 job, boolean showSource, Composer composer, int changed) {
        BackupScreensKt.showJobSummary(job, showSource, composer, changed);
    }

    /** The encrypted-backups explanation dialog. */
    public static void OpenButton(Function0 onDismiss, Composer composer, int changed) {
        BackupScreensKt.EncryptionInfoDialog(onDismiss, composer, changed);
    }

    public static void pageEntry(int labelRes, long containerColor, long contentColor, String drive, String path, Composer composer, int changed) {
        BackupScreensKt.pageEntry(labelRes, containerColor, contentColor, drive, path, composer, changed);
    }

    /** The new-backup dialog onto a drive; bits 2 and 3 of defaults leave title and schedule at their defaults. */
    public static void showBackupDialog(String driveId, String driveTitle, int titleRes, boolean scheduled, Function0 onDismiss, Composer composer, int changed, int defaults) {
        BackupScreensKt.NewBackupDialog(driveId, driveTitle, titleRes, scheduled, onDismiss, composer, changed, defaults);
    }

    /** The Backups screen's dialogs: due prompt, progress, damaged backup. */
    public static void showBackupScreen(Function0 onHide, Composer composer, int changed, int defaults) {
        BackupScreensKt.BackupDialogsHost(onHide, composer, changed, defaults);
    }

    public static void showDriveDialog(String driveId, Function0 onDismiss, Composer composer, int changed) {
        BackupScreensKt.DriveBackupsDialog(driveId, onDismiss, composer, changed);
    }

    public static void showHideableJob(String jobId, Function0 onHide, Composer composer, int changed) {
        BackupScreensKt.showJobForId(jobId, onHide, composer, changed);
    }

    public static void showReadyJobs(int changed, Composer composer) {
        BackupScreensKt.showReadyJobs(composer, changed);
    }

    /** Device dropdown and folder button of one end of a new backup. */
    public static void locationPicker(List devices, ManagedActivityResultLauncher launcher, MutableState pendingPick, Context context, String title, String key, BackupSelection choice, Function1 onPick, Composer composer) {
        BackupScreensKt.DevicePicker(devices, launcher, pendingPick, context, title, key, choice, onPick, composer, 0);
    }

    public static String buildBackupTag(BackupJob2 job, String action) {
        return BackupScreensKt.actionTag(job, action);
    }

    /** Closes the progress dialog of a job, dropping the state of its finished run. */
    public static void closeProgressDialog(String jobId) {
        BackupScreensKt.dismissRun(jobId);
    }

    /** Drops the state of the job's finished run. */
    public static void removeJobEntry(String jobId) {
        BackupScreensKt.removeRunState(jobId);
    }

    public static void copyToClipboard(Context context, String password) {
        BackupScreensKt.copyToClipboard(context, password);
    }

    public static boolean isChecked(MutableState state) {
        return BackupScreensKt.isChecked(state);
    }

    public static void setChecked(MutableState state, boolean value) {
        BackupScreensKt.setChecked(state, value);
    }

    public static void updateFlag(MutableState state, Boolean value) {
        BackupScreensKt.setChecked(state, value.booleanValue());
    }

    public static void resetDialogState(MutableState existing, MutableState existingFlag, MutableState name, MutableState password, MutableState confirm, MutableState reveal) {
        BackupScreensKt.resetDialogState(existing, existingFlag, name, password, confirm, reveal);
    }

    /** The button row of a job card; items is the job's "more" menu. */
    public static FlowRowContent jobRowContent(BackupJob2 job, boolean running, boolean passwordMissing, NodeHolder actions, boolean permissionLost, Context context, List items) {
        return new FlowRowContent(job, running, passwordMissing, actions, permissionLost, context, (ListBuilder) items, 0);
    }
}
