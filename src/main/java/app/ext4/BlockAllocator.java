/*
 * Allocates and frees blocks on an ext4 volume by editing each block group's on-disk block bitmap
 * and its group descriptor through Ext4Volume block reads and writes. allocate searches groups in
 * a wrap-around order from a hint and hands each range to allocateInGroup, which first calls
 * initGroupBitmaps so groups still flagged uninitialised get real bitmaps. freeBlocks reverses
 * this by clearing bits group by group. Each bitmap write is followed by rewriting the
 * descriptor's free count and bitmap checksum and, when metadata checksums are on, the
 * descriptor's own CRC-32C from Crc32c. Within this class the volume-wide free count changes only
 * in allocate and freeBlocks, and lastAllocated carries the end of one allocation into the next
 * search.
 */
package app.ext4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

import java.io.IOException;
import app.fs.cache.LoaderTask;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import util.MathUtils;

public final class BlockAllocator {
    public final Ext4Volume fs;
    /**
     * Number of block groups, from MathUtils.ceilDiv over blockCount and blocksPerGroup; it bounds
     * every group loop in allocate and initGroupBitmaps.
     */
    public final int groupCount;
    /**
     * Evaluated once, on the first getFirstBlock call; it is the block number of bit 0 in group 0,
     * and every group start and group index here is measured from it.
     */
    public final Lazy firstBlock;
    /**
     * One past the last block of the most recent successful allocation, or -1 before any; allocate
     * uses it as the hint when the caller's hint is out of range.
     */
    public volatile long lastAllocated;

    public BlockAllocator(Ext4Volume fs) {
        this.fs = fs;
        this.groupCount = (int) MathUtils.ceilDiv(fs.blockCount, fs.blocksPerGroup, 1L, fs.blocksPerGroup);
        this.firstBlock = LazyKt.lazy(new LoaderTask(11, this));
        this.lastAllocated = -1L;
    }

    /**
     * Allocates a single block and returns its number in a one-element list. A hint of -1 is below
     * the first block whenever that is not negative, so allocate falls back to continuing after
     * the last allocation.
     */
    public static ArrayList<Long> listBlocks(BlockAllocator blockAllocator) throws IOException {
        ArrayList<Long> arrayList = new ArrayList<>(1);
        for (long[] run : blockAllocator.allocate(-1L, 1)) {
            long length = run[1];
            for (long offset = 0; offset < length; offset++) {
                arrayList.add(Long.valueOf(run[0] + offset));
            }
        }
        return arrayList;
    }

