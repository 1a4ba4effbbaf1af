package files;

import app.ext4.BlockAllocator;
import app.ext4.Crc32c;
import app.ext4.Ext4File;
import app.ext4.Ext4Volume;
import app.fs.cache.BlockDevice;
import app.text.StringFormatter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import vfs.VeraFile;

/**
 * The ext4 volume's entry points: open a volume from its superblock, read an inode into an
 * Ext4File and create a new one.
 */
public abstract class Ext4Files {

    /**
     * Reads the ext2/3/4 superblock, and every offset below is relative to its start. Throws
     * IllegalArgumentException when the device is too small or the magic does not match.
     */
    public static Ext4Volume readExtVolumeInfo(BlockDevice device, boolean readOnly) {
        // At most the first 8 device blocks are read. Fewer than 2048 bytes cannot hold the whole
        // 1024-byte superblock at offset 1024.
        byte[] head = device.readBlocks(0L, (int) Math.min(8L, device.size));
        if (head.length < 2048) {
            throw new IllegalArgumentException("Device too small to contain an ext superblock".toString());
        }
        // The superblock starts 1024 bytes into the device
        byte[] sb = ArraysKt.copyOfRange(head, 1024, Math.min(2048, head.length));
        ByteBuffer bb = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        // 61267 is 0xEF53, the ext magic, stored as a little-endian 16-bit value at offset 56.
        int magic = bb.getShort(56) & 0xFFFF;
        if (magic != 61267) {
            CharsKt.checkRadix(16);
            String string = Integer.toString(magic, 16);
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            throw new IllegalArgumentException(StringFormatter.concat("Not an ext2/3/4 volume (magic=0x", string, ")").toString());
        }
        // The stored value is a shift, so 2 gives 1024 << 2 = 4096-byte blocks.
        int blockSize = 1024 << bb.getInt(24);
        int inodesPerGroup = bb.getInt(40);
        int blocksPerGroup = bb.getInt(32);
        int inodeSize = bb.getShort(88) & 0xFFFF;
        int incompat = bb.getInt(96);
        int roCompat = bb.getInt(100);
        // Incompat bit 0x80 is the 64-bit feature. Only then does the descriptor size at offset
        // 254 count, and values under 32 keep the 32-byte default.
        boolean is64 = (incompat & 128) != 0;
        int descriptorSize = 32;
        if (is64 && (bb.getShort(254) & 0xFFFF) >= 32) {
            descriptorSize = bb.getShort(254) & 0xFFFF;
        }
        String volumeName = StringsKt.trimEnd(new String(ArraysKt.copyOfRange(sb, 120, 136), Charsets.ISO_8859_1), new char[]{(char) 0});
        // ro_compat 0x400 enables metadata checksums, and incompat 0x2000 means the seed is stored
        // at offset 624. csumSeed stays -1 when checksums are off.
        boolean metaCsum = (roCompat & 1024) != 0;
        boolean seedInSb = (incompat & 8192) != 0;
        int csumSeed = -1;
        if (metaCsum) {
            if (seedInSb && sb.length >= 628) {
                csumSeed = bb.getInt(624);
            } else {
                // Without a stored seed the checksum seed is derived from the volume UUID
                byte[] uuid = ArraysKt.copyOfRange(sb, 104, 120);
                csumSeed = Crc32c.crc32c(uuid, -1, 0, uuid.length);
            }
        }
        // The high 32 bits of the block count exist only on 64-bit volumes. Each 32-bit field is
        // masked with 0xFFFFFFFF so values above 2^31 stay positive.
        long blocksCountHi = is64 && sb.length >= 340 ? bb.getInt(336) & 4294967295L : 0L;
        boolean hasExtents = (incompat & 64) != 0;
        boolean needsRecovery = (incompat & 4) != 0;
        // The first matching reason wins: journal recovery (incompat 0x4), then no extents
        // (incompat 0x40), then a read-only mount. Null means none applies.
        String reason = needsRecovery ? "its journal needs recovery because it was not unmounted cleanly. Repair it from the drive's card, or check it on a computer (e2fsck)." : !hasExtents ? "it is ext2/ext3 (no extents), which this app reads but cannot yet write without creating files Linux would report as damaged." : readOnly ? "it was mounted read-only" : null;
        // With 1024-byte blocks the superblock fills block 1, so the next block is 2; with larger
        // blocks it sits in block 0 and the next is 1. The block count joins hi << 32 with the low
        // word at offset 4, and offset 0 holds the inode count.
        return new Ext4Volume(device, blockSize, inodesPerGroup, blocksPerGroup, inodeSize, descriptorSize, blockSize == 1024 ? 2L : 1L, volumeName, (blocksCountHi << 32) | (bb.getInt(4) & 4294967295L), bb.getInt(0) & 4294967295L, csumSeed, metaCsum, reason, readOnly, hasExtents);
    }

