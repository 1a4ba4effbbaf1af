/*
 * Delays each job in the list to start delayMinutes from now. For each job it stores the new start
 * time through JobStore's updateJob with BackupJobLambda kind 2. Only when that call returns a job
 * does it cancel the job's notification, set an alarm, replace the job's pending runnable on
 * BackupScheduler.mainHandler and log a message. After the loop it sets
 * BackupJobActions.corruptJobs to null.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;

import app.backup2.BackupJob2;
import app.backup2.BackupJobActions;
import app.backup2.BackupScheduler;
import app.backup2.JobStore;
import app.backup2.ScheduledBackupTask;
import app.mount.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.core.app.NotificationManagerCompat;

public final class ScheduleBackupsAction implements Function0 {
    public final List jobs;
    public final Context context;
    public final int delayMinutes;

    public ScheduleBackupsAction(ArrayList jobs, Context context, int delayMinutes) {
        this.jobs = jobs;
        this.context = context;
        this.delayMinutes = delayMinutes;
    }

    @Override
    public final Object invoke() {
        Iterator it = jobs.iterator();
        while (it.hasNext()) {
            List list = BackupScheduler.intervalOptions;
            BackupJob2 backupJob = (BackupJob2) it.next();
            String str = backupJob.jobId;
            // Read once per job, so jobs later in the list get a slightly later start time.
            long currentTimeMillis = System.currentTimeMillis();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "jobId");
            // The 60_000L literal makes the multiplication long; 5 minutes adds 300000 ms to the
            // current time.
            long startAt = delayMinutes * 60_000L + currentTimeMillis;
            BackupJob2 backupJob2 = JobStore.helper.getBackupStore(context).updateJob(str, new BackupJobLambda(startAt, 2));
            if (backupJob2 != null) {
                int hashCode = str.hashCode();
                // The mask drops the sign and high bits, so the id stays between 400000 and
                // 465535; hashCode 74565 gives 9029 + 400000 = 409029.
                NotificationManagerCompat.from(context).cancel(null, (hashCode & 65535) + 400000);
                AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
                if (alarmManager != null) {
                    // Type 0 is AlarmManager.RTC_WAKEUP, so startAt is treated as wall-clock time;
                    // without an AlarmManager, only the handler path below remains.
                    alarmManager.setAndAllowWhileIdle(0, startAt, BackupScheduler.delayedStartIntent(context, str));
                }
                ScheduledBackupTask runnable = new ScheduledBackupTask(context.getApplicationContext(), str, 0);
                // put returns the runnable stored earlier for this jobId, and removing it from the
                // handler leaves only one delayed start queued per job.
                Runnable runnable2 = (Runnable) BackupScheduler.pendingRunnables.put(str, runnable);
                Handler handler = BackupScheduler.mainHandler;
                if (runnable2 != null) {
                    handler.removeCallbacks(runnable2);
                }
                // Comes out to delayMinutes * 60000, because startAt was built from this same
                // currentTimeMillis.
                long j = startAt - currentTimeMillis;
                handler.postDelayed(runnable, j);
                AppLog.INSTANCE.emit("Backup \"" + backupJob2.name + "\" will start in " + delayMinutes + " minutes, if its drive stays connected");
            }
        }
        BackupJobActions.corruptJobs.setValue(null);
        return Unit.INSTANCE;
    }
}
