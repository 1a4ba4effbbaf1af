package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.idle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.mount.AppLog;
import app.mount.MountedDrive;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drives screen: launch, the scan button, and the plain mount of the partitions it finds. */
@RunWith(RobolectricTestRunner.class)
public class DrivesScreenTest {
    private File image;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws IOException {
        image = File.createTempFile("standin", ".img");
        Context context = ApplicationProvider.getApplicationContext();
        // The first scan would show the OTG hint first; "never" keeps a plugged drive from being
        // opened before the scan button asks for it.
        context.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        AppLog.mounts.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
            idle();
        }
        image.delete();
    }

    @Test
    public void launchShowsTheDrivesScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNotNull(texts().toString(), ScreenSupport.find(controller.get(), "scan_button"));
    }

    @Test
    public void scanListsTheDriveAndMountsItsFat32AndExt4Partitions() throws Exception {
        ScreenSupport.makeImage(image, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, true);
        idle();
        assertTrue(AppLog.mounts.isEmpty());
        click("scan_button");
        waitFor(() -> AppLog.mounts.size() >= 2);
        List<String> fs = new ArrayList<>();
        for (MountedDrive drive : AppLog.mounts) {
            fs.add(drive.filesystemName);
        }
        assertTrue(fs.toString(), fs.contains("FAT32"));
        assertTrue(fs.toString(), fs.contains("ext4"));
        // The newly mounted drives open the drawer, which lists each partition as a drive card
        // with its file system.
        waitFor(() -> texts().contains("FAT32") && texts().contains("EXT4"));
        assertTrue(texts().toString(), texts().contains("Stand-in USB Drive Partition 1 (1234_5678_STANDIN00002-2048)"));
    }

    private void click(String description) {
        ScreenSupport.click(controller.get(), description);
    }

    private void waitFor(Function0<Boolean> condition) throws InterruptedException {
        ScreenSupport.waitFor(controller.get(), condition);
    }

    private List<String> texts() {
        return ScreenSupport.texts(controller.get());
    }
}
