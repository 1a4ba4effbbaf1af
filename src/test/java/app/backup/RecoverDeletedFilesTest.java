package app.backup;

import static app.midefen.otgmaster.ScreenSupport.FAT_BLOCKS;
import static app.midefen.otgmaster.ScreenSupport.FAT_START;
import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.find;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static app.midefen.otgmaster.ScreenSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;


import app.provider.standin.StandInDocumentsProviderShadow;
import app.exfat.recovery.ExFatVolume;
import app.mount.DelegatingBlockDevice;
import app.region.DeviceRegion;
import app.provider.standin.StandInExternalStorageProvider;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ScreenSupport;
import app.backup2.JobStore;
import app.midefen.otgmaster.block.RawBlockDevice;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import volume.format.ExFatFormatter;
import volume.format.FatLayout;
import volume.format.VolumeLayouts;

/** A deleted file on a drive is recovered from its card into a folder the user picks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInDocumentsProviderShadow.class)
public class RecoverDeletedFilesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File image;
    private ActivityController<MainActivity> controller;
    /**
     * Fixed at 5000 bytes so the planted entry's size field and the expected recovered length
     * agree; refilled per test in setUp.
     */
    private final byte[] content = new byte[5000];

    @Before
    public void setUp() throws Exception {
        image = folder.newFile("standin.img");
        StandInExternalStorageProvider.install(folder.newFolder("picked"));
        // The backups of an earlier test (jobs, a due job's dialog, a finished run's result)
        // would fill the screen.
        JobStore.instance = null;
        ScreenSupport.freshStart();
        // Seed 27 makes the bytes identical on every run, so a failing comparison is reproducible.
        new Random(27).nextBytes(content);
    }

    @After
    public void tearDown() {
        ScreenSupport.endFramedOnClock(controller);
    }

    @Test
    public void aDeletedFileOnFat32IsRecoveredIntoThePickedFolder() throws Exception {
        ScreenSupport.makeImage(image, false);
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            FatLayout layout = VolumeLayouts.fat32LayoutForSize(FAT_BLOCKS, 512);
            // A deleted entry after the label in the root folder (cluster 2): its first name byte
            // is 0xE5, its clusters are free again and still hold its bytes.
            long data = FAT_START + layout.reservedSectors + 2L * layout.fatSectors;
            int clusterBytes = layout.sectorsPerCluster * 512;
            // Cluster 40 fits in the low word, so the high word written at offset 20 is 0.
            long cluster = 40;
            ByteBuffer entry = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
            // Standard FAT short entry: 11 name bytes from offset 0, then the attribute byte at
            // 11, here 0x20 (archive).
            entry.put(new byte[] {(byte) 0xE5, 'O', 'T', 'O', ' ', ' ', ' ', ' ', 'J', 'P', 'G'}).put(11, (byte) 0x20);
            // High cluster word at 20, low cluster word at 26, file size at 28, all little-endian.
            entry.putShort(20, (short) (cluster >> 16)).putShort(26, (short) cluster).putInt(28, content.length);
            // Offset 32 skips the first 32-byte entry of the root cluster, the label.
            file.seek(data * 512 + 32);
            file.write(entry.array());
            // Cluster n starts (n - 2) clusters into the data region, so cluster 40 is 38 clusters
            // in; the 5000 bytes run on into the following clusters when a cluster is smaller than
            // that.
            file.seek(data * 512 + (cluster - 2) * clusterBytes);
            file.write(content);
        }
        // The 0xE5 marker overwrote the name's first character, so the recovered file is expected
        // under the name _OTO.JPG.
        recoverFromTheCard("_OTO.JPG");
    }

    @Test
    public void aDeletedFileOnExFatIsRecoveredIntoThePickedFolder() throws Exception {
        ScreenSupport.makeImage(image, false);
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            // The FAT32 partition becomes exFAT (MBR type 0x07).
            RawBlockDevice device = ScreenSupport.fileDevice(file, FAT_START + FAT_BLOCKS);
            ExFatFormatter.format(device, FAT_START, VolumeLayouts.exFatLayoutForSize(FAT_BLOCKS, 512), "CAMERA", 0x1234, p -> null);
            // Byte 446 starts the MBR partition table, and +4 is the first entry's partition-type
            // byte.
            file.seek(446 + 4);
            file.write(0x07);
            // The volume reads the device through a region starting at FAT_START, so its heap
            // offset and root cluster are relative to the partition; the image offsets below add
            // FAT_START back.
            ExFatVolume volume = new ExFatVolume(new DelegatingBlockDevice(new DeviceRegion(device, FAT_START, FAT_BLOCKS)));
            // A deleted entry set (file 0x05, stream 0x40, name 0x41: the in-use bits cleared) after
            // the root folder's label, bitmap and up-case entries; its one contiguous cluster is
            // free in the bitmap and still holds its bytes.
            long cluster = volume.rootDirCluster + 8;
            ByteBuffer set = ByteBuffer.allocate(96).order(ByteOrder.LITTLE_ENDIAN);
            // File entry: type 0x05, secondary count 2 (the stream and one name entry), attributes
            // 0x20.
            set.put(0, (byte) 0x05).put(1, (byte) 2).putShort(4, (short) 0x20);
            // Stream entry: flags 3 (allocation possible, no FAT chain), name length 9, valid data
            // length and data length both 5000, first cluster at offset 52.
            set.put(32, (byte) 0x40).put(33, (byte) 3).put(35, (byte) 9).putLong(40, content.length)
                    .putInt(52, (int) cluster).putLong(56, content.length);
            // Name entry 0x41; its UTF-16LE characters start at byte 2 of the entry, byte 66 of
            // the set, and the 9 characters take 18 of its 30 name bytes.
            set.put(64, (byte) 0x41);
            set.position(66);
            set.put("Photo.jpg".getBytes(StandardCharsets.UTF_16LE));
            // Sector of the root folder's first cluster; clusterShift turns a cluster count into
            // sectors here, since the result is later multiplied by 512.
            long root = FAT_START + volume.clusterHeapOffset + ((volume.rootDirCluster - 2) << volume.clusterShift);
            // 3 * 32 places the set in the fourth entry slot, after the three existing root
            // entries.
            file.seek(root * 512 + 3 * 32);
            file.write(set.array());
            file.seek((FAT_START + volume.clusterHeapOffset + ((cluster - 2) << volume.clusterShift)) * 512);
            file.write(content);
        }
        recoverFromTheCard("Photo.jpg");
    }

    /** Scans from the drive's card, recovers everything found, and checks the file in the folder. */
    private void recoverFromTheCard(String name) throws Exception {
        controller = ScreenSupport.startAndScan(image, 1);
        MainActivity main = controller.get();
        // waitFor polls until the card's more button exists, so the click does not race the scan.
        waitFor(main, () -> find(main, "card_more") != null);
        click(main, "card_more");
        click(main, "recovery_action");
        // The scan must have found exactly the one planted file and selected it.
        waitFor(main, () -> texts(main).contains("1 of 1 selected"));
        click(main, "recovery_recover");
        ShadowActivity activity = Shadows.shadowOf(controller.get());
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(StandInExternalStorageProvider.tree("")));
        File picked = StandInExternalStorageProvider.base;
        // Recovery finishes asynchronously, so this waits until the picked folder holds one entry
        // containing the file at full length; checking the length avoids comparing a half-written
        // file.
        waitFor(main, () -> picked.list().length == 1 && new File(picked.listFiles()[0], name).length() == content.length);
        File[] recovered = picked.listFiles();
        assertNotNull(recovered);
        // recovered[0] is the folder recovery created inside the picked one; the file in it must
        // equal content byte for byte.
        assertArrayEquals(content, Files.readAllBytes(new File(recovered[0], name).toPath()));
    }
}
