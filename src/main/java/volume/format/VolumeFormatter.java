/*
 * Writes FAT32 and ext4 file systems directly onto a device region. Each metadata structure is
 * built as a byte array and handed to writeAt, which turns byte offsets within the region into
 * device block numbers. zeroRegion and zeroAt clear space in pieces of at most CHUNK_BYTES. The
 * formatters use zeroAt only on areas whose old contents would be misread, the FAT32 reserved area
 * and FATs, before writing over them. formatExt4 computes every group's bitmaps and descriptors
 * first, then builds the superblock from their totals and writes it with the descriptors to group
 * 0 and each backup group.
 */
package volume.format;

import app.ext4.Crc32c;
import app.midefen.otgmaster.block.RawBlockDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/**
 * Writes a new FAT32 or ext4 file system over a region of a block device (exFAT: ExFatFormatter).
 * The region starts at startBlock and is counted in the device's blocks; progress goes to a
 * callback as a Float from 0 to 1.
 */
public final class VolumeFormatter {

    /** Zeros are written in chunks of this many bytes. */
    static final int CHUNK_BYTES = 1048576;

    private VolumeFormatter() {
    }

    /** Overwrites the region with zeros, reporting the fraction done. */
    public static void zeroRegion(RawBlockDevice device, long startBlock, long blockCount, Function1 progress) {
        int blockSize = device.getBlockSize();
        // At least one block per chunk: 512-byte blocks give 2048 blocks per 1 MiB write, and a
        // block larger than 1 MiB still gives 1.
        int chunkBlocks = Math.max(1, CHUNK_BYTES / blockSize);
        byte[] zeros = new byte[chunkBlocks * blockSize];
        long done = 0;
        while (done < blockCount) {
            int count = (int) Math.min(chunkBlocks, blockCount - done);
            // Full chunks reuse the same zero array; only the final, shorter chunk allocates a
            // smaller one.
            device.writeBlocks(startBlock + done, count == chunkBlocks ? zeros : new byte[count * blockSize]);
            done += count;
            // With blockCount 0 the loop never runs, so no progress is reported and the division
            // is never reached.
            progress.invoke((float) done / blockCount);
        }
    }

    /** Writes bytes at a byte offset of the region; offset and length are whole device blocks. */
    static void writeAt(RawBlockDevice device, long startBlock, long byteOffset, byte[] data) {
        int blockSize = device.getBlockSize();
        // With 512-byte blocks an offset of 4096 goes to block startBlock + 8, while an offset of
        // 100 is rejected.
        if (byteOffset % blockSize != 0 || data.length % blockSize != 0) {
            throw new IllegalArgumentException("unaligned write at " + byteOffset);
        }
        device.writeBlocks(startBlock + byteOffset / blockSize, data);
    }

    /** Writes zeros over a byte range of the region; offset and length are whole device blocks. */
    static void zeroAt(RawBlockDevice device, long startBlock, long byteOffset, long length) {
        // The buffer is no larger than the range, so a short range allocates only what it needs,
        // and a length of 0 writes nothing.
        byte[] zeros = new byte[(int) Math.min(length, CHUNK_BYTES)];
        long done = 0;
        while (done < length) {
            int count = (int) Math.min(zeros.length, length - done);
            // Each piece goes through writeAt, so the length must be a multiple of the block size
            // or the last piece is rejected.
            writeAt(device, startBlock, byteOffset + done, count == zeros.length ? zeros : new byte[count]);
            done += count;
        }
    }

    // ---- FAT32 ----

