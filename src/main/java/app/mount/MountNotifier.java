/*
 * Keeps the mounted-drive notification and its foreground service in step with shared state held
 * in static fields of MountedDriveService: the drive names, the active operation, the active
 * sessions and the service flags. setMountedDrives and publishOperation update that state and then
 * call refreshNotification. Under MountedDriveService.lock, refreshNotification updates the
 * ongoing notification, starts the service, posts the notification directly when no USB device has
 * permission, or tears everything down when nothing is left. buildNotification takes its text from
 * the operation first, then from a session, then from the drive list. Separate one-shot
 * notifications report drive operations and their results.
 */
package app.mount;

import kotlin.collections.CollectionsKt;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.MountedDriveService;
import app.midefen.otgmaster.R;
import app.backup2.BackupScheduler2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MountNotifier {
    /**
     * Both the direct post and the cancel in refreshNotification use this id, so the cancel
     * removes exactly the notification that was posted.
     */
    private static final int NOTIF_ID = 2006;
    private static final String CHANNEL_ID = "mounted_drives";
    private static final String OP_CHANNEL_ID = "drive_operations";
    /**
     * Result and operation notifications each have their own fixed id, so a new one replaces the
     * previous one of its kind instead of stacking.
     */
    private static final int DONE_NOTIF_ID = 2007;
    private static final int PROMOTE_NOTIF_ID = 2009;

    // True when any attached USB device has been granted permission (always true below API 34)
    public static boolean hasAnyUsbPermission(Context context) {
        if (Build.VERSION.SDK_INT < 34) {
            return true;
        }
        // A missing UsbManager or an empty device list counts as no permission.
        UsbManager usbManager = (UsbManager) context.getSystemService(UsbManager.class);
        if (usbManager == null) {
            return false;
        }
        Collection collectionValues = usbManager.getDeviceList().values();
        Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
        Iterable iterable = (Iterable) collectionValues;
        if (collectionValues.isEmpty()) {
            return false;
        }
        // The loop stops at the first device that has permission.
        for (Object device : iterable) {
            if (usbManager.hasPermission((UsbDevice) device)) {
                return true;
            }
        }
        return false;
    }

    // Bit 2 of the mask drops the job id, bit 4 drops the open-mounted flag
    public static PendingIntent pendingIntent$default(MountNotifier mountNotifier, Context context, String jobId, boolean openMounted, int mask) {
        if ((mask & 2) != 0) {
            jobId = null;
        }
        if ((mask & 4) != 0) {
            openMounted = false;
        }
        mountNotifier.getClass();
        // The activity intent always carries the same fixed flag; extras are added only for a job
        // id or an open-mounted request.
        Intent intentAddFlags = new Intent(context, (Class<?>) MainActivity.class).addFlags(536870912);
        if (jobId != null) {
            intentAddFlags.putExtra("app.example.otgmaster.extra.BACKUP_PROGRESS_JOB", jobId);
        }
        if (openMounted) {
            intentAddFlags.putExtra("app.example.otgmaster.EXTRA_OPEN_MOUNTED", true);
        }
        // The request code keeps intents with different extras apart: a job id gives its hashCode,
        // otherwise the code is 1 for open-mounted and 0 for a plain open. For example,
        // buildNotification's call with mask 2 gives code 1, and notifyDriveOperation's mask 6
        // gives code 0.
        int requestCode = jobId != null ? jobId.hashCode() : openMounted ? 1 : 0;
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, intentAddFlags, 67108864 | 134217728);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }

    public static void publishOperation(Context context, Operation operation) {
        Context applicationContext = context.getApplicationContext();
        // wasIdle is read before the new operation is stored, so the first operation after an idle
        // period refreshes at once.
        boolean wasIdle = MountedDriveService.activeMount == null;
        MountedDriveService.activeMount = operation;
        long now = SystemClock.elapsedRealtime();
        // Updates of an ongoing operation are limited to one per second while the service runs
        if (!wasIdle && MountedDriveService.serviceRunning && now - MountedDriveService.lastActivityTime < 1000L) {
            // A skipped update is still stored in activeMount, so the next refresh shows it. For
            // example, with the last refresh at T, an update at T+400 ms returns here, and one at
            // T+1200 ms refreshes and moves the timer to its own time.
            return;
        }
        MountedDriveService.lastActivityTime = now;
        Intrinsics.checkNotNull(applicationContext);
        refreshNotification(applicationContext);
    }

    public static void refreshNotification(Context context) {
        // This method's checks and updates run under the lock, so two concurrent refreshes cannot
        // both decide to start the service.
        synchronized (MountedDriveService.lock) {
        // Any drive, operation or session keeps the notification alive; with none of them the else
        // branch tears it down.
        if (!MountedDriveService.drives.isEmpty() || MountedDriveService.activeMount != null || !MountedDriveService.activeSessions.isEmpty()) {
            // When the service is already running, only the notification content is replaced.
            if (MountedDriveService.serviceRunning) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.notify(NOTIF_ID, MountedDriveService.notificationBuilder.buildNotification(context));
                }
            } else {
                // A start request already in flight is left alone; in this method the starting
                // flag is cleared only when the start throws.
                if (MountedDriveService.starting) {
                    return;
                }
                MountNotifier notifier = MountedDriveService.notificationBuilder;
                // Without USB permission the service is not started; the notification is posted directly
                if (!hasAnyUsbPermission(context)) {
                    // stateFlag records the direct post so the empty branch below knows to cancel
                    // it.
                    MountedDriveService.stateFlag = true;
                    NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(NotificationManager.class);
                    if (notificationManager2 != null) {
                        notificationManager2.notify(NOTIF_ID, notifier.buildNotification(context));
                    }
                } else {
                    try {
                        // starting is set before the request, so a refresh that arrives in the
                        // meantime returns above instead of requesting a second start.
                        MountedDriveService.starting = true;
                        context.startForegroundService(new Intent(context, (Class<?>) MountedDriveService.class));
                    } catch (Exception e) {
                        // starting is reset so a later refresh can try again; fgsRefused records
                        // that the start was refused.
                        MountedDriveService.starting = false;
                        Log.w("OTGMaster", "could not start the mounted-drive service: " + e.getClass().getSimpleName() + ": " + e.getMessage());
                        AppLog log = AppLog.INSTANCE;
                        log.logFailure("fgs", "Could not start the background service that keeps drives mounted", e);
                        MountedDriveService.fgsRefused = true;
                    }
                }
            }
        } else {
            // Only a notification that was posted directly is cancelled here.
            if (MountedDriveService.stateFlag) {
                MountedDriveService.stateFlag = false;
                NotificationManager notificationManager3 = (NotificationManager) context.getSystemService(NotificationManager.class);
                if (notificationManager3 != null) {
                    notificationManager3.cancel(NOTIF_ID);
                }
            }
            // While a start is pending, the service flags are left untouched; otherwise
            // serviceRunning is cleared whether or not a stop was needed.
            if (!MountedDriveService.starting) {
                if (MountedDriveService.serviceRunning) {
                    context.stopService(new Intent(context, (Class<?>) MountedDriveService.class));
                }
                MountedDriveService.serviceRunning = false;
            }
        }
        }
    }

    public final Notification buildNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        // The channel is created on first use, so this method works even before anything else has
        // set it up.
        if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.mounted_notif_channel), 2);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_stat_backup);
        // The default tap action opens the app with the open-mounted extra: mask 2 clears the job
        // id and keeps openMounted true.
        builder.setContentIntent(pendingIntent$default(this, context, null, true, 2));
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(false);
        builder.setPriority(-1);
        builder.setForegroundServiceBehavior(1);
        // An active operation takes priority over sessions and drives, and its branch returns
        // early.
        Operation operation = MountedDriveService.activeMount;
        if (operation != null) {
            String jobId = operation.backupJobId;
            if (jobId != null) {
                // An operation tied to a backup job points the tap at that job instead; mask 4
                // keeps the job id and clears openMounted.
                builder.setContentIntent(pendingIntent$default(MountedDriveService.notificationBuilder, context, jobId, false, 4));
            }
            builder.setContentTitle(operation.title);
            String phase = operation.phase;
            // An empty phase falls back to the generic working text.
            if (phase.length() == 0) {
                phase = context.getString(R.string.mounted_op_working);
                Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
            }
            builder.setContentText(phase);
            builder.setSubText(context.getString(R.string.mounted_op_working));
            Float fraction = operation.fraction;
            // Progress uses a 0..1000 scale: a fraction of 0.42 gives 420, and a null fraction
            // shows an indeterminate bar at 0.
            int progress = (int) ((fraction != null ? fraction.floatValue() : 0.0F) * 1000);
            boolean indeterminate = operation.fraction == null;
            builder.setProgress(1000, progress, indeterminate);
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
            return notification;
        }
        // Sessions are shown only when no drive is mounted; with drives present, the drive list
        // below takes priority.
        if (MountedDriveService.drives.isEmpty()) {
            String session = (String) CollectionsKt.firstOrNull(MountedDriveService.activeSessions);
            if (session != null) {
                builder.setContentTitle(context.getString(R.string.mounted_notif_running, session));
                builder.setContentText(context.getString(R.string.mounted_op_working));
                Notification notification = builder.build();
                Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                return notification;
            }
        }
        String firstDrive = (String) CollectionsKt.firstOrNull(MountedDriveService.drives);
        if (firstDrive == null) {
            firstDrive = "";
        }
        // driveCount is clamped to at least 1, so an empty list still gets the single-drive text
        // with an empty name.
        int driveCount = MountedDriveService.drives.size();
        if (driveCount < 1) {
            driveCount = 1;
        }
        String string;
        if (driveCount <= 1) {
            string = context.getString(R.string.mounted_notif_single, firstDrive);
        } else {
            Resources resources = context.getResources();
            Object[] formatArgs = new Object[2];
            formatArgs[0] = firstDrive;
            // The plural counts the other drives: three drives A, B and C give the format
            // arguments (A, 2) and quantity 2.
            int others = driveCount - 1;
            formatArgs[1] = others;
            string = resources.getQuantityString(R.plurals.mounted_notif_multi, others, formatArgs);
        }
        Intrinsics.checkNotNull(string);
        builder.setContentTitle(string);
        builder.setContentText(context.getString(R.string.mounted_notif_tap_hint));
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    /**
     * Replaces the drive list and refreshes the notification. It then triggers the scheduler with
     * "attach" if any name is new, or else with "detach" if any old name is gone; a change with
     * both reports only attach, and an unchanged list schedules nothing.
     */
    public static void setMountedDrives(Context context, ArrayList arrayList) {
        boolean attached = false;
        Iterator newIterator = arrayList.iterator();
        while (newIterator.hasNext()) {
            if (!MountedDriveService.drives.contains((String) newIterator.next())) {
                attached = true;
                break;
            }
        }
        boolean detached = false;
        List list = MountedDriveService.drives;
        Iterator oldIterator = list.iterator();
        while (oldIterator.hasNext()) {
            if (!arrayList.contains((String) oldIterator.next())) {
                detached = true;
                break;
            }
        }
        // The caller's list object becomes the shared list, so later changes to that same list are
        // seen by the next notification build.
        MountedDriveService.drives = arrayList;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        refreshNotification(applicationContext);
        // A drive that appeared or disappeared triggers the backup scheduler
        if (attached) {
            ConcurrentHashMap.KeySetView jobIds = BackupScheduler2.attachJobIds;
            BackupScheduler2.scheduleAsync(context, "attach");
        } else if (detached) {
            ConcurrentHashMap.KeySetView jobIds = BackupScheduler2.attachJobIds;
            BackupScheduler2.scheduleAsync(context, "detach");
        }
    }

    /**
     * Posts a notification that is dismissed on tap, on the operations channel. Its title is the
     * titleRes string formatted with name, and its expandable body is text; it always uses
     * PROMOTE_NOTIF_ID, so a new one replaces the last.
     */
    public final void notifyDriveOperation(Context context, String name, String text, int titleRes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Context applicationContext = context.getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        // The operations channel is created on first use, as in buildNotification.
        if (notificationManager.getNotificationChannel(OP_CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(OP_CHANNEL_ID, applicationContext.getString(R.string.mounted_op_channel), 3);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, OP_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_stat_backup);
        builder.setContentTitle(applicationContext.getString(titleRes, name));
        builder.setContentText(text);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        builder.setStyle(bigTextStyle);
        // Mask 6 clears both the job id and the open-mounted flag, so a tap opens the app with
        // request code 0.
        builder.setContentIntent(pendingIntent$default(this, applicationContext, null, false, 6));
        builder.setAutoCancel(true);
        notificationManager.notify(PROMOTE_NOTIF_ID, builder.build());
    }

    public final void notifyOperationResult(Context context, String title, String message, boolean failed, String backupJobId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Context applicationContext = context.getApplicationContext();
        // The active operation is cleared first, so the refresh at the end no longer shows it and
        // can stop the service when no drive or session remains.
        MountedDriveService.activeMount = null;
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            if (notificationManager.getNotificationChannel(OP_CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(OP_CHANNEL_ID, applicationContext.getString(R.string.mounted_op_channel), 3);
                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, OP_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_stat_backup);
            // failed selects the failure title, otherwise the rebuilt title; each is formatted
            // with title.
            builder.setContentTitle(applicationContext.getString(failed ? R.string.mounted_op_failed_title : R.string.mounted_op_rebuilt_title, title));
            builder.setContentText(message);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
            // Mask 4 keeps backupJobId, so a tap opens that job when one is given; with null the
            // app opens with request code 0.
            builder.setContentIntent(pendingIntent$default(this, applicationContext, backupJobId, false, 4));
            builder.setAutoCancel(true);
            notificationManager.notify(DONE_NOTIF_ID, builder.build());
        }
        // This runs even when no NotificationManager is available, so the ongoing notification
        // still drops the finished operation.
        refreshNotification(applicationContext);
    }
}
