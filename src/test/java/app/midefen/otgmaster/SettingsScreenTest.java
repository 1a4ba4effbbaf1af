package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.idle;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import app.mount.AppLog;
import app.mount.ThemeMode;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the drives screen: the settings panel, the notification prompt, the log
 * and the help page about hidden-volume protection.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Gives each test a new directory for disk images, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Replaced on every start() call, so tearDown closes whichever activity is current.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // clear() drops values saved by earlier tests before the two preset values go back in.
        // commit() writes synchronously, so they are stored before the activity reads them.
        prefs().edit().clear().putBoolean("slider_hint_seen", true).putString("usb_access_mode", "never").commit();
        // These lists are static and outlive a single test, so entries from earlier tests would
        // otherwise leak into the assertions here.
        AppLog.mounts.clear();
        AppLog.logLines.clear();
    }

    @After
    public void tearDown() {
        ScreenSupport.close(controller);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("otgmaster_prefs", 0);
    }

    /**
     * The flag is stored before the activity is built; false makes the notification prompt with
     * notifications_open_settings appear, as the prompt test relies on.
     */
    private MainActivity start(boolean notificationsAsked) {
        prefs().edit().putBoolean("asked_notification_permission", notificationsAsked).commit();
        // setup() runs create, start and resume, and idle() then runs the posted work so the
        // screen is drawn before anything is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    @Test
    public void themeAndAutoMountAreKeptForTheNextStart() {
        MainActivity activity = start(true);
        // The top bar's backups icon shows until backups are hidden.
        assertNotNull(ScreenSupport.find(activity, "top_bar_backups"));
        click(activity, "Settings");
        click(activity, "settings_row_theme");
        click(activity, "Dark");
        click(activity, "settings_dialog_close");
        click(activity, "settings_row_auto_mount");
        ScreenSupport.toggle(activity, "settings_dialog_auto_mount");
        click(activity, "settings_dialog_close");
        click(activity, "settings_row_backups");
        ScreenSupport.toggle(activity, "settings_dialog_backups");
        click(activity, "settings_dialog_close");

        // A new activity, rather than recreate(), models a cold start that can only see what was
        // saved to preferences.
        controller.pause().stop().destroy();
        idle();
        activity = start(true);
        assertEquals(ThemeMode.DARK, activity.themeMode.getValue());
        assertEquals(Boolean.TRUE, activity.autoMountEnabled.getValue());
        assertNull(ScreenSupport.find(activity, "top_bar_backups"));
        click(activity, "Settings");
        List<String> texts = texts(activity);
        // A row's value is the text right after its label in texts() order, for example "Theme"
        // followed by "Dark". Passing the whole list as the message shows the screen on failure.
        assertEquals(texts.toString(), "Dark", texts.get(texts.indexOf("Theme") + 1));
        assertEquals(texts.toString(), "On", texts.get(texts.indexOf("Auto-mount") + 1));
        // The settings panel must also show the app's version name with its build number in
        // brackets.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("0.5.3 (52)")));
    }

    @Test
    public void logIsCopiedAndCleared() {
        MainActivity activity = start(true);
        activity.showMessage("first line");
        activity.showMessage("second line");
        idle();
        List<String> lines = activity.messageBuffer;
        assertEquals(2, lines.size());
        assertTrue(texts(activity).containsAll(lines));

        click(activity, "Copy log");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The clipboard text is the lines joined by "\n" with no trailing newline, and the clip
        // carries the label "Log".
        assertEquals(lines.get(0) + "\n" + lines.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Log", clipboard.getPrimaryClip().getDescription().getLabel().toString());

        click(activity, "Clear log");
        assertTrue(activity.messageBuffer.isEmpty());
        // Clearing empties both the on-screen buffer and the static AppLog.logLines.
        assertTrue(AppLog.logLines.isEmpty());
        assertFalse(texts(activity).toString(), texts(activity).toString().contains("first line"));
    }

    @Test
    public void notificationPromptAsksAndReportsTheAnswer() {
        MainActivity activity = start(false);
        click(activity, "notifications_open_settings");
        // The shadow records the permission request instead of showing a system dialog, and its
        // requestCode is fed back in the result below.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(request.requestedPermissions));
        // The grant is set before the callback, so a later permission check agrees with the
        // reported result.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        assertNull(ScreenSupport.find(activity, "notifications_open_settings"));
        assertTrue(prefs().getBoolean("asked_notification_permission", false));
        assertTrue(activity.messageBuffer.toString(), activity.messageBuffer.get(0).endsWith("Notifications turned on"));

        // Turned off again and denied where Android won't ask again: on the next start the
        // prompt's button opens the app's notification settings instead of asking Android.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Each of the next two restarts stores false again, so the prompt returns: first with
        // "Allow", then with "Open settings" after the denial.
        controller.pause().stop().destroy();
        idle();
        activity = start(false);
        assertTrue(texts(activity).toString(), texts(activity).contains("Allow"));
        click(activity, "notifications_open_settings");
        request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // Reporting a denial to the second instance is what turns the third start's button into a
        // link to settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        controller.pause().stop().destroy();
        idle();
        activity = start(false);
        assertTrue(texts(activity).toString(), texts(activity).contains("Open settings"));
        click(activity, "notifications_open_settings");
        // Null shows that this fresh activity made no permission request at all.
        assertNull(Shadows.shadowOf(activity).getLastRequestedPermission());
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, sent.getAction());
        assertEquals(app.getPackageName(), sent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void hiddenVolumeProtectionLinksToItsHelpPage() throws Exception {
        MainActivity activity = start(true);
        File image = folder.newFile("privolia.img");
        ScreenSupport.makePrivoLiaImage(image, activity, "secret");
        // Attaches the image as if a drive were plugged in; true is passed through as
        // StandInDrive.attach's flag.
        StandInDrive.attach(app, image, true);
        idle();
        click(activity, "scan_button");
        // waitFor polls, because the help button only appears once the scan has found the hidden
        // volume.
        ScreenSupport.waitFor(activity, () -> ScreenSupport.find(activity, "hidden_protect_help") != null);
        click(activity, "hidden_protect_help");
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse("https://privolia.io/en/Protection%20of%20Hidden%20Volumes.html"), sent.getData());
    }
}
