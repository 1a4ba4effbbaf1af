/*
 * Runnable that carries one string and, by kind, reports a drive event through MainActivity. Kind
 * 0 shows the string as a message. Kind 1 removes matching volumes, shows a fixed ejected message
 * and refreshes USB state. Any other kind records the string as lastError, updates the mounted
 * state, shows a formatted message and posts a notification on the drive_operations channel, whose
 * tap target comes from MountNotifier.
 */
package app.mount;

import app.message.Messages;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.MountedDriveService;

import app.backup.BackupSemanticsLambda;

import java.lang.ref.WeakReference;

public final class MountNotificationTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    /**
     * Used as message text for kind 0, as the match key for kind 1, and otherwise as both the
     * lastError value and the format argument.
     */
    public final String volumeName;

    public MountNotificationTask(MainActivity activity, String volumeName, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.volumeName = volumeName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MountNotifier mountNotificationBuilder;
        switch (this.kind) {
            case 0: {
                WeakReference weakReference = MainActivity.activityRef;
                this.activity.showMessage(this.volumeName);
                return;
            }
            case 1: {
                WeakReference weakReference = MainActivity.activityRef;
                // The predicate built from the string with kind 13 decides which volumes
                // removeVolumesMatching drops.
                BackupSemanticsLambda backupSemanticsLambda = new BackupSemanticsLambda(this.volumeName, 13);
                MainActivity mainActivity = this.activity;
                mainActivity.removeVolumesMatching(backupSemanticsLambda);
                String ejectedMessage = mainActivity.getString(2131689865);
                Intrinsics.checkNotNullExpressionValue(ejectedMessage, "getString(...)");
                mainActivity.showMessage(ejectedMessage);
                // Runs last in this branch, after the volume list change and the message.
                mainActivity.refreshUsbState(false);
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                // The app state is updated before the message and the notification are shown.
                mainActivity.lastError.setValue(this.volumeName);
                mainActivity.updateMountedState();
                Object[] formatArgs = new Object[1];
                String volumeName = this.volumeName;
                formatArgs[0] = volumeName;
                Messages.show(mainActivity, 2131689874, formatArgs, "getString(...)");
                mountNotificationBuilder = MountedDriveService.notificationBuilder;
                Context applicationContext = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                Intrinsics.checkNotNullParameter(volumeName, "volumeName");
                Context appContext = applicationContext.getApplicationContext();
                // If the system returns no NotificationManager, nothing is posted, though the
                // message above has already been shown.
                NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    // Checked on every post. The first post creates the channel with importance 3
                    // (IMPORTANCE_DEFAULT), and later posts reuse it.
                    if (notificationManager.getNotificationChannel("drive_operations") == null) {
                        notificationManager.createNotificationChannel(new NotificationChannel("drive_operations", appContext.getString(2131689956), 3));
                    }
                    // The same formatted text serves as the collapsed content text and as the
                    // expanded big-text body.
                    String message = appContext.getString(2131689785, volumeName);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, "drive_operations");
                    notificationBuilder.setSmallIcon(2131230818);
                    notificationBuilder.setContentTitle(appContext.getString(2131689787));
                    notificationBuilder.setContentText(message);
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(message);
                    notificationBuilder.setStyle(bigTextStyle);
                    // -1 is NotificationCompat.PRIORITY_LOW, which applies on systems that predate
                    // channels.
                    notificationBuilder.setPriority(-1);
                    // The content intent comes from MountNotifier's default-argument helper.
                    // Because auto-cancel is set, tapping the notification also dismisses it.
                    notificationBuilder.setContentIntent(MountNotifier.pendingIntent$default(mountNotificationBuilder, appContext, null, false, 6));
                    notificationBuilder.setAutoCancel(true);
                    // The id is fixed, so each post replaces the previous notification with that
                    // id instead of stacking a new one.
                    notificationManager.notify(2008, notificationBuilder.build());
                }
                return;
            }
        }
    }
}