    public static Ext4File createInode(Ext4Volume fs, String name, VeraFile parent, boolean isDir) throws IOException {
        BlockAllocator journal = fs.getJournal();
        Ext4Volume volume = journal.fs;
        long blockSize = volume.reservedBlocks;
        for (int group = 0; group < journal.groupCount; ++group) {
            journal.initGroupBitmaps(group);
            int inodesPerGroup = journal.readGroupShort(group, 14);
            // Offset 14 is the group's free inode count, and bit 0 of the flags at offset 18 marks an
            // uninitialized inode table. Groups with no free inodes or with that flag are skipped.
            if (inodesPerGroup != 0 && (journal.readGroupShort(group, 18) & 1) == 0) {
                long bitmapBlockLow = journal.readBlockNumber(group, 4, 36);
                byte[] currentBitmap = volume.readBlock(bitmapBlockLow);
                // The bit is set on a copy; the block on disk changes only through the writeBlock that
                // follows.
                byte[] inodeBitmap = Arrays.copyOf(currentBitmap, currentBitmap.length);
                int bitmapBytes = Math.min(inodeBitmap.length, volume.groupSize / 8);

                for (int bitmapByteIndex = 0; bitmapByteIndex < bitmapBytes; ++bitmapByteIndex) {
                    int bitmap = inodeBitmap[bitmapByteIndex] & 255;
                    if (bitmap != 255) {
                        for (int bitIndex = 0; bitIndex < 8; ++bitIndex) {
                            int mask = 1 << bitIndex;
                            if ((bitmap & mask) == 0) {
                                int slot = bitmapByteIndex * 8 + bitIndex;
                                long groupIndex = group;
                                // Inode numbers start at 1, so slot 5 of group 2 with groupSize 8192 becomes inode
                                // 16390.
                                long ino = volume.groupSize * groupIndex + slot + 1L;
                                if (ino <= blockSize) {
                                    inodeBitmap[bitmapByteIndex] |= mask;
                                    volume.writeBlock(bitmapBlockLow, inodeBitmap);

                                    // Update this group's descriptor: free inode count, used directories and unused inodes.
                                    long descriptorTableBlock = volume.descriptorTableBlock;
                                    long blkSize = volume.blockSize;
                                    // Descriptors are packed back to back from descriptorTableBlock, so one can sit
                                    // in a later block. For example, descriptorSize 64, blockSize 4096, table block
                                    // 1 and group 70 give byte 8576, which is block 2 at offset 384.
                                    long descOffset = groupIndex * volume.descriptorSize + descriptorTableBlock * blkSize;
                                    long block = descOffset / blkSize;
                                    int offset = (int) (descOffset % blkSize);
                                    byte[] blockData = volume.readBlock(block);
                                    byte[] blockDataCopy = Arrays.copyOf(blockData, blockData.length);
                                    // gd is a view into blockDataCopy, so every put below changes the bytes written
                                    // back by writeBlock(block, blockDataCopy).
                                    ByteBuffer slice = ByteBuffer.wrap(blockDataCopy, offset, volume.descriptorSize).slice();
                                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                                    ByteBuffer gd = slice.order(order);
                                    Intrinsics.checkNotNull(gd);
                                    // The bitmap checksum in the descriptor comes from the updated bitmap, so the
                                    // bit must be set before this call.
                                    journal.writeInodeBitmapChecksum(gd, inodeBitmap);
                                    gd.putShort(14, (short)(inodesPerGroup - 1));
                                    if (isDir) {
                                        gd.putShort(16, (short)((gd.getShort(16) & '\uffff') + 1));
                                    }

                                    // The unused count covers the table's tail after the highest used slot. Taking
                                    // slot 5 of 8192 caps it at 8186, so the new inode is never counted as unused.
                                    int unusedInodes = volume.groupSize - (slot + 1);
                                    if ((gd.getShort(28) & '\uffff') > unusedInodes) {
                                        gd.putShort(28, (short)unusedInodes);
                                    }

                                    if (volume.hasMetadataChecksums) {
                                        // The descriptor checksum is computed with its own field zeroed. It is seeded
                                        // with checksumSeed and then the group number as 4 little-endian bytes, and
                                        // only the low 16 bits of the CRC32C are stored.
                                        gd.putShort(30, (short)0);
                                        byte[] gdBytes = ArraysKt.copyOfRange(blockDataCopy, offset, volume.descriptorSize + offset);
                                        int checksumSeed = volume.checksumSeed;
                                        gd.putShort(30, (short)(Crc32c.crc32c(gdBytes, Crc32c.crc32c(Crc32c.toLittleEndianBytes(group), checksumSeed, 0, 4), 0, gdBytes.length) & '\uffff'));
                                    }

                                    volume.writeBlock(block, blockDataCopy);
                                    volume.addFreeInodes(-1);

                                    int inodeSize = fs.inodeSize;
                                    byte[] inodeRaw = new byte[inodeSize];
                                    // Inode timestamps are seconds; Ext4File receives the same moment in
                                    // milliseconds.
                                    int now = (int)(System.currentTimeMillis() / 1000L);
                                    ByteBuffer buf = ByteBuffer.wrap(inodeRaw).order(order);
                                    // Mode: directory 040755 or regular file 0100644.
                                    buf.putShort(0, (short) (isDir ? 16877 : 33188));
                                    buf.putInt(4, 0);
                                    buf.putInt(8, now);
                                    buf.putInt(12, now);
                                    buf.putInt(16, now);
                                    buf.putInt(20, 0);
                                    // A directory starts with two links: its own "." entry and its entry in the
                                    // parent.
                                    buf.putShort(26, (short) (isDir ? 2 : 1));
                                    // Flags: the inode uses extents.
                                    buf.putInt(32, 524288);
                                    if (inodeSize > 128) {
                                        // Inodes larger than 128 bytes record here how many extra bytes past the base
                                        // 128 are in use.
                                        buf.putShort(128, (short) 28);
                                    }

                                    // Empty extent header: magic, no entries, room for 4, depth 0.
                                    buf.putShort(40, (short)-3318);
                                    buf.putShort(42, (short)0);
                                    buf.putShort(44, (short)4);
                                    buf.putShort(46, (short)0);
                                    buf.putInt(48, 0);
                                    Ext4File newFile = new Ext4File(fs, ino, name, parent, isDir, 0L, (long)now * 1000L, inodeRaw);
                                    // Nothing here writes the inode itself; the dirty flag marks it for a later
                                    // write.
                                    newFile.setDirty(true);
                                    return newFile;
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new IOException("Ext4: no free inodes");
    }

    public static Ext4File readInode(Ext4Volume fs, long ino, String name, VeraFile parent) {
        byte[] data = fs.readFileBlock(ino);
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The type bits (mode & 0xF000) equal to 0x4000 mean a directory.
        boolean isDir = (buf.getShort(0) & 61440) == 16384;
        long sizeLow = (long)buf.getInt(4) & 4294967295L;
        // For non-directories the upper 32 size bits are at offset 108; directories use only the low
        // 32 bits.
        long size = (!isDir ? (long)buf.getInt(108) & 4294967295L : 0L) << 32 | sizeLow;
        buf.getInt(8);
        buf.getInt(12);
        long modified = ((long)buf.getInt(16) & 4294967295L) * 1000L;
        return new Ext4File(fs, ino, name, parent, isDir, size, modified, data);
    }
}
