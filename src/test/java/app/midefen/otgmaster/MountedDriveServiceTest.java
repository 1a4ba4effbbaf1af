package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.idle;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static app.midefen.otgmaster.ScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.backup2.BackupJobActions;
import app.backup2.BackupManager;
import app.backup2.RunState;
import app.midefen.otgmaster.ui.BackupsActivity;
import app.mount.AppLog;
import app.mount.MountNotifier;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import kotlin.collections.EmptyList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * The foreground service and the notifications: the service while drives are mounted, a tap on a
 * notification, and the "USB plugged in" notification when the app is not in front.
 */
@RunWith(RobolectricTestRunner.class)
public class MountedDriveServiceTest {
    private File image;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Application app;

    @Before
    public void setUp() throws IOException {
        image = File.createTempFile("standin", ".img");
        app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").putBoolean("asked_notification_permission", true).commit();
        AppLog.mounts.clear();
        // The service's shared state outlives a test in this JVM.
        MountedDriveService.starting = false;
        MountedDriveService.serviceRunning = false;
        MountedDriveService.drives = EmptyList.INSTANCE;
        MountedDriveService.activeSessions.clear();
        MountedDriveService.activeMount = null;
        MountedDriveService.stateFlag = false;
    }

    @After
    public void tearDown() {
        // A progress dialog opened from a notification would otherwise stay open in later tests.
        BackupJobActions.markDueJob(null);
        BackupManager.runStatesFlow.setValue(Collections.emptyMap());
        ScreenSupport.close(controller);
        image.delete();
    }

    /** Mounts the stand-in drive's FAT32 partition, and with withExt4 its ext4 one beside it. */
    private void mountDrive(boolean withExt4) throws Exception {
        ScreenSupport.makeImage(image, withExt4);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        StandInDrive.attach(app, image, true);
        idle();
        ScreenSupport.click(activity, "scan_button");
        waitFor(activity, () -> AppLog.mounts.size() == (withExt4 ? 2 : 1) && activity.mountingDrives.isEmpty());
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    public void theServiceRunsWhileADriveIsMountedAndStopsWhenNoneIs() throws Exception {
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        mountDrive(true);
        Intent start = shadowApp.getNextStartedService();
        assertNotNull("the service wasn't started", start);
        assertEquals(MountedDriveService.class.getName(), start.getComponent().getClassName());
        // Android runs it: it goes to the foreground with the ongoing notification.
        ServiceController<MountedDriveService> service = Robolectric.buildService(MountedDriveService.class, start).create().startCommand(0, 1);
        assertTrue(MountedDriveService.serviceRunning);
        Notification ongoing = Shadows.shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(2006, Shadows.shadowOf(service.get()).getLastForegroundNotificationId());
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The device's two partitions mount side by side; the notification names both.
        String title = String.valueOf(ongoing.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertTrue(title, title.matches("Stand-in USB Drive · Partition [12] and 1 other drive are mounted"));

        // Unmounted from their cards: with no drive left, the service is stopped.
        ScreenSupport.click(activity, "unmount_button");
        waitFor(activity, () -> AppLog.mounts.size() == 1);
        ScreenSupport.click(activity, "unmount_button");
        waitFor(activity, () -> AppLog.mounts.isEmpty() && !MountedDriveService.serviceRunning);
        Intent stop = shadowApp.getNextStoppedService();
        assertNotNull("the service wasn't stopped", stop);
        assertEquals(MountedDriveService.class.getName(), stop.getComponent().getClassName());
    }

    /**
     * Without USB permission (the emulator's raw disk, no USB device) Android 14 refuses the
     * service: the notification is posted directly, and taken away after the unmount.
     */
    @Test
    public void withoutUsbPermissionTheNotificationIsPostedWithoutTheService() throws Exception {
        ScreenSupport.makeImage(image, false);
        ShadowBuild.setHardware("ranchu");
        MainActivity.sdaPath = image.getPath();
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            waitFor(activity, () -> AppLog.mounts.size() == 1 && activity.mountingDrives.isEmpty());
            assertNull(Shadows.shadowOf(app).getNextStartedService());
            assertNotNull(Shadows.shadowOf(notifications()).getNotification(2006));
            ScreenSupport.click(activity, "unmount_button");
            waitFor(activity, () -> AppLog.mounts.isEmpty() && Shadows.shadowOf(notifications()).getNotification(2006) == null);
            assertNull(Shadows.shadowOf(app).getNextStartedService());
        } finally {
            MainActivity.sdaPath = "/dev/block/sda";
        }
    }

    @Test
    public void aTapOnTheNotificationOpensTheMountedDrivesOrTheBackupsProgress() throws Exception {
        mountDrive(false);
        // The drawer with the new drive opened by itself; it is closed again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(activity, () -> !texts(activity).contains("Storage"));
        Notification ongoing = MountedDriveService.notificationBuilder.buildNotification(app);
        Intent tap = Shadows.shadowOf(ongoing.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        controller.newIntent(tap);
        waitFor(activity, () -> texts(activity).contains("Storage") && texts(activity).contains(AppLog.mounts.get(0).displayName));

        // A backup job's result notification opens its run on the Backups screen.
        BackupManager.runStatesFlow.setValue(Collections.singletonMap("job-1", new RunState("job-1", "Photos", "done", null, false, true, false, "done")));
        MountedDriveService.notificationBuilder.notifyOperationResult(app, "Photos", "done", false, "job-1");
        Notification result = Shadows.shadowOf(notifications()).getNotification(2007);
        controller.newIntent(Shadows.shadowOf(result.contentIntent).getSavedIntent());
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BackupsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("job-1", BackupJobActions.progressJobId.getValue());
        // OK on its result drops the run; a later tap opens the Backups screen on its list.
        ActivityController<BackupsActivity> backups = Robolectric.buildActivity(BackupsActivity.class, started).setup();
        idle();
        ScreenSupport.click(backups.get(), "OK");
        backups.pause().stop().destroy();
        controller.newIntent(Shadows.shadowOf(result.contentIntent).getSavedIntent());
        assertEquals(BackupsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(BackupJobActions.progressJobId.getValue());
    }

    @Test
    public void aDrivePluggedInWhileTheAppIsAwayIsNotified() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // In front: the screen handles the drive, no notification.
        StandInDrive.attach(app, image, true);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(Shadows.shadowOf(notifications()).getNotification(2008));

        // Away, but within 5 s of the attach seen on screen: still no notification.
        controller.pause().stop();
        StandInDrive.attach(app, image, true);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(Shadows.shadowOf(notifications()).getNotification(2008));

        // Away, a while later: the drive is notified, and a tap opens the app.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        StandInDrive.attach(app, image, true);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Notification plugged = Shadows.shadowOf(notifications()).getNotification(2008);
        assertNotNull("no USB notification", plugged);
        assertEquals("Stand-in USB Drive connected", String.valueOf(plugged.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(plugged.contentIntent).getSavedIntent().getComponent().getClassName());
        controller.destroy();
        controller = null;
        // What the destroy left on the main thread runs before the next test.
        idle();
    }
}
