package app.backup2;

import kotlin.collections.CollectionsKt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.midefen.otgmaster.backup.BackupActionReceiver;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.mount.AppLog;

public abstract class BackupScheduler {
    /**
     * Job id to the Runnable posted on mainHandler for that job; cancelScheduled removes and
     * unposts it.
     */
    public static final ConcurrentHashMap pendingRunnables = new ConcurrentHashMap();
    public static final List intervalOptions = CollectionsKt.listOf(new Integer[]{5, 10, 15, 30});
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Undoes every pending delayed start for the job: the alarm, the posted runnable and the
     * stored delayedStartAt.
     */
    public static void cancelScheduled(Context context, String jobId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        if (alarmManager != null) {
            alarmManager.cancel(delayedStartIntent(context, jobId));
        }
        Runnable r = (Runnable) pendingRunnables.remove(jobId);
        if (r != null) {
            mainHandler.removeCallbacks(r);
        }
        JobStore s = JobStore.helper.get(context);
        BackupJob2 job = s.findJob(jobId);
        // The unlocked read only decides whether to take the lock. The job is re-read under the
        // lock so a save made in between is not overwritten.
        if ((job != null ? job.delayedStartAt : null) != null) {
            Object lock = s.lock;
            synchronized (lock) {
                BackupJob2 fresh = s.findJob(jobId);
                if (fresh != null) {
                    BackupJob2 copy = BackupJob2.copy(fresh, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1835007);
                    s.saveJob(copy);
                }
            }
        }
    }

    public static void reportNotStarted(Context context, BackupJob2 job, String why) {
        // Cancels first so a start that failed leaves no delayed start pending.
        cancelScheduled(context, job.jobId);
        String s = job.name;
        AppLog.INSTANCE.emit("Backup \"" + s + "\" did not start: " + why);
    }

    public static boolean tryStart(Context context, String jobId) {
        JobStore s = JobStore.helper.get(context);
        BackupJob2 job = s.findJob(jobId);
        if (job == null) return false;
        // Starts only jobs that still have a delayed start pending; otherwise reports false
        // without touching anything.
        if (job.delayedStartAt == null) return false;
        if (!BackupScheduler2.areDrivesAvailable(context, job)) {
            reportNotStarted(context, job, BackupScheduler2.describeDisconnected(context, job));
            return false;
        }
        // Cleared before starting so the alarm or posted runnable cannot start the same job a
        // second time.
        cancelScheduled(context, jobId);
        return BackupManager.start(context, jobId, new BackupRequest("delayed"));
    }

    public static PendingIntent delayedStartIntent(Context context, String jobId) {
        Intent intent = new Intent(context, BackupActionReceiver.class)
            .setAction("app.example.otgmaster.action.BACKUP_DELAYED_START")
            .putExtra("app.example.otgmaster.extra.BACKUP_JOB_ID", jobId);
        // The request code jobId.hashCode() makes one PendingIntent per job, and cancel matches it
        // without looking at extras; two ids with equal hashes share one. 201326592 is
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        PendingIntent pi = PendingIntent.getBroadcast(context, jobId.hashCode(), intent, 201326592);
        return pi;
    }
}
