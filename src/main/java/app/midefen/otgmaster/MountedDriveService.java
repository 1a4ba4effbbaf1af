package app.midefen.otgmaster;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ServiceCompat;

import app.mount.AppLog;
import app.mount.MountNotifier;
import app.mount.Operation;

import kotlin.collections.EmptyList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Foreground service that keeps mounted drives, a running operation and active sessions alive
 * while the app is in the background.
 */
public final class MountedDriveService extends Service {

    /**
     * True only between a successful foreground start and the idle stop, a refusal or onDestroy.
     */
    public static volatile boolean serviceRunning = false;

    /** Cleared once this service has reached the foreground or has been refused. */
    public static boolean starting = false;

    /** Set while the drives notification was posted directly, without this service. */
    public static boolean stateFlag;

    /** Operation in progress, if any; keeps the service alive while set. */
    public static volatile Operation activeMount = null;

    public static volatile List drives = EmptyList.INSTANCE;

    public static final CopyOnWriteArrayList activeSessions = new CopyOnWriteArrayList<>();

    public static volatile long lastActivityTime = 0L;

    /** Set when Android refuses the foreground start; cleared, with a notice, once a later start succeeds. */
    public static volatile boolean fgsRefused = false;

    public static final MountNotifier notificationBuilder = new MountNotifier();
    public static final Object lock = new Object();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        serviceRunning = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Built before the start attempt because every foreground start variant below needs a
        // notification.
        Notification notif = notificationBuilder.buildNotification(MountedDriveService.this);

        try {
            int fgsType = 0;
            // The connected-device type exists only from Android 10. Older releases start without
            // a type, with 2006 as the notification id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) fgsType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceCompat.startForeground(MountedDriveService.this, 2006, notif, fgsType);   // 14+
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceCompat.startForeground(MountedDriveService.this, 2006, notif, fgsType); // 10+
            else
                startForeground(2006, notif);         // 9- (type n/a)
            // Both flags change together under lock. A reader holding lock never sees starting
            // cleared while serviceRunning still has its old value.
            synchronized (lock) {
                starting = false;
                serviceRunning = true;
            }
            if (MountedDriveService.fgsRefused) {
                MountedDriveService.fgsRefused = false;
                AppLog.INSTANCE.emit(MountedDriveService.this.getString(R.string.dev_fgs_recovered_notice));
            }
        } catch (Exception e) {
            Log.w("OTGMaster", "foreground service refused: " + e.getClass().getSimpleName() + ": " + e.getMessage());
            AppLog.INSTANCE.logFailure("fgs", "Android refused the background service that keeps drives mounted behind other apps", e);
            fgsRefused = true;
            synchronized (lock) {
                starting = false;
                serviceRunning = false;
            }
            // After a refusal the service stops instead of running in the background. fgsRefused
            // stays set until a later start succeeds.
            stopSelf();
            return START_NOT_STICKY;
        }

        // Nothing left to keep alive: leave the foreground state and stop.
        synchronized (lock) {
            // The idle check runs only after the foreground start, so an idle service enters the
            // foreground and leaves it at once. It stops only when there are no drives, no
            // operation and no sessions.
            if (drives.isEmpty() && activeMount == null && activeSessions.isEmpty()) {
                serviceRunning = false;
                stopForeground(STOP_FOREGROUND_REMOVE);
                stopSelf();
            }
        }

        // Not sticky: if the system kills the service, it is not recreated until something starts
        // it again.
        return START_NOT_STICKY;
    }
}