    /**
     * Claims free blocks at bit offsets start up to end of one group. Each block goes into runs as
     * a {firstBlock, length} pair and lowers remaining.element by one. Does nothing once remaining.element is
     * zero.
     */
    public static final void allocateInGroup(Ref.IntRef remaining, BlockAllocator allocator, ArrayList runs, int group, int start, int end) throws IOException {
        // Returns at once when nothing is left to claim or the range is empty, e.g. the final
        // wrap-around call in allocate when startOffset is 0.
        if (remaining.element != 0 && start < end) {
            // Runs first so a group still flagged uninitialised gets real bitmaps written and its
            // flags cleared before the checks below.
            allocator.initGroupBitmaps(group);
            // Offset 12 holds the group's free-block count; at zero the bitmap is not read at all.
            int freeCount = allocator.readGroupShort(group, 12);
            if (freeCount == 0) {
                return;
            }
            // Groups still flagged BLOCK_UNINIT have no usable on-disk bitmap.
            if ((allocator.readGroupShort(group, 18) & 2) != 0) {
                return;
            }
            // Block bitmap location: low 32 bits at offset 0, high bits at 32 when the descriptor
            // is large enough.
            long bitmapBlock = allocator.readBlockNumber(group, 0, 32);
            Ext4Volume ext4Volume = allocator.fs;
            byte[] readBlock = ext4Volume.readBlock(bitmapBlock);
            // Edits go to a copy, so the array readBlock returned stays unchanged until writeBlock
            // stores the result.
            byte[] bitmap = Arrays.copyOf(readBlock, readBlock.length);
            long groupStart = ext4Volume.blocksPerGroup * (long) group + allocator.getFirstBlock();
            // Caps the scan at the caller's end, the group size and the bits one bitmap block
            // holds; 4096-byte blocks give 32768 bits.
            int limit = Math.min(end, Math.min(ext4Volume.blocksPerGroup, bitmap.length * 8));
            int allocated = 0;
            while (start < limit && remaining.element > 0) {
                // Block offset start maps to bit start & 7 of byte start >>> 3, so offset 13 is
                // bit 5 of byte 1.
                int byteIndex = start >>> 3;
                int bit = start & 7;
                // Skip bytes whose blocks are all in use.
                if (bit == 0 && bitmap[byteIndex] == -1) {
                    start += 8;
                    continue;
                }
                int mask = 1 << bit;
                byte current = bitmap[byteIndex];
                if ((current & mask) == 0) {
                    long block = start + groupStart;
                    // The last group can be shorter than blocksPerGroup; the scan stops at the
                    // volume end rather than hand out a block that does not exist.
                    if (block >= ext4Volume.blockCount) {
                        break;
                    }
                    bitmap[byteIndex] = (byte) (current | mask);
                    // Extends the previous run when this block directly follows it, so {100, 2}
                    // plus block 102 becomes {100, 3}; a run from the previous group can also grow
                    // this way because group starts are contiguous.
                    long[] lastRun = (long[]) CollectionsKt.lastOrNull(runs);
                    if (lastRun != null && lastRun[0] + lastRun[1] == block) {
                        lastRun[1] = lastRun[1] + 1L;
                    } else {
                        runs.add(new long[]{block, 1L});
                    }
                    allocated++;
                    remaining.element--;
                }
                start++;
            }
            // Disk is written only if something was claimed: the bitmap first, then the descriptor
            // block is re-read and rewritten with the new checksum and count.
            if (allocated > 0) {
                ext4Volume.writeBlock(bitmapBlock, bitmap);
                long blockSize = ext4Volume.blockSize;
                long tableOffset = ext4Volume.descriptorTableBlock * blockSize;
                int descriptorSize = ext4Volume.descriptorSize;
                // Byte position of this group's descriptor, split into the block holding it and
                // the offset inside that block; the descriptor must lie wholly inside that block
                // or ByteBuffer.wrap throws.
                long position = (long) group * descriptorSize + tableOffset;
                long descriptorBlock = position / blockSize;
                int offsetInBlock = (int) (position % blockSize);
                byte[] readBlock2 = ext4Volume.readBlock(descriptorBlock);
                byte[] table = Arrays.copyOf(readBlock2, readBlock2.length);
                ByteBuffer descriptor = ByteBuffer.wrap(table, offsetInBlock, descriptorSize).slice().order(ByteOrder.LITTLE_ENDIAN);
                allocator.writeBlockBitmapChecksum(descriptor, bitmap);
                int newFreeCount = freeCount - allocated;
                // Lowered by the number claimed here and clamped at zero, so the 16-bit field
                // never wraps; -1 would otherwise be stored as 65535.
                descriptor.putShort(12, (short) (newFreeCount < 0 ? 0 : newFreeCount));
                if (ext4Volume.hasMetadataChecksums) {
                    // The checksum field is zeroed before hashing so its old value does not feed
                    // the new one; the CRC starts from the volume seed, runs over the group
                    // number's four little-endian bytes and then the whole descriptor, and its low
                    // 16 bits are stored.
                    descriptor.putShort(30, (short) 0);
                    byte[] raw = ArraysKt.copyOfRange(table, offsetInBlock, descriptorSize + offsetInBlock);
                    descriptor.putShort(30, (short) (Crc32c.crc32c(raw, Crc32c.crc32c(Crc32c.toLittleEndianBytes(group), ext4Volume.checksumSeed, 0, 4), 0, raw.length) & 65535));
                }
                ext4Volume.writeBlock(descriptorBlock, table);
            }
        }
    }

