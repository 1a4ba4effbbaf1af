/*
 * Builds a 40 MiB FAT32 image and writes a random 3000-byte file under a long name. It then
 * deletes the file by editing the raw image as an operating system would. FatReader, driven
 * through RecoveryTask2, must list it once as recoverable under its long name and return its bytes
 * exactly. The deletion helper reads the layout from the boot sector, so it must get that sector
 * in little-endian order.
 */
package app.exfat.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.SnapshotStateKt;

import app.backup.AtomicFlagAction;
import app.backup.RecoveryTask2;
import app.backup.ThrottledValueUpdater;
import app.fs.cache.BlockDevice;
import app.io.FileBlockSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;
import me.jahnen.libaums.core.fs.fat32.Fat32FileSystem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vfs.VeraFile;
import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/** A deleted file on FAT32 is found with its long name and recovered byte for byte. */
@RunWith(RobolectricTestRunner.class)
public class FatReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDeletedFileIsFoundAndRecovered() throws IOException {
        File image = folder.newFile();
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            // 40L << 20 is 41,943,040 bytes; the FAT32 layout is sized from the device's block
            // count.
            file.setLength(40L << 20);
        }
        FileBlockSource source = new FileBlockSource(image.getPath(), false);
        BlockDevice device = new BlockDevice(source, 0);
        VolumeFormatter.formatFat32(device, 0, VolumeLayouts.fat32LayoutForSize(device.getBlockCount(), 512), "STICK", 7, progress -> null);
        ByteBuffer boot = ByteBuffer.allocate(512);
        source.read(0, boot);
        // flip() sets the limit to the bytes just read and the position to 0, so the boot sector
        // is read from its start.
        boot.flip();
        byte[] content = new byte[3000];
        // A fixed seed gives the same content on every run.
        new Random(5).nextBytes(content);
        VeraFile photo = new Fat32FileSystem(source, boot).root().createFile("Holiday photo.jpg");
        photo.write(0, ByteBuffer.wrap(content));
        photo.close();
        // order() switches this same buffer to little-endian, as FAT fields are stored; a
        // ByteBuffer starts big-endian, and the helper's getShort and getInt would misread
        // otherwise.
        deleteAsAnOperatingSystemDoes(image, boot.order(ByteOrder.LITTLE_ENDIAN));

        RecoveryTask2 recovery = new RecoveryTask2(1, new FatReader(device));
        List<DeletedFile> found = recovery.findRecoverable(new AtomicFlagAction(new AtomicBoolean(), 0),
                new ThrottledValueUpdater(new Ref.LongRef(), SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy())));
        assertEquals(1, found.size());
        assertEquals("Holiday photo.jpg", found.get(0).path);
        assertEquals(FileRecoveryState.RECOVERABLE, found.get(0).state);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        recovery.writeFileData(found.get(0), out, Long.MAX_VALUE);
        assertArrayEquals(content, out.toByteArray());
        source.close();
    }

    /** Marks the root folder's entries of the file deleted (0xE5) and frees its clusters in the FAT. */
    private static void deleteAsAnOperatingSystemDoes(File image, ByteBuffer boot) throws IOException {
        // Boot-sector fields: bytes per sector (offset 11), sectors per cluster (13), reserved
        // sectors (14), FAT count (16), sectors per FAT (36) and root cluster (44).
        int sector = boot.getShort(11) & 0xFFFF;
        int cluster = sector * (boot.get(13) & 0xFF);
        long fat = (long) (boot.getShort(14) & 0xFFFF) * sector;
        // Data starts after the reserved area and all FAT copies. With 512-byte sectors, 32
        // reserved sectors and two FATs of 100 sectors, fat is 16,384 and data is 16,384 + 102,400
        // = 118,784.
        long data = fat + (boot.get(16) & 0xFF) * (boot.getInt(36) & 0xFFFFFFFFL) * sector;
        // Cluster numbers start at 2, so root cluster 2 begins right at data.
        long root = data + ((boot.getInt(44) & 0xFFFFFFFFL) - 2) * cluster;
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            byte[] entries = new byte[cluster];
            file.seek(root);
            file.readFully(entries);
            ByteBuffer dir = ByteBuffer.wrap(entries).order(ByteOrder.LITTLE_ENDIAN);
            // Only the root's first cluster is scanned, in 32-byte entries, up to an entry whose
            // first byte is 0, which ends the directory.
            for (int i = 0; i < cluster && entries[i] != 0; i += 32) {
                // Skips the volume label (attribute bit 0x08) but not long-name entries, whose
                // attribute 0x0F also has that bit.
                if ((entries[i + 11] & 0x08) != 0 && entries[i + 11] != 0x0F) {
                    continue;
                }
                if (entries[i + 11] != 0x0F) {
                    // The first cluster's high 16 bits sit at entry offset 20 and its low 16 bits
                    // at 26.
                    long next = ((long) (dir.getShort(i + 20) & 0xFFFF) << 16) | (dir.getShort(i + 26) & 0xFFFF);
                    // Below 2 (an empty file) or from 0x0FFFFFF8 up (end of chain), the walk
                    // stops. Each visited entry is zeroed in the first FAT only.
                    while (next >= 2 && next < 0x0FFFFFF8L) {
                        file.seek(fat + next * 4);
                        // readInt is big-endian, so the bytes are reversed; the top 4 bits that
                        // FAT32 reserves are masked off.
                        long following = Integer.reverseBytes(file.readInt()) & 0x0FFFFFFFL;
                        file.seek(fat + next * 4);
                        file.writeInt(0);
                        next = following;
                    }
                }
                // Long-name and short entries alike get 0xE5, so every entry before the end marker
                // is taken as the file's; the root holds only this file.
                entries[i] = (byte) 0xE5;
            }
            file.seek(root);
            file.write(entries);
        }
    }
}
