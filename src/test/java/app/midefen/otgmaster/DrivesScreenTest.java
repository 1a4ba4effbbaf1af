package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/** The drives screen: launch, the scan button, and the plain mount of the partitions it finds. */
@RunWith(RobolectricTestRunner.class)
public class DrivesScreenTest {
    private static final long FAT_START = 2048, FAT_BLOCKS = 80L << 11, EXT_START = FAT_START + FAT_BLOCKS, EXT_BLOCKS = 32L << 11;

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
        assertNotNull(texts().toString(), find("scan_button"));
    }

    @Test
    public void scanListsTheDriveAndMountsItsFat32AndExt4Partitions() throws Exception {
        makeImage();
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

    // ---- the image: an MBR with a FAT32 and an ext4 partition, formatted by the app's formatter

    private void makeImage() throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength((EXT_START + EXT_BLOCKS) * 512);
            RawBlockDevice device = ScreenTestSupport.fileDevice(file);
            VolumeFormatter.formatFat32(device, FAT_START, VolumeLayouts.fat32LayoutForSize(FAT_BLOCKS, 512), "PHOTOS", 0x1234, p -> null);
            VolumeFormatter.formatExt4(device, EXT_START, EXT_BLOCKS * 512, "Backups", false, p -> null);
            ScreenTestSupport.writeMbr(device, new long[] {0x0c, FAT_START, FAT_BLOCKS}, new long[] {0x83, EXT_START, EXT_BLOCKS});
        }
    }
}
