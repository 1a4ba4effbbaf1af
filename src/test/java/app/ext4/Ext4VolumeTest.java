/*
 * Formats a 16 MiB temporary image as ext4 before each test and mounts it afresh through Ext4Files
 * for each check. Each assertion therefore reads what earlier steps left on the image, not in
 * memory. The tests cover folder create, rename and delete, and refused writes on a read-only
 * mount. They also cover the journal flag cleared by replay, and a file rewritten to block-map
 * form that reads but won't truncate. FileDriver serves the image as 512-byte blocks, and every
 * RandomAccessFile opened goes into open so cleanUp can close it before deleting the image.
 */
package app.ext4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.fs.cache.BlockDevice;

import files.Ext4Files;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import volume.format.VolumeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vfs.VeraFile;

@RunWith(RobolectricTestRunner.class)
public class Ext4VolumeTest {
    private File image;
    private final List<RandomAccessFile> open = new ArrayList<>();

    @Before
    public void makeImage() throws Exception {
        image = File.createTempFile("ext4", ".img");
        RandomAccessFile file = new RandomAccessFile(image, "rw");
        open.add(file);
        file.setLength(16L << 20);
        VolumeFormatter.formatExt4(new BlockDevice(new FileDriver(file), 3), 0, 16L << 20, "TESTVOL", false, progress -> null);
    }

    @After
    public void cleanUp() throws IOException {
        for (RandomAccessFile f : open) {
            f.close();
        }
        image.delete();
    }

    @Test
    public void folderRenameAndDelete() throws Exception {
        VeraFile root = mount(false).root();
        VeraFile dir = root.createDirectory("docs");
        VeraFile note = dir.createFile("a.txt");
        note.write(0, ByteBuffer.wrap("note".getBytes(StandardCharsets.UTF_8)));
        note.close();
        note.rename("b.txt");

        // The fresh mount shows the rename reached the disk; listFiles()[0] relies on docs holding
        // only this one file.
        VeraFile docs = find(mount(false).root(), "docs");
        assertEquals("b.txt", docs.listFiles()[0].getName());
        docs.delete();
        // After the delete, a new mount's root no longer lists docs, though it still held b.txt.
        assertNull(findOrNull(mount(false).root(), "docs"));
    }

    @Test
    public void readOnlyVolumeRefusesWrites() throws Exception {
        Ext4Volume volume = mount(true);
        // readOnlyReason holds the text explaining why writes are refused; on a clean writable
        // mount it is null.
        assertEquals("it was mounted read-only", volume.readOnlyReason);
        IOException e = assertThrows(IOException.class, () -> volume.root().createFile("x"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("ext4 volume is read-only"));
    }

    @Test
    public void journalRepairClearsTheRecoveryFlag() throws Exception {
        // Mark the journal as needing recovery (incompat feature 0x4 at superblock offset 96).
        Ext4Volume writable = mount(false);
        byte[] sb = writable.readSuperblock();
        sb[96] |= 4;
        writable.writeSuperblock(sb, false);

        Ext4Volume volume = mount(false);
        // The new mount reads the flag from disk and refuses writes until the journal is replayed.
        assertTrue(volume.needsJournalRecovery());
        assertThrows(IOException.class, () -> volume.root().createFile("x"));

        JournalReplayResult result = volume.replayJournal();
        // A freshly formatted journal holds no transactions; the later mount's null readOnlyReason
        // shows replay cleared the flag on disk.
        assertEquals(0, result.transactionCount);
        assertNull(mount(false).readOnlyReason);
    }

    @Test
    public void aBlockMapFileIsNotTruncatedAsAnExtentTree() throws Exception {
        VeraFile note = mount(false).root().createFile("old.txt");
        note.write(0, ByteBuffer.wrap("note".getBytes(StandardCharsets.UTF_8)));
        note.close();
        // The file as ext3 wrote it: no extents flag, and i_block holds the direct block pointer.
        Ext4Volume volume = mount(false);
        long inodeNumber = ((Ext4File) find(volume.root(), "old.txt")).getInodeNumber();
        // The returned bytes are handled in the ext4 inode layout: i_flags at offset 32 and the
        // 60-byte i_block at 40 to 99.
        byte[] inode = volume.readFileBlock(inodeNumber);
        ByteBuffer view = ByteBuffer.wrap(inode).order(ByteOrder.LITTLE_ENDIAN);
        // With extents, i_block begins with a 12-byte header and then the first extent, whose low
        // 32-bit start block lies at 40 + 20 = 60.
        int dataBlock = view.getInt(60);
        Arrays.fill(inode, 40, 100, (byte) 0);
        // In block-map form, i_block holds 15 four-byte pointers; the first now names the same
        // data block, so the content stays reachable.
        view.putInt(40, dataBlock);
        // Clears the extents flag 0x80000 so the inode is read as a block map.
        view.putInt(32, view.getInt(32) & ~0x80000);
        volume.writeInode(inodeNumber, inode);

        // Truncate is refused for a block-map file, while a read through the direct pointer still
        // returns the four bytes written.
        assertThrows(UnsupportedOperationException.class, find(mount(false).root(), "old.txt")::truncate);
        ByteBuffer content = ByteBuffer.allocate(4);
        find(mount(false).root(), "old.txt").read(0, content);
        assertEquals("note", new String(content.array(), StandardCharsets.UTF_8));
    }

    private Ext4Volume mount(boolean readOnly) throws IOException {
        RandomAccessFile file = new RandomAccessFile(image, "rw");
        open.add(file);
        return Ext4Files.readExtVolumeInfo(new BlockDevice(new FileDriver(file), 3), readOnly);
    }

    private static VeraFile find(VeraFile dir, String name) throws IOException {
        VeraFile file = findOrNull(dir, name);
        if (file == null) {
            // Fails with the missing name instead of handing null to the caller.
            throw new AssertionError(name + " not found");
        }
        return file;
    }

    private static VeraFile findOrNull(VeraFile dir, String name) throws IOException {
        for (VeraFile child : dir.listFiles()) {
            if (child.getName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    /** The test's drive: a disk image file in 512-byte blocks. */
    private static final class FileDriver implements BlockDeviceDriver {
        private final RandomAccessFile file;

        FileDriver(RandomAccessFile file) {
            this.file = file;
        }

        @Override
        public void init() {
        }

        @Override
        public void read(long deviceOffset, ByteBuffer buffer) throws IOException {
            // deviceOffset counts 512-byte blocks; the positional channel call leaves the file
            // pointer unmoved.
            file.getChannel().read(buffer, deviceOffset * 512);
        }

        @Override
        public void write(long deviceOffset, ByteBuffer buffer) throws IOException {
            file.getChannel().write(buffer, deviceOffset * 512);
        }

        @Override
        public int getBlockSize() {
            return 512;
        }

        @Override
        public long getBlocks() {
            // A 16 MiB image gives 32,768 blocks. The IOException is rethrown unchecked because
            // the interface method declares none.
            try {
                return file.length() / 512;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
