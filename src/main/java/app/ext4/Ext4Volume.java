package app.ext4;

import vfs.VeraFile;
import vfs.VolumeHandle;

import app.midefen.otgmaster.block.RawBlockDevice;

import app.fs.cache.BlockDevice;

import files.Ext4Files;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

import java.io.IOException;
import app.fs.FilesystemProbe;
import app.fs.cache.LoaderTask;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Objects;

/**
 * An ext4 volume on a raw block device. On-disk fields are little-endian. Filesystem block numbers
 * become device block numbers by multiplying by blockSize / device block size.
 */
public final class Ext4Volume implements VolumeHandle {
    public final RawBlockDevice device;
    /**
     * The superblock starts 1024 bytes into the volume whatever the block size.
     */
    public final long superblockOffset = 1024L;
    public final int blockSize;          // bytes, e.g. 4096
    public final int groupSize;          // inodes per block group
    public final int blocksPerGroup;
    public final int inodeSize;
    public final int descriptorSize;
    public final long descriptorTableBlock;
    public final FilesystemProbe lock = new FilesystemProbe(28);

    // Non-null while the volume must not be written; the text says why.
    public volatile String readOnlyReason;


    /**
     * The journal loads through a LoaderTask bound to this volume; getJournal reads it.
     */
    private final Lazy journal = LazyKt.lazy(new LoaderTask(12, this));

    /**
     * Values are stored as given, without checks. A null readOnlyReason leaves the volume
     * writable.
     */
    public Ext4Volume(BlockDevice device, int blockSize, int groupSize, int blocksPerGroup, int inodeSize, int descriptorSize, long descriptorTableBlock, String label, long blockCount, long reservedBlocks, int checksumSeed, boolean hasMetadataChecksums, String readOnlyReason, boolean cleanUnmount, boolean hasExtents) {
        this.device = device;
        this.blockSize = blockSize;
        this.groupSize = groupSize;
        this.blocksPerGroup = blocksPerGroup;
        this.inodeSize = inodeSize;
        this.descriptorSize = descriptorSize;
        this.descriptorTableBlock = descriptorTableBlock;
        this.label = label;
        this.blockCount = blockCount;
        this.reservedBlocks = reservedBlocks;
        this.checksumSeed = checksumSeed;
        this.hasMetadataChecksums = hasMetadataChecksums;
        this.cleanUnmount = cleanUnmount;
        this.hasExtents = hasExtents;
        this.readOnlyReason = readOnlyReason;
    }

    public final String label;

    // Volume size in filesystem blocks.
    public final long blockCount;
    public final long reservedBlocks;
    // Seed for the inode checksums.
    public final int checksumSeed;
    // When set, inode and superblock writes carry checksums.
    public final boolean hasMetadataChecksums;
    public final boolean cleanUnmount;
    public final boolean hasExtents;