    /**
     * Sets the bit for block in a group's bitmap and counts it in used.element. Blocks outside the group
     * starting at groupStart are ignored. Bits already set are not counted again, so overlapping
     * metadata ranges add up correctly.
     */
    public static final void markUsed(long groupStart, BlockAllocator blockAllocator, byte[] bitmap, Ref.IntRef used, long block) {
        long offset = block - groupStart;
        if (offset < 0 || offset >= blockAllocator.fs.blocksPerGroup) {
            return;
        }
        // offset is below blocksPerGroup here, so it fits an int and is the bit index within this
        // group's bitmap.
        int bitIndex = (int) offset;
        int byteIndex = bitIndex / 8;
        byte current = bitmap[byteIndex];
        int mask = 1 << (bitIndex % 8);
        if ((current & mask) != 0) {
            return;
        }
        bitmap[byteIndex] = (byte) (mask | current);
        used.element++;
    }

    public final ArrayList<long[]> allocate(long hint, int count) throws IOException {
        // A negative count throws IllegalArgumentException; zero returns an empty list without
        // touching the disk.
        if (count < 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        ArrayList<long[]> arrayList = new ArrayList<>();
        if (count == 0) {
            return arrayList;
        }
        // An out-of-range hint continues after the last allocation, or starts at the first block.
        if (hint >= this.fs.blockCount || getFirstBlock() > hint) {
            long last = this.lastAllocated;
            // When lastAllocated equals blockCount, as right after claiming the final block, it
            // fails the range test and the search restarts at the first block.
            hint = (getFirstBlock() <= last && last < this.fs.blockCount) ? this.lastAllocated : getFirstBlock();
        }
        // Splits the hint into a group and a bit offset: with first block 0 and 32768 blocks per
        // group, hint 70000 is group 2, offset 4464.
        int startGroup = (int) ((hint - getFirstBlock()) / this.fs.blocksPerGroup);
        int startOffset = (int) ((hint - getFirstBlock()) % this.fs.blocksPerGroup);
        // Countdown shared by every allocateInGroup call; each claimed block lowers it, and later
        // calls return at once once it reaches zero.
        Ref.IntRef remaining = new Ref.IntRef();
        remaining.element = count;
        // Wrap-around search: the start group from the hint's offset, later groups, earlier
        // groups, then the start group's head. With 4 groups and a hint at offset 100 of group 2
        // the order is group 2 [100, end), 3, 0, 1, group 2 [0, 100).
        allocateInGroup(remaining, this, arrayList, startGroup, startOffset, this.fs.blocksPerGroup);
        for (int group = startGroup + 1; group < this.groupCount; group++) {
            allocateInGroup(remaining, this, arrayList, group, 0, this.fs.blocksPerGroup);
        }
        for (int group = 0; group < startGroup; group++) {
            allocateInGroup(remaining, this, arrayList, group, 0, this.fs.blocksPerGroup);
        }
        allocateInGroup(remaining, this, arrayList, startGroup, 0, startOffset);
        // Partial claims are released with adjustFreeCount false, because the volume-wide count
        // has not yet been lowered for them.
        if (remaining.element > 0) {
            freeBlocks(arrayList, false);
            throw new IOException("Ext4: out of usable blocks. Need " + count + ", got " + (count - remaining.element) + ". Groups still flagged BLOCK_UNINIT are skipped because their on-disk bitmap is not initialised, so the volume's reported free space is not all reachable yet.");
        }
        // The volume-wide count drops by the full request only after every block was found.
        this.fs.addFreeBlocks(-count);
        long[] lastRun = (long[]) CollectionsKt.last(arrayList);
        // One past the end of the last run in search order, which after wrapping around need not
        // be the highest block claimed.
        this.lastAllocated = lastRun[1] + lastRun[0];
        return arrayList;
    }

    /**
     * Clears the bitmap bit of each block in the {firstBlock, length} runs and raises each touched
     * group's free count. Offsets are gathered per group first, so each group's bitmap and
     * descriptor are read and written once. With adjustFreeCount true the volume-wide count rises
     * by the bits actually cleared.
     */
    public final void freeBlocks(List runs, boolean adjustFreeCount) throws IOException {
        Pair[] pairs = new Pair[0];
        // Starts empty; the TreeMap keeps groups ascending, so groups are updated from the lowest
        // up.
        TreeMap treeMap = new TreeMap();
        MapsKt.putAll(treeMap, pairs);
        // Collect the offsets of the freed blocks per group.
        Iterator runIterator = runs.iterator();
        while (true) {
            boolean hasNext = runIterator.hasNext();
            Ext4Volume ext4Volume = this.fs;
            if (!hasNext) {
                break;
            }
            long[] run = (long[]) runIterator.next();
            long block = run[0];
            long end = run[1] + block;
            while (block < end) {
                // Same split as in allocate, so a run crossing a group boundary is spread over two
                // map entries.
                Integer group = Integer.valueOf((int) ((block - getFirstBlock()) / ext4Volume.blocksPerGroup));
                Object offsets = treeMap.get(group);
                if (offsets == null) {
                    offsets = new ArrayList();
                    treeMap.put(group, offsets);
                }
                ((Collection) offsets).add(Integer.valueOf((int) ((block - getFirstBlock()) % ext4Volume.blocksPerGroup)));
                block++;
            }
        }
        int freed = 0;
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            Integer groupKey = (Integer) entry.getKey();
            List offsets = (List) entry.getValue();
            int group = groupKey.intValue();
            long bitmapBlock = readBlockNumber(group, 0, 32);
            Ext4Volume ext4Volume = this.fs;
            byte[] readBlock = ext4Volume.readBlock(bitmapBlock);
            byte[] bitmap = Arrays.copyOf(readBlock, readBlock.length);
            Iterator offsetIterator = offsets.iterator();
            int cleared = 0;
            while (offsetIterator.hasNext()) {
                int offset = ((Number) offsetIterator.next()).intValue();
                int byteIndex = offset / 8;
                int mask = 1 << (offset % 8);
                byte current = bitmap[byteIndex];
                // Only set bits count, so freeing an already free block or the same block twice
                // does not inflate the free counts.
                if ((current & mask) != 0) {
                    bitmap[byteIndex] = (byte) (current & (~mask));
                    cleared++;
                }
            }
            // Groups where no bit changed are not written back.
            if (cleared != 0) {
                ext4Volume.writeBlock(bitmapBlock, bitmap);
                long blockSize = ext4Volume.blockSize;
                long tableOffset = ext4Volume.descriptorTableBlock * blockSize;
                int descriptorSize = ext4Volume.descriptorSize;
                long position = ((long) group * descriptorSize) + tableOffset;
                long descriptorBlock = position / blockSize;
                int offsetInBlock = (int) (position % blockSize);
                byte[] readBlock2 = ext4Volume.readBlock(descriptorBlock);
                byte[] table = Arrays.copyOf(readBlock2, readBlock2.length);
                ByteBuffer order = ByteBuffer.wrap(table, offsetInBlock, descriptorSize).slice().order(ByteOrder.LITTLE_ENDIAN);
                writeBlockBitmapChecksum(order, bitmap);
                // Raised by the bits cleared, read unsigned; there is no clamp here, so the sum is
                // truncated to 16 bits on store.
                order.putShort(12, (short) ((order.getShort(12) & 65535) + cleared));
                if (ext4Volume.hasMetadataChecksums) {
                    order.putShort(30, (short) 0);
                    byte[] raw = ArraysKt.copyOfRange(table, offsetInBlock, offsetInBlock + descriptorSize);
                    byte[] littleEndianBytes = Crc32c.toLittleEndianBytes(group);
                    order.putShort(30, (short) (Crc32c.crc32c(raw, Crc32c.crc32c(littleEndianBytes, this.fs.checksumSeed, 0, 4), 0, raw.length) & 65535));
                }
                ext4Volume.writeBlock(descriptorBlock, table);
                freed += cleared;
            }
        }
        if (freed <= 0 || !adjustFreeCount) {
            return;
        }
        this.fs.addFreeBlocks(freed);
    }

