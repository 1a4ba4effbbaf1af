package app.usb.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The USB path: a mass-storage drive (the stand-in, over a disk image) is found and opened as a
 * UsbBlockDevice through Android's USB calls, and its blocks are read and written over SCSI.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbStorageOpenerTest {
    private ActivityController<MainActivity> controller;

    /**
     * Ends the activity a test created and runs what it left on the main thread, which later
     * screen tests of this JVM would otherwise find gone.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File image(byte[] at100) throws IOException {
        File image = folder.newFile();
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength(8L << 20);
            file.seek(100 * 512);
            file.write(at100);
        }
        return image;
    }

    @Test
    public void blocksAreReadAndWrittenOnTheDrive() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        byte[] stored = new byte[1024];
        new Random(1).nextBytes(stored);
        File image = image(stored);
        StandInDrive.attach(app, image, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();

        List<OpenedUsbBlockDevice> opened = new UsbStorageOpener(activity).scanOpenableMedia(Collections.emptySet());
        assertEquals(1, opened.size());
        RawBlockDevice device = opened.get(0).blockDevice;
        assertEquals(512, device.getBlockSize());
        assertEquals((8L << 20) / 512, device.getBlockCount());
        assertArrayEquals(stored, device.readBlocks(100, 2));

        // More blocks than one transfer carries, so the write goes out in several commands.
        byte[] written = new byte[300 * 512];
        new Random(2).nextBytes(written);
        device.writeBlocks(1000, written);
        assertArrayEquals(written, device.readBlocks(1000, 300));
        device.close();
        byte[] onImage = new byte[written.length];
        try (RandomAccessFile file = new RandomAccessFile(image, "r")) {
            file.seek(1000 * 512);
            file.readFully(onImage);
        }
        assertArrayEquals(written, onImage);
    }

    @Test
    public void aDriveWithoutPermissionIsReportedAndLeftClosed() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        StandInDrive.attach(app, image(new byte[512]), false);
        controller = Robolectric.buildActivity(MainActivity.class).create();
        UsbStorageOpener opener = new UsbStorageOpener(controller.get());

        assertTrue(opener.scanOpenableMedia(Collections.emptySet()).isEmpty());
        assertEquals(1, opener.getScanReports().size());
        assertTrue(opener.getScanReports().get(0), opener.getScanReports().get(0).startsWith("USB: no permission yet"));
    }
}
