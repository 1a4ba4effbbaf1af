package jobs;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.JobStore;
import app.mount.AppLog;

import kotlin.jvm.functions.Function1;

/** What "Not now" on a due backup does. */
public final class BackupGate {
    private BackupGate() {
    }

    /**
     * Leaves the due job alone: it is not asked about again while its drives stay connected
     * (BackupScheduler2 keeps it among the jobs already asked), and the answer time is kept as the
     * job's last reminder.
     */
    public static void cancelJob(Context context, String jobId) {
        long now = System.currentTimeMillis();
        // Mask 0x1FBFF8 keeps every field except lastReminderAt (0x4000).
        BackupJob2 job = JobStore.helper.getBackupStore(context).updateJob(jobId, (Function1) it ->
                BackupJob2.copy((BackupJob2) it, null, null, null, null, null, null, null, null, now, null, null, null, null, null, null, 0x1FBFF8));
        if (job != null) {
            AppLog.INSTANCE.emit("Backup \"" + job.name + "\" not started now");
        }
    }
}
