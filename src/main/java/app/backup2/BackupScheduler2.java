package app.backup2;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.midefen.otgmaster.MountedDriveService;
import app.midefen.otgmaster.R;
import app.mount.MountNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import util.BackupUtilsKt;

/**
 * Decides, when a drive comes or goes, which backup jobs can run and which are due: due jobs that
 * run on their own are started, the others are asked about once per attach.
 */
public final class BackupScheduler2 {
    /** Jobs whose drives were all connected at the last check. */
    public static final ConcurrentHashMap.KeySetView<String, Boolean> attachJobIds = ConcurrentHashMap.newKeySet();
    /** Jobs already asked about since their drives were connected. */
    public static final ConcurrentHashMap.KeySetView<String, Boolean> dueShownJobIds = ConcurrentHashMap.newKeySet();
    /** One thread, so the checks of quick attach/detach changes run in order. */
    public static final ExecutorService checks = Executors.newSingleThreadExecutor(new BackupThreadFactory());

    private BackupScheduler2() {
    }

    /** Runs checkDueJobs off the caller's thread; reason is "attach" or "detach". */
    public static void scheduleAsync(Context context, String reason) {
        checks.execute(new ScheduledBackupTask(context.getApplicationContext(), reason, 1));
    }

    /** Whether the job's source and destination folders can both be read now. */
    public static boolean areDrivesAvailable(Context context, BackupJob2 job) {
        Intrinsics.checkNotNullParameter(job, "job");
        return VolumeInfo.isTreeReadable(context, Uri.parse(job.source.uri))
                && VolumeInfo.isTreeReadable(context, Uri.parse(job.destination.uri));
    }

    /** The drives of the job that can't be read now, e.g. "SanDisk · Data (exFAT)". */
    public static String describeDisconnected(Context context, BackupJob2 job) {
        ArrayList<String> missing = new ArrayList<>();
        for (Endpoint endpoint : new Endpoint[]{job.source, job.destination}) {
            if (!VolumeInfo.isTreeReadable(context, Uri.parse(endpoint.uri))) {
                missing.add(VolumeInfo.describe((Map<String, String>) endpoint.info));
            }
        }
        if (missing.isEmpty()) {
            missing.add(VolumeInfo.describe((Map<String, String>) job.destination.info));
        }
        return String.join(" and ", missing);
    }

    /**
     * Goes through every job: one whose drives are gone is forgotten until they return; a due job
     * that runs on its own is started; a due job that waits to be started is asked about once.
     */
    public static Object checkDueJobs(Context context, String reason) {
        JobStore store = JobStore.helper.getBackupStore(context);
        long now = System.currentTimeMillis();
        ArrayList<String> asked = new ArrayList<>();
        String driveName = null;
        for (Object item : (List) store.jobs.getValue()) {
            BackupJob2 job = (BackupJob2) item;
            if (!areDrivesAvailable(context, job)) {
                attachJobIds.remove(job.jobId);
                dueShownJobIds.remove(job.jobId);
                continue;
            }
            attachJobIds.add(job.jobId);
            if (!job.isDue(now)) {
                continue;
            }
            if (job.schedule.autoRun) {
                BackupManager.start(context, job.jobId, new BackupRequest("scheduled"));
                continue;
            }
            if (!dueShownJobIds.add(job.jobId)) {
                continue;
            }
            asked.add(job.jobId);
            if (driveName == null) {
                driveName = VolumeInfo.describe((Map<String, String>) job.destination.info);
            }
            showDueQuestion(context, job);
        }
        if (!asked.isEmpty()) {
            // A prompt already waiting is kept.
            BackupJobActions.corruptJobs.compareAndSet(null, new Due(driveName, asked, false));
        }
        return Unit.INSTANCE;
    }

    /** "Backup is due": Start now or Not now, sent to BackupActionReceiver. */
    public static void showDueQuestion(Context context, BackupJob2 job) {
        Context app = context.getApplicationContext();
        NotificationManager manager = BackupNotifications.manager(app);
        if (manager == null) {
            return;
        }
        String text = "The drives of this backup are connected.";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, BackupNotifications.CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_stat_backup);
        builder.setContentTitle("Backup \"" + job.name + "\" is due");
        builder.setContentText(text);
        builder.setContentIntent(MountNotifier.pendingIntent$default(MountedDriveService.notificationBuilder, app, job.jobId, false, 4));
        builder.addAction(0, "Start now", BackupUtilsKt.backupAction(app, "app.midefen.otgmaster.action.BACKUP_START_NOW", job.jobId));
        builder.addAction(0, "Not now", BackupUtilsKt.backupAction(app, "app.midefen.otgmaster.action.BACKUP_NOT_NOW", job.jobId));
        builder.setAutoCancel(true);
        manager.notify(300_000 + (job.jobId.hashCode() & 0xffff), builder.build());
    }
}
