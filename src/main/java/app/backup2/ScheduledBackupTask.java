/*
 * A Runnable that carries a context, a job id and a mode chosen at construction, and when run
 * hands the job id to one of two scheduler entry points. The delayed-start path calls
 * BackupScheduler.tryStart. The other path runs the due-job check and logs a failure without
 * letting it leave run.
 */
package app.backup2;

import kotlin.Result;

import kotlin.ResultKt;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import app.mount.AppLog;

public final class ScheduledBackupTask implements Runnable {
    public final String jobId;
    public final Context context;
    public final int mode;

    public ScheduledBackupTask(Context context, String jobId, int mode) {
        this.mode = mode;
        this.context = context;
        this.jobId = jobId;
    }

    @Override
    public final void run() {
        String jobId = this.jobId;
        Context context = this.context;
        // Mode 0 starts a delayed backup; any other mode checks for due backups.
        switch (this.mode) {
            case 0:
                List list = BackupScheduler.intervalOptions;
                Objects.requireNonNull(context);
                // The boolean result of tryStart is ignored, and an exception from it is not
                // caught here.
                BackupScheduler.tryStart(context, jobId);
                break;
            default:
                Object result;
                try {
                    Objects.requireNonNull(context);
                    result = BackupScheduler2.checkDueJobs(context, jobId);
                } catch (Throwable error) {
                    // A thrown error is turned into a Kotlin failure value so both paths meet at
                    // the single check below.
                    result = ResultKt.createFailure(error);
                }
                Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (failure != null) {
                    // The failure is logged under the "backup-scheduler" tag and not rethrown, so
                    // whatever ran this task never sees it.
                    AppLog.INSTANCE.logFailure("backup-scheduler", "Checking for due backups failed", failure);
                    break;
                }
                break;
        }
    }
}
