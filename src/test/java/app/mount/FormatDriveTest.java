package app.mount;

import static app.midefen.otgmaster.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ScreenTestSupport;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.RandomAccessFile;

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

    @Test
    public void formatsAsExt4FromTheCardAndMountsItAgain() throws Exception {
        waitFor(() -> find("card_more") != null);
        click("card_more");
        click("format_action");
        waitFor(() -> find("format_fs") != null);
        choose("format_fs", "ext4");
        type("format_label", "Archive");
        click("format_confirm_button");
        System.out.println(texts());
        waitFor(() -> find("operation_done_button") != null);
        System.out.println(texts());
        waitFor(() -> AppLog.mounts.size() == 1 && "ext4".equals(AppLog.mounts.get(0).filesystemName));
        MountedDrive drive = AppLog.mounts.get(0);
        System.out.println("FS " + drive.fileSystem.getClass() + " " + drive.fileSystem.getLabel() + " dev " + drive.blockDevice + " raw " + drive.rawBlockDevice);
        try (RandomAccessFile f = new RandomAccessFile(image, "r")) { byte[] b = new byte[16]; f.seek(START * 512 + 1024 + 120); f.readFully(b); System.out.println("SB label " + new String(b)); }
        assertEquals("Archive", drive.fileSystem.getLabel());
    }
}
