/*
 * Formats a 40 MiB temporary image as FAT32, ext4 and exFAT, reads each result back with a
 * separate reader, and checks that a bad label and a too-small size are refused. ImageDevice
 * serves one file both as the RawBlockDevice the formatters write and as the libaums
 * BlockDeviceDriver that Fat32FileSystem reads, so both see the same bytes. setUp creates a fresh
 * image for every test and tearDown closes and deletes it.
 */
package volume.format;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.exfat.recovery.ExFatVolume;
import app.ext4.Ext4Volume;
import app.fs.cache.BlockDevice;
import app.midefen.otgmaster.block.RawBlockDevice;
import files.Ext4Files;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Random;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.fs.fat32.Fat32FileSystem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vfs.VeraFile;

@RunWith(RobolectricTestRunner.class)
public class VolumeFormatterTest {

    /** A disk image file seen as a device of 512-byte blocks. */
    static final class ImageDevice implements RawBlockDevice, BlockDeviceDriver {
        /**
         * Every call seeks this one handle and then reads or writes, so calls have to come one at
         * a time.
         */
        final RandomAccessFile file;

        ImageDevice(File path, long bytes) throws IOException {
            file = new RandomAccessFile(path, "rw");
            file.setLength(bytes);
        }

        @Override
        public byte[] readBlocks(long startBlock, int count) {
            // readFully throws EOFException past the file's end, which is rethrown unchecked.
            byte[] data = new byte[count * 512];
            try {
                file.seek(startBlock * 512);
                file.readFully(data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return data;
        }

        @Override
        public void writeBlocks(long startBlock, byte[] data) {
            try {
                file.seek(startBlock * 512);
                file.write(data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public long getBlockCount() {
            try {
                // Counts whole 512-byte blocks only, dropping a trailing partial block; 40 MiB
                // gives 81920.
                return file.length() / 512;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public int getBlockSize() {
            return 512;
        }

        @Override
        public void init() {
        }

        @Override
        public long getBlocks() {
            return getBlockCount();
        }

        @Override
        public void read(long deviceOffset, ByteBuffer buffer) throws IOException {
            // deviceOffset is a block number, as in readBlocks, and the length is the room left in
            // the buffer, whose position then moves past the bytes read.
            byte[] data = new byte[buffer.remaining()];
            file.seek(deviceOffset * 512);
            file.readFully(data);
            buffer.put(data);
        }

        @Override
        public void write(long deviceOffset, ByteBuffer buffer) throws IOException {
            byte[] data = new byte[buffer.remaining()];
            // Takes all of the buffer's remaining bytes and writes them from block deviceOffset
            // on.
            buffer.get(data);
            file.seek(deviceOffset * 512);
            file.write(data);
        }

        @Override
        public void close() throws IOException {
            file.close();
        }
    }

    private File image;
    private ImageDevice device;

    @Before
    public void setUp() throws IOException {
        image = File.createTempFile("volume", ".img");
        // 40 MiB: enough for a FAT32 layout, unlike the 20 MiB case refused below.
        device = new ImageDevice(image, 40L << 20);
    }

    @After
    public void tearDown() throws IOException {
        device.close();
        image.delete();
    }

    private Fat32FileSystem mount() throws IOException {
        ByteBuffer boot = ByteBuffer.allocate(512);
        device.read(0, boot);
        // flip sets the limit to the 512 bytes just read and the position back to 0, so the reader
        // sees the boot sector from its start.
        boot.flip();
        return new Fat32FileSystem(device, boot);
    }

    @Test
    public void fat32FormatReadsBackAFileWrittenThroughTheFat32Reader() throws IOException {
        FatLayout layout = VolumeLayouts.fat32LayoutForSize(device.getBlockCount(), 512);
        // The mixed-case label is stored in upper case, as the next assertion checks.
        VolumeFormatter.formatFat32(device, 0, layout, "Camera", 0x1234abcd, progress -> null);

        Fat32FileSystem fs = mount();
        assertEquals("CAMERA", fs.getLabel());
        assertEquals(layout.totalSectors * 512, fs.getVolumeSize());
        byte[] content = new byte[5000];
        new Random(7).nextBytes(content);
        VeraFile folder = fs.root().createDirectory("Holiday photos");
        VeraFile file = folder.createFile("notes.txt");
        file.write(0, ByteBuffer.wrap(content));
        file.close();

        // A second mount builds a new reader over the written blocks, so the listing comes from
        // the disk and not from the first instance.
        VeraFile[] root = mount().root().listFiles();
        assertEquals(1, root.length);
        assertEquals("Holiday photos", root[0].getName());
        assertTrue(root[0].isDirectory());
        VeraFile readBack = root[0].listFiles()[0];
        assertEquals("notes.txt", readBack.getName());
        ByteBuffer data = ByteBuffer.allocate((int) readBack.getSize());
        readBack.read(0, data);
        assertArrayEquals(content, data.array());
    }

    @Test
    public void ext4FormatTakesAFileWrittenThroughTheExt4Volume() throws IOException {
        // Only the first 16 MiB of the 40 MiB image becomes the ext4 volume.
        VolumeFormatter.formatExt4(device, 0, 16L << 20, "Backups", false, progress -> null);

        Ext4Volume volume = Ext4Files.readExtVolumeInfo(new BlockDevice(device, 3), false);
        assertEquals("Backups", volume.getLabel());
        byte[] content = new byte[10000];
        new Random(3).nextBytes(content);
        VeraFile file = volume.root().createFile("report.bin");
        file.write(0, ByteBuffer.wrap(content));
        file.close();

        VeraFile readBack = null;
        // The root is searched by name rather than by index, so any other entries the format puts
        // there don't matter; a fresh read of the volume info reads the file back from the image.
        for (VeraFile child : Ext4Files.readExtVolumeInfo(new BlockDevice(device, 3), false).root().listFiles()) {
            if (child.getName().equals("report.bin")) {
                readBack = child;
            }
        }
        ByteBuffer data = ByteBuffer.allocate(content.length);
        readBack.read(0, data);
        assertArrayEquals(content, data.array());
    }

    @Test
    public void exFatFormatIsReadByTheRecoveryReader() throws IOException {
        ExFatLayout layout = VolumeLayouts.exFatLayoutForSize(device.getBlockCount(), 512);
        ExFatFormatter.format(device, 0, layout, "Camera", 0x1234abcd, progress -> null);

        ExFatVolume volume = new ExFatVolume(device);
        // The layout picks 4096-byte clusters for a 40 MiB volume.
        assertEquals(4096, volume.clusterSize);
        assertEquals(layout.clusterCount, volume.clusterCount);
        // The bitmap, the up-case table and the root directory are in use; the rest is free.
        assertTrue(volume.isClusterAllocated(2));
        assertTrue(volume.isClusterAllocated(volume.rootDirCluster));
        assertFalse(volume.isClusterAllocated(volume.rootDirCluster + 1));
        // Cluster numbers run from 2 to clusterCount + 1, so this is the heap's last cluster.
        assertFalse(volume.isClusterAllocated(volume.clusterCount + 1));
    }

    @Test
    public void fat32LabelLongerThanElevenCharactersIsRefused() {
        // HOLIDAY 2024 has 12 characters, one more than the 11 the FAT32 label field holds.
        assertThrows(IllegalArgumentException.class, () -> VolumeFormatter.fat32Label("HOLIDAY 2024"));
    }

    @Test
    public void volumeTooSmallForFat32IsRefused() {
        // 20 MiB of 512-byte sectors gives fewer than the 65525 clusters FAT32 needs.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> VolumeLayouts.fat32LayoutForSize(40960, 512));
        assertTrue(error.getMessage(), error.getMessage().startsWith("Too small for FAT32"));
    }
}