    public final long getFirstBlock() {
        // The first call evaluates the lazy value; later calls reuse it.
        return ((Number) this.firstBlock.getValue()).longValue();
    }

    /**
     * Builds real bitmaps for a group whose descriptor still carries uninitialised flags, writes
     * them where the descriptor points and clears each flag it handled, so the group afterwards
     * reads like any other. A group with neither flag is left alone.
     */
    public final void initGroupBitmaps(int group) throws IOException {
        int flags = readGroupShort(group, 18);
        // Bit 0: INODE_UNINIT, bit 1: BLOCK_UNINIT.
        if ((flags & 3) == 0) {
            return;
        }
        Ext4Volume ext4Volume = this.fs;
        ByteBuffer superblock = ByteBuffer.wrap(ext4Volume.readSuperblock()).order(ByteOrder.LITTLE_ENDIAN);
        // Superblock fields: the reserved GDT block count at 206 and the read-only compatible
        // feature flags at 100, whose bit 0 is sparse_super.
        int reservedGdtBlocks = superblock.getShort(206) & 65535;
        boolean sparseSuper = (superblock.getInt(100) & 1) != 0;
        int inodeUninit = flags & 1;
        int checksumSeed = ext4Volume.checksumSeed;
        boolean hasMetadataChecksums = ext4Volume.hasMetadataChecksums;
        long descriptorTableBlock = ext4Volume.descriptorTableBlock;
        int inodesPerGroup = ext4Volume.groupSize;
        int blockSize = ext4Volume.blockSize;
        int descriptorSize = ext4Volume.descriptorSize;
        if (inodeUninit != 0) {
            byte[] inodeBitmap = new byte[blockSize];
            int bitCount = blockSize * 8;
            // Bits past the last inode of the group are always set.
            for (int bit = inodesPerGroup; bit < bitCount; bit++) {
                inodeBitmap[bit / 8] |= 1 << (bit % 8);
            }
            ext4Volume.writeBlock(readBlockNumber(group, 4, 36), inodeBitmap);
            long blockSizeLong = blockSize;
            long position = (long) group * descriptorSize + descriptorTableBlock * blockSizeLong;
            long descriptorBlock = position / blockSizeLong;
            int offsetInBlock = (int) (position % blockSizeLong);
            byte[] readBlock = ext4Volume.readBlock(descriptorBlock);
            byte[] table = Arrays.copyOf(readBlock, readBlock.length);
            ByteBuffer descriptor = ByteBuffer.wrap(table, offsetInBlock, descriptorSize).slice().order(ByteOrder.LITTLE_ENDIAN);
            writeInodeBitmapChecksum(descriptor, inodeBitmap);
            // Every inode of the group is free, so the free-inode count at offset 14 becomes the
            // full group size and INODE_UNINIT is cleared.
            descriptor.putShort(14, (short) inodesPerGroup);
            descriptor.putShort(18, (short) (descriptor.getShort(18) & (~1)));
            if (hasMetadataChecksums) {
                descriptor.putShort(30, (short) 0);
                byte[] raw = ArraysKt.copyOfRange(table, offsetInBlock, offsetInBlock + descriptorSize);
                descriptor.putShort(30, (short) (Crc32c.crc32c(raw, Crc32c.crc32c(Crc32c.toLittleEndianBytes(group), checksumSeed, 0, 4), 0, raw.length) & 65535));
            }
            ext4Volume.writeBlock(descriptorBlock, table);
        }
        if ((flags & 2) != 0) {
            // The new bitmap starts all free; markUsed then sets each metadata block lying in this
            // group and counts it in used.
            byte[] blockBitmap = new byte[blockSize];
            long groupStart = ext4Volume.blocksPerGroup * (long) group + getFirstBlock();
            int blocksPerGroup = ext4Volume.blocksPerGroup;
            Ref.IntRef used = new Ref.IntRef();
            int totalGroups = this.groupCount;
            reserve:
            {
                // With sparse_super only groups 0, 1 and powers of 3, 5 and 7 hold superblock backups.
                if (sparseSuper && group != 0 && group != 1) {
                    int[] bases = {3, 5, 7};
                    int index = 0;
                    while (true) {
                        if (index >= 3) {
                            break reserve;
                        }
                        int base = bases[index];
                        int power = base;
                        // Raises base until it reaches or passes group: group 9 hits 3 then 9 and
                        // matches, so its range is reserved; group 10 overshoots to 27, 25 and 49,
                        // so break reserve skips the marking.
                        while (power < group) {
                            power *= base;
                        }
                        if (power == group) {
                            break;
                        }
                        index++;
                    }
                }
                // Superblock, group descriptor table and reserved GDT blocks.
                long lastReserved = MathUtils.ceilDiv((long) totalGroups * descriptorSize, blockSize, 1L, blockSize) + reservedGdtBlocks;
                // Offsets 0 through lastReserved inclusive are marked, so lastReserved 256 marks
                // 257 blocks starting at groupStart.
                if (0L <= lastReserved) {
                    long offset = 0L;
                    while (true) {
                        markUsed(groupStart, this, blockBitmap, used, groupStart + offset);
                        if (offset == lastReserved) {
                            break;
                        }
                        offset += 1L;
                    }
                }
            }
            // Blocks in one inode table, from inodesPerGroup times inodeSize over the block size.
            long inodeTableBlocks = MathUtils.ceilDiv((long) inodesPerGroup * ext4Volume.inodeSize, blockSize, 1L, blockSize);
            // Checks the metadata of every group, not just this one: markUsed drops blocks outside
            // this group, so any other group's bitmaps or inode table placed here are still
            // counted.
            for (int other = 0; other < totalGroups; other++) {
                markUsed(groupStart, this, blockBitmap, used, readBlockNumber(other, 0, 32));
                markUsed(groupStart, this, blockBitmap, used, readBlockNumber(other, 4, 36));
                long inodeTable = readBlockNumber(other, 8, 40);
                for (long offset = 0L; offset < inodeTableBlocks; offset += 1L) {
                    markUsed(groupStart, this, blockBitmap, used, inodeTable + offset);
                }
            }
            // Blocks past the end of the volume are never usable.
            for (long block = ext4Volume.blockCount; block < groupStart + blocksPerGroup; block += 1L) {
                markUsed(groupStart, this, blockBitmap, used, block);
            }
            ext4Volume.writeBlock(readBlockNumber(group, 0, 32), blockBitmap);
            long blockSizeLong = blockSize;
            long position = (long) group * descriptorSize + descriptorTableBlock * blockSizeLong;
            long descriptorBlock = position / blockSizeLong;
            int offsetInBlock = (int) (position % blockSizeLong);
            byte[] readBlock = ext4Volume.readBlock(descriptorBlock);
            byte[] table = Arrays.copyOf(readBlock, readBlock.length);
            ByteBuffer descriptor = ByteBuffer.wrap(table, offsetInBlock, descriptorSize).slice().order(ByteOrder.LITTLE_ENDIAN);
            writeBlockBitmapChecksum(descriptor, blockBitmap);
            // Free count is the group size minus the blocks marked, including the tail past the
            // volume end, so a short last group never reports those blocks as free.
            descriptor.putShort(12, (short) (blocksPerGroup - used.element));
            // Clears BLOCK_UNINIT, after which allocateInGroup reads this bitmap.
            descriptor.putShort(18, (short) (descriptor.getShort(18) & (~2)));
            if (hasMetadataChecksums) {
                descriptor.putShort(30, (short) 0);
                byte[] raw = ArraysKt.copyOfRange(table, offsetInBlock, descriptorSize + offsetInBlock);
                descriptor.putShort(30, (short) (Crc32c.crc32c(raw, Crc32c.crc32c(Crc32c.toLittleEndianBytes(group), checksumSeed, 0, 4), 0, raw.length) & 65535));
            }
            ext4Volume.writeBlock(descriptorBlock, table);
        }
    }