    /** Checks a FAT32 label and returns it as stored: upper case, at most 11 characters. */
    public static String fat32Label(String label) {
        // Locale.ROOT makes upper-casing independent of the device's language setting.
        String upper = label.trim().toUpperCase(java.util.Locale.ROOT);
        if (upper.length() > 11) {
            throw new IllegalArgumentException("A FAT32 label holds at most 11 characters: " + label);
        }
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            // Only printable ASCII outside the listed punctuation passes, so each character
            // becomes exactly one byte in US_ASCII below.
            if (c < 32 || c > 126 || "\"*+,./:;<=>?[\\]|".indexOf(c) >= 0) {
                throw new IllegalArgumentException("A FAT32 label cannot hold '" + c + "'");
            }
        }
        return upper;
    }

    /**
     * Formats the region as FAT32: boot sector, FSInfo and their backups at sectors 6 and 7, two
     * FATs and a root directory in cluster 2 holding the label. Sectors are device blocks.
     */
    public static void formatFat32(RawBlockDevice device, long startBlock, FatLayout layout, String label, int volumeId, Function1 progress) {
        // On a device that shows the whole drive, the region's first block is also the number of
        // sectors hidden before the partition.
        formatFat32(device, startBlock, startBlock, layout, label, volumeId, progress);
    }

    /** As above, on a device that shows the partition alone: hiddenSectors is where it starts on the drive. */
    public static void formatFat32(RawBlockDevice device, long startBlock, long hiddenSectors, FatLayout layout, String label, int volumeId, Function1 progress) {
        String stored = fat32Label(label);
        int sectorSize = layout.bytesPerSector;
        if (sectorSize != device.getBlockSize()) {
            throw new IllegalArgumentException("FAT32 sectors must match the device's " + device.getBlockSize() + "-byte blocks");
        }
        // Copying to 11 bytes pads with zeros, which the loop then replaces with spaces: "DATA"
        // becomes "DATA" plus seven spaces, and an empty label becomes "NO NAME" plus four spaces.
        byte[] labelBytes = Arrays.copyOf((stored.isEmpty() ? "NO NAME" : stored).getBytes(StandardCharsets.US_ASCII), 11);
        for (int i = stored.isEmpty() ? 7 : stored.length(); i < 11; i++) {
            labelBytes[i] = ' ';
        }

        // The reserved area is cleared first, so that no older signature survives in it.
        zeroAt(device, startBlock, 0, (long) layout.reservedSectors * sectorSize);

        ByteBuffer boot = ByteBuffer.allocate(sectorSize).order(ByteOrder.LITTLE_ENDIAN);
        boot.put(0, (byte) 0xEB).put(1, (byte) 0x58).put(2, (byte) 0x90);
        byte[] oem = "MSWIN4.1".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < 8; i++) {
            boot.put(3 + i, oem[i]);
        }
        // Standard FAT32 boot sector fields: sector size, sectors per cluster, reserved sectors,
        // two FATs, media byte, a 63-sector 255-head geometry, hidden and total sectors as 32-bit
        // values, FAT size, root cluster 2, FSInfo at sector 1 and the backup boot sector at 6.
        boot.putShort(11, (short) sectorSize);
        boot.put(13, (byte) layout.sectorsPerCluster);
        boot.putShort(14, (short) layout.reservedSectors);
        boot.put(16, (byte) 2);
        boot.put(21, (byte) 0xF8);
        boot.putShort(24, (short) 63);
        boot.putShort(26, (short) 255);
        boot.putInt(28, (int) hiddenSectors);
        boot.putInt(32, (int) layout.totalSectors);
        boot.putInt(36, (int) layout.fatSectors);
        boot.putInt(44, 2);
        boot.putShort(48, (short) 1);
        boot.putShort(50, (short) 6);
        boot.put(64, (byte) 0x80);
        // The extended boot signature marks the volume ID, label and type fields that follow as
        // present.
        boot.put(66, (byte) 0x29);
        boot.putInt(67, volumeId);
        for (int i = 0; i < 11; i++) {
            boot.put(71 + i, labelBytes[i]);
        }
        byte[] type = "FAT32   ".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < 8; i++) {
            boot.put(82 + i, type[i]);
        }
        boot.put(510, (byte) 0x55).put(511, (byte) 0xAA);

        ByteBuffer info = ByteBuffer.allocate(sectorSize).order(ByteOrder.LITTLE_ENDIAN);
        // FSInfo holds lead and structure signatures, the free cluster count, a next-free hint and
        // a trail signature.
        info.putInt(0, 0x41615252);
        info.putInt(484, 0x61417272);
        // Cluster 2 holds the root directory.
        info.putInt(488, (int) (layout.clusterCount - 1));
        // The next-free hint is 3 because cluster 2 is already taken by the root directory.
        info.putInt(492, 3);
        info.putInt(508, 0xAA550000);

        // Boot sector and FSInfo go to sectors 0 and 1 and again to 6 and 7, matching the backup
        // sector number stored at byte 50.
        writeAt(device, startBlock, 0, boot.array());
        writeAt(device, startBlock, sectorSize, info.array());
        writeAt(device, startBlock, 6L * sectorSize, boot.array());
        writeAt(device, startBlock, 7L * sectorSize, info.array());
        progress.invoke(0.1f);

        long fatBytes = layout.fatSectors * sectorSize;
        byte[] firstFatSector = new byte[sectorSize];
        ByteBuffer fatStart = ByteBuffer.wrap(firstFatSector).order(ByteOrder.LITTLE_ENDIAN);
        // Entries 0 and 1 are reserved, and entry 2 ends the root directory's one-cluster chain.
        fatStart.putInt(0, 0x0FFFFFF8);
        fatStart.putInt(4, 0x0FFFFFFF);
        fatStart.putInt(8, 0x0FFFFFFF);
        for (int copy = 0; copy < 2; copy++) {
            // The two copies lie back to back after the reserved sectors; each is zeroed whole
            // before its first sector is written, reporting 0.5 and then 0.9.
            long fatOffset = (long) layout.reservedSectors * sectorSize + copy * fatBytes;
            zeroAt(device, startBlock, fatOffset, fatBytes);
            writeAt(device, startBlock, fatOffset, firstFatSector);
            progress.invoke(0.1f + 0.4f * (copy + 1));
        }

        int clusterBytes = layout.sectorsPerCluster * sectorSize;
        byte[] root = new byte[clusterBytes];
        if (!stored.isEmpty()) {
            // The label entry is the space-padded 11-byte name with attribute 0x08 at byte 11;
            // with no label the cluster stays all zeros, an empty directory.
            System.arraycopy(labelBytes, 0, root, 0, 11);
            root[11] = 0x08;
        }
        // Cluster 2 is the first cluster after the reserved area and both FATs.
        writeAt(device, startBlock, ((long) layout.reservedSectors + 2L * layout.fatSectors) * sectorSize, root);
        progress.invoke(1.0f);
    }

    // ---- ext4 ----

    /** Checks an ext4 label: at most 16 bytes of UTF-8. */
    public static byte[] ext4Label(String label) {
        // The limit counts bytes, so a label with multi-byte characters holds fewer than 16
        // characters.
        byte[] bytes = label.trim().getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 16) {
            throw new IllegalArgumentException("An ext4 label holds at most 16 bytes: " + label);
        }
        return bytes;
    }

    /**
     * Formats the region as ext4 with 4096-byte blocks, 256-byte inodes, 64-byte group descriptors,
     * extents, metadata checksums and a journal in inode 8; the root directory holds lost+found.
     * The inode tables of groups after the first are flagged as not yet initialised unless zeroed.
     */
    public static void formatExt4(RawBlockDevice device, long startBlock, long regionBytes, String label, boolean zeroed, Function1 progress) {
        byte[] labelBytes = ext4Label(label);
        // Everything is written at multiples of 4096 bytes, so device blocks must divide 4096 for
        // writeAt to accept the writes: 512 and 4096 pass, 1536 does not.
        if (4096 % device.getBlockSize() != 0) {
            throw new IllegalArgumentException("ext4 needs device blocks that divide 4096");
        }
        Ext4Layout layout = ImageWriter.computeExt4Layout(regionBytes);
        int groups = layout.groups;
        int ipg = layout.inodesPerGroup;
        int descriptorBlocks = layout.descriptorBlocks;
        int tableBlocks = layout.inodeTableBlocks;
        // Seconds since the epoch, used for every timestamp written below.
        int now = (int) (System.currentTimeMillis() / 1000);

        byte[] uuid = new byte[16];
        ImageWriter.RANDOM.nextBytes(uuid);
        // Random (version 4) UUID.
        uuid[6] = (byte) (uuid[6] & 0x0F | 0x40);
        uuid[8] = (byte) (uuid[8] & 0x3F | 0x80);
        // This seed from the UUID feeds the descriptor, bitmap and other metadata checksums below;
        // the superblock's own checksum starts from -1 instead.
        int seed = Crc32c.crc32c(uuid, -1, 0, 16);

        // Group 0: superblock, descriptors, two bitmaps, inode table, then the root and
        // lost+found blocks and the journal.
        long metaBlocks0 = 1 + descriptorBlocks;
        // With 1 descriptor block and a 512-block inode table: bitmaps at blocks 2 and 3, table at
        // 4 to 515, root at 516, lost+found at 517 and the journal from 518.
        long rootBlock = metaBlocks0 + 2 + tableBlocks;
        long lostFoundBlock = rootBlock + 1;
        long journalBlock = rootBlock + 2;
        int journalBlocks = layout.journalBlocks;

        byte[] table0 = new byte[tableBlocks * 4096];
        byte[] rootInode = ImageWriter.buildBootSector(0x41ED, 3, 4096, now, single(rootBlock, 1));
        byte[] lostFoundInode = ImageWriter.buildBootSector(0x41C0, 2, 4096, now, single(lostFoundBlock, 1));
        ImageWriter.writeUpcaseChecksum(seed, 2, table0, rootInode);
        ImageWriter.writeUpcaseChecksum(seed, 11, table0, lostFoundInode);
        byte[] journalInode = null;
        // With no journal blocks no journal inode is built, and the superblock's journal fields
        // and the journal superblock write below are skipped.
        if (journalBlocks > 0) {
            journalInode = ImageWriter.buildBootSector(0x8180, 1, (long) journalBlocks * 4096, now, single(journalBlock, journalBlocks));
            ImageWriter.writeUpcaseChecksum(seed, 8, table0, journalInode);
        }
        // Root's "." and ".." are both inode 2, and lost+found's ".." points back to it.
        List rootEntries = new ArrayList();
        rootEntries.add(new Triple(2, ".", 2));
        rootEntries.add(new Triple(2, "..", 2));
        rootEntries.add(new Triple(11, "lost+found", 2));
        List lostFoundEntries = new ArrayList();
        lostFoundEntries.add(new Triple(11, ".", 2));
        lostFoundEntries.add(new Triple(2, "..", 2));
        byte[] rootDir = ImageWriter.buildSecondaryRecords(seed, 2, rootInode, rootEntries);
        byte[] lostFoundDir = ImageWriter.buildSecondaryRecords(seed, 11, lostFoundInode, lostFoundEntries);

        // Descriptors and bitmaps.
        byte[] descriptors = new byte[descriptorBlocks * 4096];
        ByteBuffer gdt = ByteBuffer.wrap(descriptors).order(ByteOrder.LITTLE_ENDIAN);
        long freeBlocksTotal = 0;
        List<Pair> bitmapWrites = new ArrayList<>();
        for (int g = 0; g < groups; g++) {
            long first = Ext4Layout.groupFirstBlock(g);
            // The last group may be short: with 40000 blocks, group 1 has 7232, and its bits from
            // 7232 to 32767 are set below so those blocks are never handed out.
            long groupBlocks = Math.min(32768L, layout.blocks - first);
            // Only groups with a superblock copy reserve it and the descriptor blocks; other
            // groups start directly with their block bitmap.
            long meta = Ext4Layout.hasSuperblockBackup(g) ? 1 + descriptorBlocks : 0;
            long blockBitmap = first + meta;
            long inodeBitmap = blockBitmap + 1;
            long inodeTable = blockBitmap + 2;
            // Group 0 also holds the root and lost+found blocks and the whole journal.
            long used = meta + 2 + tableBlocks + (g == 0 ? 2 + journalBlocks : 0);
            byte[] blockBits = new byte[4096];
            for (int bit = 0; bit < used; bit++) {
                ImageWriter.setBit(bit, blockBits);
            }
            for (int bit = (int) groupBlocks; bit < 32768; bit++) {
                ImageWriter.setBit(bit, blockBits);
            }
            byte[] inodeBits = new byte[4096];
            // Group 0's first 11 inodes, up to lost+found, are in use; the bits past
            // inodesPerGroup are padding and are set as used.
            int usedInodes = g == 0 ? 11 : 0;
            for (int bit = 0; bit < usedInodes; bit++) {
                ImageWriter.setBit(bit, inodeBits);
            }
            for (int bit = ipg; bit < 32768; bit++) {
                ImageWriter.setBit(bit, inodeBits);
            }
            bitmapWrites.add(new Pair(blockBitmap, blockBits));
            bitmapWrites.add(new Pair(inodeBitmap, inodeBits));

            long freeBlocks = groupBlocks - used;
            freeBlocksTotal += freeBlocks;
            int at = g * 64;
            ByteBuffer d = ByteBuffer.wrap(descriptors, at, 64).slice().order(ByteOrder.LITTLE_ENDIAN);
            d.putInt(0, (int) blockBitmap);
            d.putInt(32, (int) (blockBitmap >>> 32));
            d.putInt(4, (int) inodeBitmap);
            d.putInt(36, (int) (inodeBitmap >>> 32));
            d.putInt(8, (int) inodeTable);
            d.putInt(40, (int) (inodeTable >>> 32));
            // Counts wider than 16 bits are split into a low half at the first offset and a high
            // half at the second.
            ImageWriter.putSplitShort(d, 12, 44, freeBlocks);
            ImageWriter.putSplitShort(d, 14, 46, ipg - usedInodes);
            // The two directories, root and lost+found, both live in group 0.
            ImageWriter.putSplitShort(d, 16, 48, g == 0 ? 2 : 0);
            // INODE_UNINIT for groups without inodes, INODE_ZEROED where the table is all zeros.
            int flags = (g == 0 || zeroed ? 4 : 0) | (g == 0 ? 0 : 1);
            d.putShort(18, (short) flags);
            ImageWriter.putSplitShort(d, 28, 50, ipg - usedInodes);
            ImageWriter.putSplitShort(d, 24, 56, Crc32c.crc32c(blockBits, seed, 0, 4096));
            // The inode bitmap checksum covers only ipg / 8 bytes, the bits that stand for real
            // inodes.
            ImageWriter.putSplitShort(d, 26, 58, Crc32c.crc32c(inodeBits, seed, 0, ipg / 8));
            // raw is copied before offset 30 is written, so the checksum is taken with its own
            // field still zero; the group number in little-endian goes in first, and only the low
            // 16 bits are kept.
            byte[] raw = Arrays.copyOfRange(descriptors, at, at + 64);
            int crc = Crc32c.crc32c(raw, Crc32c.crc32c(Crc32c.toLittleEndianBytes(g), seed, 0, 4), 0, 64);
            d.putShort(30, (short) (crc & 0xFFFF));
        }
        // The 11 inodes marked used in group 0.
        long freeInodes = (long) groups * ipg - 11;

        // Superblock.
        ByteBuffer sb = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        // 64-bit counts keep their low half at the usual offset and their high half at 0x150 or
        // 0x158.
        sb.putInt(0, groups * ipg);
        sb.putInt(4, (int) layout.blocks);
        sb.putInt(0x150, (int) (layout.blocks >>> 32));
        sb.putInt(12, (int) freeBlocksTotal);
        sb.putInt(0x158, (int) (freeBlocksTotal >>> 32));
        sb.putInt(16, (int) freeInodes);
        sb.putInt(20, 0);
        // Block and cluster size are stored as shifts of 1024: 2 gives 4096.
        sb.putInt(24, 2);
        sb.putInt(28, 2);
        sb.putInt(32, 32768);
        sb.putInt(36, 32768);
        sb.putInt(40, ipg);
        sb.putInt(48, now);
        sb.putShort(54, (short) -1);
        sb.putShort(56, (short) 0xEF53);
        sb.putShort(58, (short) 1);
        sb.putShort(60, (short) 1);
        sb.putInt(64, now);
        sb.putInt(76, 1);
        sb.putInt(84, 11);
        sb.putShort(88, (short) 256);
        // The compat flag 0x4 is set only when a journal was built.
        sb.putInt(92, journalBlocks > 0 ? 0x4 : 0);
        sb.putInt(96, 0x2 | 0x40 | 0x80);
        sb.putInt(100, 0x1 | 0x2 | 0x20 | 0x40 | 0x400);
        for (int i = 0; i < 16; i++) {
            sb.put(104 + i, uuid[i]);
        }
        for (int i = 0; i < labelBytes.length; i++) {
            sb.put(120 + i, labelBytes[i]);
        }
        if (journalInode != null) {
            sb.putInt(0xE0, 8);
            // Backup of the journal inode's block map and size.
            sb.put(0xFD, (byte) 1);
            // The journal inode's 60-byte block map, from byte 40 of the inode, and its size are
            // copied into the superblock's backup fields.
            for (int i = 0; i < 60; i++) {
                sb.put(0x10C + i, journalInode[40 + i]);
            }
            sb.putInt(0x10C + 60, 0);
            sb.putInt(0x10C + 64, journalBlocks * 4096);
        }
        byte[] hashSeed = new byte[16];
        ImageWriter.RANDOM.nextBytes(hashSeed);
        for (int i = 0; i < 16; i++) {
            sb.put(0xEC + i, hashSeed[i]);
        }
        sb.put(0xFC, (byte) 1);
        sb.putShort(0xFE, (short) 64);
        sb.putInt(0x108, now);
        sb.putShort(0x15C, (short) 32);
        sb.putShort(0x15E, (short) 32);
        sb.put(0x175, (byte) 1);

        // Writing: block 0 (with the superblock at 1024), descriptors, bitmaps, group 0's inode
        // table, the two directories and the journal superblock; then the backups.
        progress.invoke(0.05f);
        // Group 0's superblock and descriptors go into blocks 0 and 1.
        writeGroupSuperblock(device, startBlock, sb, 0, 0, descriptors);
        for (Pair write : bitmapWrites) {
            writeAt(device, startBlock, (Long) write.getFirst() * 4096, (byte[]) write.getSecond());
        }
        progress.invoke(0.3f);
        // Group 0's inode table starts right after its two bitmaps.
        writeAt(device, startBlock, (metaBlocks0 + 2) * 4096, table0);
        writeAt(device, startBlock, rootBlock * 4096, rootDir);
        writeAt(device, startBlock, lostFoundBlock * 4096, lostFoundDir);
        if (journalBlocks > 0) {
            // The journal superblock is big-endian, unlike the rest, and records 4096-byte blocks,
            // the journal length, a first log block and sequence of 1, the file system UUID and
            // one user.
            ByteBuffer journal = ByteBuffer.allocate(4096).order(ByteOrder.BIG_ENDIAN);
            journal.putInt(0, 0xC03B3998);
            journal.putInt(4, 4);
            journal.putInt(12, 4096);
            journal.putInt(16, journalBlocks);
            journal.putInt(20, 1);
            journal.putInt(24, 1);
            for (int i = 0; i < 16; i++) {
                journal.put(48 + i, uuid[i]);
            }
            journal.putInt(64, 1);
            writeAt(device, startBlock, journalBlock * 4096, journal.array());
        }
        progress.invoke(0.6f);
        // Backups are written after all of group 0; groups without a superblock copy get no
        // descriptors either.
        for (int g = 1; g < groups; g++) {
            if (Ext4Layout.hasSuperblockBackup(g)) {
                writeGroupSuperblock(device, startBlock, sb, g, Ext4Layout.groupFirstBlock(g), descriptors);
            }
        }
        progress.invoke(1.0f);
    }

    /**
     * One extent as a (start block, block count) pair.
     */
    private static List single(long start, int length) {
        List extents = new ArrayList();
        extents.add(new Pair(start, length));
        return extents;
    }

    /** Writes the superblock copy of a group (with its group number and checksum) and the descriptors. */
    private static void writeGroupSuperblock(RawBlockDevice device, long startBlock, ByteBuffer superblock, int group, long firstBlock, byte[] descriptors) {
        // A copy is changed, so the group number and checksum never alter the shared superblock
        // that later backups start from.
        ByteBuffer copy = ByteBuffer.wrap(Arrays.copyOf(superblock.array(), 1024)).order(ByteOrder.LITTLE_ENDIAN);
        copy.putShort(90, (short) group);
        // The checksum covers the first 1020 bytes with the group number already set, so each copy
        // carries its own.
        copy.putInt(1020, Crc32c.crc32c(copy.array(), -1, 0, 1020));
        byte[] block = new byte[4096];
        // Group 0 keeps its superblock at byte 1024; a backup starts its group's first block.
        System.arraycopy(copy.array(), 0, block, group == 0 ? 1024 : 0, 1024);
        // The whole 4096-byte block is written, so in group 0 the 1024 bytes before the superblock
        // become zeros.
        writeAt(device, startBlock, firstBlock * 4096, block);
        // The descriptors always go into the next block, matching the 1 + descriptorBlocks that
        // every backup group reserves.
        writeAt(device, startBlock, (firstBlock + 1) * 4096, descriptors);
    }
}
