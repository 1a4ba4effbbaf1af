/*
 * Runs the app's format flow end to end under Robolectric on a drive built over a temporary image,
 * and checks the label each file system ends up with. setUp builds and scans a one-partition FAT32
 * image, and tearDown ends the activity, clears the static AppLog.mounts list and deletes the
 * image. Each test calls format for the card dialog, then remounted to wait for the new mount,
 * then reads the label from the mount or straight from the image.
 */
package app.mount;

import static app.midefen.otgmaster.ScreenSupport.FAT_BLOCKS;
import static app.midefen.otgmaster.ScreenSupport.FAT_START;
import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.find;
import static app.midefen.otgmaster.ScreenSupport.isEnabled;
import static app.midefen.otgmaster.ScreenSupport.type;
import static app.midefen.otgmaster.ScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;



import app.exfat.recovery.ExFatVolume;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ScreenSupport;
import app.region.DeviceRegion;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Formatting a mounted drive from its card, and the remount with the new label. */
@RunWith(RobolectricTestRunner.class)
public class FormatDriveTest {
    private File image;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        image = File.createTempFile("standin", ".img");
        ScreenSupport.freshStart();
        // One FAT32 partition labelled PHOTOS.
        ScreenSupport.makeImage(image, false);
        controller = ScreenSupport.startAndScan(image, 1);
        activity = controller.get();
    }

    @After
    public void tearDown() {
        ScreenSupport.endFramedOnClock(controller);
        // AppLog.mounts is static and outlives the test; remounted waits for exactly one record,
        // so leftovers would break the next test.
        AppLog.mounts.clear();
        image.delete();
    }

    /** Opens the card's format dialog, fills it in, types ERASE to confirm and closes the result. */
    private void format(String fileSystem, String label) throws InterruptedException {
        waitFor(activity, () -> find(activity, "card_more") != null);
        click(activity, "card_more");
        click(activity, "format_action");
        waitFor(activity, () -> find(activity, "format_fs") != null);
        click(activity, "format_fs");
        click(activity, fileSystem);
        type(activity, "format_label", label);
        click(activity, "format_confirm_button");
        // A partial word first: the confirm button must stay disabled until the field holds the
        // whole word ERASE.
        type(activity, "erase_confirm_field", "ERAS");
        assertFalse(isEnabled(activity, "erase_dialog_confirm"));
        type(activity, "erase_confirm_field", "ERASE");
        click(activity, "erase_dialog_confirm");
        waitFor(activity, () -> find(activity, "operation_done_button") != null);
        click(activity, "operation_done_button");
    }

    /** Waits for the one drive to be mounted again as fileSystem. */
    private MountedDrive remounted(String fileSystem) throws InterruptedException {
        // Done only when exactly one mount record names the requested file system and the card's
        // menu button is back, so the next format call finds the card ready.
        waitFor(activity, () -> AppLog.mounts.size() == 1 && fileSystem.equals(AppLog.mounts.get(0).filesystemName)
                && find(activity, "card_more") != null);
        return AppLog.mounts.get(0);
    }

    /** The label in the exFAT root folder's label entry (0x83); the exFAT drive shows none. */
    private String exFatLabel() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(image, "r")) {
            ExFatVolume volume = new ExFatVolume(new DelegatingBlockDevice(new DeviceRegion(
                    ScreenSupport.fileDevice(file, FAT_START + FAT_BLOCKS), FAT_START, FAT_BLOCKS)));
            // Cluster numbers start at 2, so a root at cluster 4 with a clusterShift of 3 lies 16
            // sectors into the cluster heap.
            long rootSector = volume.clusterHeapOffset + ((volume.rootDirCluster - 2) << volume.clusterShift);
            byte[] root = volume.device.readBlocks(rootSector, 1);
            int at = 0;
            // Entries are 32 bytes; the scan walks the root's first sector until it meets the
            // entry typed 0x83.
            while ((root[at] & 0xff) != 0x83) {
                at += 32;
            }
            // Byte 1 of the entry is the label's character count and the characters follow as
            // UTF-16LE, two bytes each: a count of 6 reads 12 bytes for Camera.
            return new String(root, at + 2, root[at + 1] * 2, StandardCharsets.UTF_16LE);
        }
    }

    @Test
    public void formatsAsEachFileSystemFromTheCardAndMountsItAgainWithTheNewLabel() throws Exception {
        // All three formats run in turn on the same drive, so each one starts from the file system
        // the previous one left.
        format("EXFAT", "Camera");
        remounted("exFAT");
        assertEquals("Camera", exFatLabel());
        format("EXT4", "Archive");
        assertEquals("Archive", remounted("ext4").fileSystem.getLabel());
        format("FAT32", "Pics");
        // FAT32 stores the label in upper case, so Pics comes back as PICS, while ext4 keeps
        // Archive as typed.
        assertEquals("PICS", remounted("FAT32").fileSystem.getLabel());
    }

    @Test
    public void emptyLabelGivesAFat32VolumeWithoutName() throws Exception {
        format("FAT32", "");
        assertEquals("", remounted("FAT32").fileSystem.getLabel());
        try (RandomAccessFile file = new RandomAccessFile(image, "r")) {
            byte[] label = new byte[11];
            // The 11-byte label field of the FAT32 boot sector, 71 bytes into the partition; an
            // empty label is stored as NO NAME padded with spaces.
            file.seek(FAT_START * 512 + 71);
            file.readFully(label);
            assertEquals("NO NAME    ", new String(label, StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void tooLongALabelIsCutToTheFileSystemsLimit() throws Exception {
        format("EXFAT", "Holiday photos 2024");
        remounted("exFAT");
        // The exFAT label takes at most 11 characters, so the 19-character text keeps only its
        // first 11.
        assertEquals("Holiday pho", exFatLabel());
    }
}
