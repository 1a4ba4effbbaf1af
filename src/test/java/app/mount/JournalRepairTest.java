/*
 * Builds an ext4 partition holding one committed but unreplayed journal transaction, places it in
 * a drive image, and checks that the card's repair button replays it. setUp formats a standalone
 * partition file and hand-writes the journal superblock, descriptor, data and commit blocks. It
 * then marks the filesystem superblock and copies the partition to EXT_START in a two-partition
 * image. The test confirms the repair in the app, then reads the image directly for the logged
 * bytes and the cleared mark, and inspects the ext4 mount record.
 */
package app.mount;

import static app.midefen.otgmaster.ScreenSupport.EXT_BLOCKS;
import static app.midefen.otgmaster.ScreenSupport.EXT_START;
import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.find;
import static app.midefen.otgmaster.ScreenSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;



import app.ext4.Ext4File;
import app.ext4.Ext4Volume;
import app.ext4.JournalReplay;
import app.fs.cache.BlockDevice;
import app.io.FileBlockSource;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ScreenSupport;

import files.Ext4Files;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import volume.format.VolumeFormatter;

/** An ext4 drive left with a committed journal transaction is repaired from its card. */
@RunWith(RobolectricTestRunner.class)
public class JournalRepairTest {
    /**
     * First field of the hand-written descriptor and commit blocks.
     */
    private static final int MAGIC = 0xC03B3998;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File image;
    private ActivityController<MainActivity> controller;
    /**
     * The 4096 bytes the transaction carries for the target block, drawn from a fixed seed so
     * every run writes the same content.
     */
    private final byte[] logged = new byte[4096];
    private long target;

    @Before
    public void setUp() throws Exception {
        ScreenSupport.freshStart();
        new Random(28).nextBytes(logged);
        File partition = folder.newFile("ext4.img");
        try (RandomAccessFile file = new RandomAccessFile(partition, "rw")) {
            file.setLength(EXT_BLOCKS * 512);
        }
        FileBlockSource source = new FileBlockSource(partition.getPath(), false);
        BlockDevice device = new BlockDevice(source, 0);
        VolumeFormatter.formatExt4(device, 0, EXT_BLOCKS * 512, "Backups", false, p -> null);
        Ext4Volume volume = Ext4Files.readExtVolumeInfo(device, false);
        // The volume's last block; the test looks for the logged bytes at EXT_START * 512 + target
        // * 4096 in the image.
        target = volume.blockCount - 1;
        // One committed transaction, as a crash leaves it: the journal superblock points at a
        // descriptor naming the target block, the block's new contents and a commit block.
        Ext4File journal = Ext4Files.readInode(volume, 8, "<journal>", null);
        byte[] header = JournalReplay.readJournalBlock(volume, journal, 0);
        // Sets offset 28 of the journal superblock to 1, so the log starts at journal block 1,
        // where the descriptor is written.
        ByteBuffer.wrap(header).putInt(28, 1);
        writeJournalBlock(volume, journal, 0, header);
        ByteBuffer descriptor = ByteBuffer.allocate(4096).putInt(0, MAGIC).putInt(4, 1).putInt(8, 1);
        // A single tag: the target block number as a 32-bit value, then two 16-bit fields holding
        // 0 and 8.
        descriptor.putInt(12, (int) target).putShort(16, (short) 0).putShort(18, (short) 8);
        writeJournalBlock(volume, journal, 1, descriptor.array());
        writeJournalBlock(volume, journal, 2, logged);
        // Commit block: type 2 with the descriptor's sequence number 1, closing the transaction.
        writeJournalBlock(volume, journal, 3, ByteBuffer.allocate(4096).putInt(0, MAGIC).putInt(4, 2).putInt(8, 1).array());
        byte[] sb = volume.readSuperblock();
        // Bit 4 of superblock byte 96 is set here; after the repair the test expects it clear at
        // 1024 + 96 bytes into the partition.
        sb[96] |= 4;
        volume.writeSuperblock(sb, false);
        source.close();

        // The drive's ext4 partition is this one.
        image = folder.newFile("standin.img");
        ScreenSupport.makeImage(image, true);
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.seek(EXT_START * 512);
            file.write(Files.readAllBytes(partition.toPath()));
        }
    }

    private static void writeJournalBlock(Ext4Volume volume, Ext4File journal, long block, byte[] data) throws Exception {
        // The journal's block index is mapped to a volume block, then multiplied by 8, the number
        // of 512-byte units in a 4096-byte block.
        volume.device.writeBlocks(JournalReplay.mapJournalBlock(journal, block) * 8, data);
    }

    @After
    public void tearDown() {
        ScreenSupport.endFramedOnClock(controller);
        AppLog.mounts.clear();
    }

    @Test
    public void aPendingTransactionIsReplayedFromTheCard() throws Exception {
        controller = ScreenSupport.startAndScan(image, 2);
        MainActivity activity = controller.get();
        waitFor(activity, () -> find(activity, "journal_repair_button") != null);
        click(activity, "journal_repair_button");
        click(activity, "journal_repair_confirm");
        // The outcome is written to the log view.
        waitFor(activity, () -> activity.messageBuffer.toString().contains("repaired: 1 transactions, 1 blocks"));
        try (RandomAccessFile file = new RandomAccessFile(image, "r")) {
            byte[] block = new byte[4096];
            file.seek(EXT_START * 512 + target * 4096);
            file.readFully(block);
            assertArrayEquals(logged, block);
            file.seek(EXT_START * 512 + 1024 + 96);
            assertEquals(0, file.read() & 4);
        }
        // Picks the ext4 mount among the records; get throws if there is none.
        MountedDrive ext4 = AppLog.mounts.stream().filter(d -> d.fileSystem instanceof Ext4Volume).findFirst().get();
        // The repaired volume must carry no read-only reason.
        assertNull(((Ext4Volume) ext4.fileSystem).readOnlyReason);
    }
}
