package app.backup;

import android.content.Context;
import app.backup2.BackupJob2;
import app.backup2.BackupJobActions;
import app.backup2.BackupManager;
import app.backup2.BackupRequest;
import app.backup2.JobStore;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The buttons of the due-backups prompt for its list of jobs. Kind 0 ("Start") starts each job as
 * a scheduled run; kind 1 ("Not now") snoozes each job for a day. Either way the prompt closes.
 */
public final class FormatVolumeCoroutine implements Function0 {
    public final ArrayList jobs;
    public final Context context;
    public final int kind;

    public FormatVolumeCoroutine(ArrayList jobs, Context context, int kind) {
        this.jobs = jobs;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Iterator it = this.jobs.iterator();
        switch (this.kind) {
            case 0:
                while (it.hasNext()) {
                    BackupJob2 job = (BackupJob2) it.next();
                    BackupManager.start(this.context, job.jobId, new BackupRequest("scheduled"));
                }
                break;
            default: {
                long now = System.currentTimeMillis();
                JobStore store = JobStore.helper.getBackupStore(this.context);
                while (it.hasNext()) {
                    BackupJob2 job = (BackupJob2) it.next();
                    // Kind 5 sets snoozedUntil to now plus 24 hours.
                    store.updateJob(job.jobId, new BackupJobLambda(now, 5));
                }
                break;
            }
        }
        BackupJobActions.corruptJobs.setValue(null);
        return Unit.INSTANCE;
    }
}
