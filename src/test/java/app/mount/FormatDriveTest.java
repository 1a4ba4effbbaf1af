package app.mount;

import static app.midefen.otgmaster.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.exfat.recovery.ExFatVolume;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ScreenTestSupport;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.region.DeviceRegion;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/** Job 25: formatting a mounted drive from its card, and the remount with the new label. */
@RunWith(RobolectricTestRunner.class)
public class FormatDriveTest {
    private static final long START = 2048, BLOCKS = 80L << 11;

    private File image;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        image = File.createTempFile("standin", ".img");
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        AppLog.mounts.clear();
        frameOnClock();
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength((START + BLOCKS) * 512);
            RawBlockDevice device = ScreenTestSupport.fileDevice(file);
            VolumeFormatter.formatFat32(device, START, VolumeLayouts.fat32LayoutForSize(BLOCKS, 512), "PHOTOS", 0x1234, p -> null);
            writeMbr(device, new long[] {0x0c, START, BLOCKS});
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        StandInDrive.attach(context, image, true);
        idle();
        click("scan_button");
        waitFor(() -> AppLog.mounts.size() == 1);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        idle();
        image.delete();
    }

    /** Opens the card's format dialog, fills it in, and types ERASE to confirm. */
    private void format(String fileSystem, String label) throws InterruptedException {
        waitFor(() -> find("card_more") != null);
        click("card_more");
        click("format_action");
        waitFor(() -> find("format_fs") != null);
        choose("format_fs", fileSystem);
        type("format_label", label);
        click("format_confirm_button");
        type("erase_confirm_field", "ERAS");
        assertFalse(isEnabled("erase_dialog_confirm"));
        type("erase_confirm_field", "ERASE");
        click("erase_dialog_confirm");
        waitFor(() -> find("operation_done_button") != null);
    }

    @Test
    public void formatsAsExt4FromTheCardAndMountsItAgainWithTheNewLabel() throws Exception {
        format("EXT4", "Archive");
        waitFor(() -> AppLog.mounts.size() == 1 && "ext4".equals(AppLog.mounts.get(0).filesystemName));
        assertEquals("Archive", AppLog.mounts.get(0).fileSystem.getLabel());
        click("operation_done_button");
        assertTrue(texts().toString(), texts().contains("EXT4"));
    }

    @Test
    public void emptyLabelGivesAFat32VolumeWithoutName() throws Exception {
        format("FAT32", "");
        waitFor(() -> AppLog.mounts.size() == 1 && AppLog.mounts.get(0).fileSystem.getLabel().isEmpty());
        try (RandomAccessFile file = new RandomAccessFile(image, "r")) {
            byte[] label = new byte[11];
            file.seek(START * 512 + 71);
            file.readFully(label);
            assertEquals("NO NAME    ", new String(label, StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void exFatLabelIsCutToElevenCharacters() throws Exception {
        format("EXFAT", "Holiday photos 2024");
        waitFor(() -> AppLog.mounts.size() == 1 && "exFAT".equals(AppLog.mounts.get(0).filesystemName));
        try (RandomAccessFile file = new RandomAccessFile(image, "r")) {
            ExFatVolume volume = new ExFatVolume(new DelegatingBlockDevice(new DeviceRegion(ScreenTestSupport.fileDevice(file), START, BLOCKS)));
            long rootSector = volume.clusterHeapOffset + ((volume.rootDirCluster - 2) << volume.clusterShift);
            byte[] root = volume.device.readBlocks(rootSector, 1);
            int at = 0;
            while ((root[at] & 0xff) != 0x83) {
                at += 32;
            }
            assertEquals("Holiday pho", new String(root, at + 2, root[at + 1] * 2, StandardCharsets.UTF_16LE));
        }
    }
}