    public final long readBlockNumber(int group, int lowOffset, int highOffset) {
        // Joins two unsigned 32-bit halves: with 32-byte descriptors and highOffset 32, 36 exceeds
        // 32, so the high half is 0.
        long low = readGroupInt(group, lowOffset);
        // The high half is only present in 64-byte descriptors.
        return ((this.fs.descriptorSize >= highOffset + 4 ? readGroupInt(group, highOffset) : 0L) << 32) | low;
    }

    public final long readGroupInt(int group, int fieldOffset) {
        Ext4Volume ext4Volume = this.fs;
        long tableBlock = ext4Volume.descriptorTableBlock;
        long blockSize = ext4Volume.blockSize;
        // Locates the descriptor: with table block 1, 4096-byte blocks and 64-byte descriptors,
        // group 70 sits at byte 8576, which is block 2, offset 384. The field is masked to an
        // unsigned value.
        long position = ((long) group * ext4Volume.descriptorSize) + tableBlock * blockSize;
        long descriptorBlock = position / blockSize;
        int offsetInBlock = (int) (position % blockSize);
        byte[] readBlock = ext4Volume.readBlock(descriptorBlock);
        return ByteBuffer.wrap(readBlock).order(ByteOrder.LITTLE_ENDIAN).getInt(offsetInBlock + fieldOffset) & 4294967295L;
    }

