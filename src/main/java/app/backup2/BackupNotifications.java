package app.backup2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.midefen.otgmaster.MountedDriveService;
import app.midefen.otgmaster.R;
import app.mount.MountNotifier;

import util.BackupUtilsKt;

/**
 * The backup notifications that are not about a running operation: a damaged backup and the
 * questions with action buttons (handled by BackupActionReceiver).
 */
public final class BackupNotifications {
    public static final String CHANNEL_ID = "backup_jobs";

    private BackupNotifications() {
    }

    /** The manager with the backup channel created, or null when there is no manager. */
    public static NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            // Importance 3 is IMPORTANCE_DEFAULT.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Backups", 3));
        }
        return manager;
    }

    /**
     * Tells that the job's backup is damaged and must be recreated; tapping it opens the app on
     * the job. It goes when a later run of the job succeeds (BackupJob cancels the same id).
     */
    public static void notifyCorrupted(Context context, BackupJob2 job) {
        Context app = context.getApplicationContext();
        NotificationManager manager = manager(app);
        if (manager == null) {
            return;
        }
        String reason = job.corruptedReason != null ? job.corruptedReason : "the backup is damaged";
        String text = reason + ". Open the backup to recreate it.";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_stat_backup);
        builder.setContentTitle("Backup \"" + job.name + "\" is damaged");
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        // Mask 4 keeps the job id and drops the open-mounted flag.
        builder.setContentIntent(MountNotifier.pendingIntent$default(MountedDriveService.notificationBuilder, app, job.jobId, false, 4));
        builder.setAutoCancel(true);
        manager.notify(BackupUtilsKt.jobNotificationId(job.jobId), builder.build());
    }
}
