package app.backup2;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * What the backup screens show about jobs besides the jobs themselves, each as a flow the
 * screens collect: the due-backups prompt, the job whose progress dialog is open, the job whose
 * damaged backup is offered for recreating, and the run summary.
 */
public final class BackupJobActions {
    /** The due-backups prompt (a Due) waiting to be shown, or null. */
    public static final MutableStateFlow corruptJobs = StateFlowKt.MutableStateFlow(null);
    /** The id of the job whose progress dialog is open, or null. */
    public static final MutableStateFlow progressJobId = StateFlowKt.MutableStateFlow(null);
    /** The id of the job whose damaged backup is offered for recreating, or null. */
    public static final MutableStateFlow corruptJobId = StateFlowKt.MutableStateFlow(null);
    /** The summary of the runs started from the due prompt, or null. */
    public static final MutableStateFlow summary = StateFlowKt.MutableStateFlow(null);
    /** The id of the job whose stopped-run dialog is open, or null. */
    public static final MutableStateFlow stoppedJobId = StateFlowKt.MutableStateFlow(null);
    /** The id of the job whose finished-run dialog is open, or null. */
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    private BackupJobActions() {
    }

    /** Opens the progress dialog on the job, or closes it with null. */
    public static void markDueJob(String jobId) {
        progressJobId.setValue(jobId);
    }

    /** Closes (null) or opens the progress dialog, when the dialog is hidden or reset. */
    public static void clearDueJob(String jobId) {
        progressJobId.setValue(jobId);
    }

    /** Offers the job's damaged backup for recreating, or withdraws the offer with null. */
    public static void markCorruptJob(String jobId) {
        corruptJobId.setValue(jobId);
    }

    /** Sets the run summary, or clears it with null. */
    public static void refresh(Object value) {
        summary.setValue(value);
    }

    /** Opens the stopped-run dialog on a job, or closes it with null. */
    public static void reset(String jobId) {
        stoppedJobId.setValue(jobId);
    }

    /** Tells the user that the job's backup is damaged. */
    public static void notifyBackupCorrupt(Context context, BackupJob2 job) {
        BackupNotifications.notifyCorrupted(context, job);
    }
}