    /**
     * Same lookup as readGroupInt for a 16-bit field, returned unsigned in 0 to 65535.
     */
    public final int readGroupShort(int group, int fieldOffset) {
        Ext4Volume ext4Volume = this.fs;
        long tableBlock = ext4Volume.descriptorTableBlock;
        long blockSize = ext4Volume.blockSize;
        long position = ((long) group * ext4Volume.descriptorSize) + tableBlock * blockSize;
        long descriptorBlock = position / blockSize;
        int offsetInBlock = (int) (position % blockSize);
        byte[] readBlock = ext4Volume.readBlock(descriptorBlock);
        return ByteBuffer.wrap(readBlock).order(ByteOrder.LITTLE_ENDIAN).getShort(offsetInBlock + fieldOffset) & 65535;
    }

    /**
     * Stores the CRC-32C of the first length bytes of bitmap, seeded with the volume seed, into
     * the descriptor buffer; does nothing without metadata checksums.
     */
    public final void writeBitmapChecksum(ByteBuffer byteBuffer, byte[] bitmap, int length, int lowOffset, int highOffset) {
        Ext4Volume ext4Volume = this.fs;
        if (!ext4Volume.hasMetadataChecksums) {
            return;
        }
        byte[] covered = ArraysKt.copyOfRange(bitmap, 0, length);
        int crc = Crc32c.crc32c(covered, ext4Volume.checksumSeed, 0, covered.length);
        byteBuffer.putShort(lowOffset, (short) (crc & 65535));
        // The high half only fits in 64-byte descriptors.
        if (ext4Volume.descriptorSize >= 64) {
            byteBuffer.putShort(highOffset, (short) ((crc >>> 16) & 65535));
        }
    }

    public final void writeBlockBitmapChecksum(ByteBuffer byteBuffer, byte[] bitmap) {
        // Covers blocksPerGroup / 8 bytes, 4096 for 32768 blocks, capped by the bitmap's size;
        // checksum halves go to offsets 24 and 56.
        writeBitmapChecksum(byteBuffer, bitmap, Math.min(bitmap.length, this.fs.blocksPerGroup / 8), 24, 56);
    }

    public final void writeInodeBitmapChecksum(ByteBuffer byteBuffer, byte[] bitmap) {
        // Covers groupSize bits rounded up to whole bytes, so 8193 inodes give 1025 bytes;
        // checksum halves go to offsets 26 and 58.
        writeBitmapChecksum(byteBuffer, bitmap, Math.min(bitmap.length, (this.fs.groupSize + 7) / 8), 26, 58);
    }
}