    @Override
    public final VeraFile root() {
        // Inode 2 is the ext4 root directory.
        return Ext4Files.readInode(this, 2L, "/", null);
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final long getVolumeSize() {
        // Example: 262144 blocks × 4096 bytes = 1073741824 bytes.
        return blockCount * (long) this.blockSize;
    }

    // Bytes counted by the superblock's 64-bit field at offsets 12 (low half) and 344 (high half).
    @Override
    public final long getFreeSpace() {
        byte[] sb = readSuperblock();
        ByteBuffer buffer = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        // The mask stops a low half with its top bit set from sign-extending over the high half.
        long freeLo = buffer.getInt(12) & 0xffffffffL;
        long freeHi = buffer.getInt(344) & 0xffffffffL;
        long free = (freeHi << 32) | freeLo;
        return free * this.blockSize;
    }


    // CRC32C over body, seeded with the inode number and the generation stored in inodeData.
    public final int metadataChecksum(long inodeNumber, byte[] inodeData, byte[] body) {
        ByteBuffer bb = ByteBuffer.wrap(inodeData);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The generation is read from offset 100 of inodeData.
        int generation = bb.getInt(100);

        // Only the low 32 bits of the inode number are hashed, as 4 little-endian bytes.
        byte[] bufNum = Crc32c.toLittleEndianBytes((int) (inodeNumber & 0xFFFFFFFFL));
        int crc = Crc32c.crc32c(bufNum, this.checksumSeed, 0, 4);

        byte[] bufGen = Crc32c.toLittleEndianBytes(generation);
        crc = Crc32c.crc32c(bufGen, crc, 0, 4);

        // writeInode builds the same seed, number, generation and body chain; the two must stay in
        // step.
        return Crc32c.crc32c(body, crc, 0, body.length);
    }



    //accessor
    public final BlockAllocator getJournal() {
        // The cast throws ClassCastException if the loaded value is not a BlockAllocator.
        return (BlockAllocator) journal.getValue();
    }

    // true when the volume is read-only only because its journal wasn't replayed
    public final boolean needsJournalRecovery() {
        String readOnlyReason = this.readOnlyReason;
        // This matches the exact message text, so any place that sets this reason must use the
        // same wording.
        return Objects.equals(readOnlyReason, "its journal needs recovery because it was not unmounted cleanly. Repair it from the drive's card, or check it on a computer (e2fsck).") && !this.cleanUnmount;
    }



    // Block number of the inode table for the group that holds the given inode.
    public final long getInodeBlockNumber(long inodeNumber) {
        long inodeIndex = inodeNumber - 1L; // 0-based index
        long blockGroup = inodeIndex / groupSize;   // which group the inode lives in
        // Byte offset of the group's descriptor, counted from block descriptorTableBlock. Example:
        // blockSize 4096, descriptorTableBlock 0, descriptorSize 64, group 70 gives 4480, so block 1,
        // byte 384.
        long gdEntryOffset = (descriptorTableBlock * blockSize) + (blockGroup * (long) descriptorSize);
        long gdBlockNo = gdEntryOffset / blockSize;
        int gdByteOffset = (int) (gdEntryOffset % blockSize);

        byte[] gdBlock = readBlock(gdBlockNo);
        ByteBuffer gdb = ByteBuffer.wrap(gdBlock).order(ByteOrder.LITTLE_ENDIAN);
        // Descriptor bytes 8-11 hold the low 32 bits of the inode table block.
        long inodeTableLo = (long) gdb.getInt(gdByteOffset + 8) & 0xffffffffL;
        long inodeTableHi = 0;
        // Descriptors of 44 bytes or more also hold the high 32 bits of the block number.
        int MIN_64BIT_DESC_SIZE = 44;
        if (descriptorSize >= MIN_64BIT_DESC_SIZE) {
            // Bytes 40-43 hold the high 32 bits.
            inodeTableHi = (long) gdb.getInt(gdByteOffset + 40) & 0xffffffffL;
        }
        return (inodeTableHi << 32) | inodeTableLo;
    }


    // Sets bit 0 of the superblock state field again after markJournalDirty cleared it.
    public final synchronized void markJournalClean() {
        // Does nothing unless markJournalDirty ran first, so repeated calls are harmless.
        if (!this.journalActive) {
            return;
        }
        byte[] sb = readSuperblock();
        ByteBuffer wrap = ByteBuffer.wrap(sb);
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        wrap.order(byteOrder).putShort(58, (short) (ByteBuffer.wrap(sb).order(byteOrder).getShort(58) | 1));
        // Passing false means this throws while the volume is read-only.
        writeSuperblock(sb, false);
        // The flag changes only after the write succeeds, so a failed write can be retried.
        this.journalActive = false;
    }

    // Clears bit 0 of the superblock state field while the volume is being written.
    public final synchronized void markJournalDirty() {
        if (this.journalActive) {
            return;
        }
        byte[] sb = readSuperblock();
        ByteBuffer wrap = ByteBuffer.wrap(sb);
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        wrap.order(byteOrder).putShort(58, (short) (ByteBuffer.wrap(sb).order(byteOrder).getShort(58) & 0xfffe));
        writeSuperblock(sb, false);
        // The flag is set only after the write succeeds.
        this.journalActive = true;
    }

    public volatile boolean journalActive;


    public final synchronized JournalReplayResult replayJournal() throws IOException {
        // Replay is refused unless the volume is read-only for exactly the journal reason and was
        // not unmounted cleanly.
        if (!needsJournalRecovery()) throw new IllegalStateException("the journal does not need replaying".toString());
        // If replay throws, readOnlyReason keeps the journal reason and the volume stays
        // read-only.
        JournalReplayResult summary = JournalReplay.replayJournal(this);
        // Replay is done; only volumes without extents stay read-only.
        this.readOnlyReason = this.hasExtents ? null : "it is ext2/ext3 (no extents), which this app reads but cannot yet write without creating files Linux would report as damaged.";
        return summary;
    }


    // Reads one filesystem block, given its on-disk block number.
    public final byte[] readBlock(long blockNumber) {
        // Assumes blockSize is a whole multiple of the device block size. Example: 4096 / 512 = 8,
        // so block 10 starts at device block 80.
        int sectorsPerBlock = (int) (blockSize / (long) device.getBlockSize());
        long deviceBlock = blockNumber * (long) sectorsPerBlock;
        return device.readBlocks(deviceBlock, sectorsPerBlock);
    }


    // Reads the on-disk bytes of the given inode.
    public final byte[] readFileBlock(long inodeNumber) {
        // Inode numbers start at 1.
        long inodeIndex = inodeNumber - 1L;
        long indexInGroup = inodeIndex % groupSize;
        long blockNumber = getInodeBlockNumber(inodeNumber);
        // Byte offset of the inode from the start of the volume.
        long offset = blockNumber * blockSize + indexInGroup * (long) inodeSize;

        long deviceBlockSize = (long) device.getBlockSize();
        long firstBlock = offset / deviceBlockSize;
        long lastByte = offset + inodeSize - 1;
        long lastBlock = lastByte / deviceBlockSize;
        // Device blocks covering the inode. Example: offset 4480, inodeSize 256, 512-byte device
        // blocks give blocks 8 to 9, so 2 blocks.
        int count = (int) (lastBlock - firstBlock + 1);

        byte[] blocks = device.readBlocks(firstBlock, count);

        int offsetWithin = (int) (offset % deviceBlockSize);

        // Slices exactly inodeSize bytes out of the covering blocks.
        return ArraysKt.copyOfRange(blocks, offsetWithin, offsetWithin + inodeSize);
    }


    // Reads the 1024-byte superblock at superblockOffset, rounding the read out to whole device blocks.
    public final byte[] readSuperblock() {
        int blockSize = device.getBlockSize();
        long firstBlock = superblockOffset / blockSize;               // 2 for 512-byte, 0 for 4096
        int offsetWithin = (int) (superblockOffset % blockSize);      // 0 for 512-byte, 1024 for 4096

        int totalBytes = offsetWithin + 1024;
        int count = (totalBytes + blockSize - 1) / blockSize;         // round up to whole blocks

        byte[] read = device.readBlocks(firstBlock, count);
        // If the device returns less than offsetWithin + 1024 bytes, the copy stops at the end of
        // what was read.
        return ArraysKt.copyOfRange(read, offsetWithin, Math.min(offsetWithin + 1024, read.length));
    }


    // Adds to the 64-bit free-block counter at offsets 12/344, never going below zero.
    public final void addFreeBlocks(int added) {
        byte[] sb = readSuperblock();
        ByteBuffer wrap = ByteBuffer.wrap(sb);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        long freeLo = wrap.getInt(12) & 0xffffffffL;
        long freeHi = wrap.getInt(344) & 0xffffffffL;
        long free = (freeHi << 32) | freeLo;
        // Reads and rewrites the whole superblock on each call.
        long updated = RangesKt.coerceAtLeast(free + added, 0L);
        // The sum is split back into its low half at 12 and high half at 344.
        wrap.putInt(12, (int) (updated & 0xffffffffL));
        wrap.putInt(344, (int) ((updated >>> 32) & 0xffffffffL));
        // Throws while the volume is read-only.
        writeSuperblock(sb, false);
    }


    // Adds to the 32-bit free-inode counter at offset 16, never going below zero.
    public final void addFreeInodes(int added) {
        byte[] sb = readSuperblock();
        ByteBuffer wrap = ByteBuffer.wrap(sb);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        long free = wrap.getInt(16) & 0xffffffffL;
        long updated = RangesKt.coerceAtLeast(free + added, 0L);
        wrap.putInt(16, (int) (updated & 0xffffffffL));
        // Throws while the volume is read-only.
        writeSuperblock(sb, false);
    }


    public final void writeBlock(long blockNumber, byte[] data) throws IOException {
        // The size check comes first, so a wrong size is reported even on a read-only volume.
        if (data.length != this.blockSize) {
            throw new IllegalArgumentException(("writeBlock: data must be exactly " + this.blockSize + " bytes").toString());
        }
        String path = this.readOnlyReason;
        if (path != null) {
            throw new IOException("ext4 volume is read-only: " + path);
        }
        // writeBlocks has no read-only check of its own; this method is the checked path.
        writeBlocks(blockNumber, data);
    }

    // Writes whole filesystem blocks of `data` starting at `blockNumber`.
    public final void writeBlocks(long blockNumber, byte[] data) {
        // Empty data is rejected along with partial blocks.
        if (data.length == 0 || data.length % this.blockSize != 0) {
            throw new IllegalArgumentException(("writeBlocks: " + data.length + " bytes is not a whole number of " + this.blockSize + "-byte blocks").toString());
        }
        long blocks = data.length / this.blockSize;
        // Example: blockCount 1000 rejects 2 blocks at 999, since 999 + 2 > 1000.
        if (blockNumber < 0 || blockNumber + blocks > this.blockCount) {
            throw new IllegalArgumentException(("writeBlocks: " + (data.length / this.blockSize) + " blocks at " + blockNumber + " run past the volume (" + blockCount + " blocks)").toString());
        }
        int sectorsPerBlock = (int) (this.blockSize / (long) this.device.getBlockSize());
        long deviceBlock = blockNumber * sectorsPerBlock;
        device.writeBlocks(deviceBlock, data);
    }



    public final void writeInode(long inodeNumber, byte[] data) {
        String reason = this.readOnlyReason;
        if (reason != null) {
            // sneakyThrow lets an IOException escape this method even though it declares none.
            throw sneakyThrow(new IOException("ext4 volume is read-only: " + reason));
        }
        if (this.hasMetadataChecksums) {
            // The checksum is computed with its own fields (124-125, 130-131) zeroed, then stored there.
            ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
            ByteBuffer inode = ByteBuffer.wrap(data).order(byteOrder);
            int generation = inode.getInt(100);
            // Offset 128 holds the inode's extra size; it is read only when the inode reaches that
            // far.
            int extraSize = data.length > 129 ? inode.getShort(128) & 0xffff : 0;
            // The high checksum half at 130-131 exists only when the extra size is at least 4.
            boolean hasHighChecksum = (data.length > 131) && (extraSize >= 4);
            // The checksum is computed on a copy with its fields zeroed, then stored into the
            // caller's own array.
            byte[] zeroed = Arrays.copyOf(data, data.length);
            zeroed[124] = 0;
            zeroed[125] = 0;
            if (hasHighChecksum) {
                zeroed[130] = 0;
                zeroed[131] = 0;
            }
            byte[] numberBytes = Crc32c.toLittleEndianBytes((int) (inodeNumber & 0xFFFFFFFFL));
            int crc = Crc32c.crc32c(numberBytes, this.checksumSeed, 0, 4);
            byte[] generationBytes = Crc32c.toLittleEndianBytes(generation);
            crc = Crc32c.crc32c(generationBytes, crc, 0, 4);
            int checksum = Crc32c.crc32c(zeroed, crc, 0, zeroed.length);
            ByteBuffer target = ByteBuffer.wrap(data).order(byteOrder);
            // The low 16 bits go at 124. Without the high field, only the low half is stored.
            target.putShort(124, (short) (checksum & 0xFFFF));
            if (hasHighChecksum) {
                target.putShort(130, (short) ((checksum >>> 16) & 0xFFFF));
            }
        }
        long inodeIndex = inodeNumber - 1L; // 0-based
        long indexInGroup = inodeIndex % groupSize;
        long blockNumber = getInodeBlockNumber(inodeNumber);
        long offset = blockNumber * blockSize + indexInGroup * (long) inodeSize;

        int deviceBlockSize = device.getBlockSize();
        long firstBlock = offset / deviceBlockSize;
        long blockSpan = (offset + inodeSize - 1) / deviceBlockSize - firstBlock + 1;
        int count = (int) blockSpan;
        byte[] read = device.readBlocks(firstBlock, count);
        // Read-modify-write: only this inode's bytes change.
        byte[] updated = Arrays.copyOf(read, read.length);

        int offsetWithin = (int) (offset % deviceBlockSize);
        // data must hold at least inodeSize bytes, or arraycopy throws.
        System.arraycopy(data, 0, updated, offsetWithin, inodeSize);

        // The whole covering device blocks are written, with neighbouring inodes carrying their
        // just-read bytes.
        device.writeBlocks(firstBlock, updated);
    }


    // Writes the superblock back, refreshing its checksum; the read-only check is skipped when skipReadOnlyCheck is set.
    public final void writeSuperblock(byte[] sb, boolean skipReadOnlyCheck) {
        if (!skipReadOnlyCheck) {
            String reason = this.readOnlyReason;
            if (reason != null) {
                throw sneakyThrow(new IOException("ext4 volume is read-only: " + reason));
            }
        }
        if (this.hasMetadataChecksums && sb.length >= 1024) {
            // CRC32C seeded with -1 over bytes 0-1019; the result is stored in the last 4 bytes,
            // 1020-1023.
            byte[] covered = ArraysKt.copyOfRange(sb, 0, 1020);
            int crc = Crc32c.crc32c(covered, -1, 0, covered.length);
            ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN).putInt(1020, crc);
        }

        int deviceBlockSize = device.getBlockSize();
        long firstBlock = superblockOffset / deviceBlockSize;
        int offsetWithin = (int) (superblockOffset % deviceBlockSize);
        // Example: a 4096-byte device gives first block 0, offset 1024, count 1. A 512-byte device
        // gives first block 2, offset 0, count 2.
        int count = ((offsetWithin + 1024 + deviceBlockSize - 1) / deviceBlockSize);

        byte[] read = device.readBlocks(firstBlock, count);
        byte[] rmwBuf = Arrays.copyOf(read, read.length);
        int room = rmwBuf.length - offsetWithin;
        int length = sb.length;
        // The copy is clamped to the room after offsetWithin in the read buffer.
        System.arraycopy(sb, 0, rmwBuf, offsetWithin, length > room ? room : length);
        // Device bytes outside the superblock, e.g. 0-1023 and 2048-4095 on a 4096-byte device,
        // are written back as read.
        device.writeBlocks(firstBlock, rmwBuf);
    }


    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so a checked exception passes through. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
