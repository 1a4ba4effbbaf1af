/*
 * Builds raw ext4 records: buildBootSector fills a 256-byte inode with up to four extents,
 * writeUpcaseChecksum stamps that inode's checksum and copies it into the inode table, and
 * buildSecondaryRecords lays out a 4096-byte checksummed directory block. Both checksums chain
 * CRC32C from checksumSeed over the inode number, then over the inode's generation word at offset
 * 100, then over the payload. The inode must therefore be complete before either checksum is
 * taken. computeExt4Layout derives the block, group, inode and journal sizing from the byte size
 * alone.
 */
package volume.format;

import app.ext4.Crc32c;
import app.util.Hashes;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

/**
 * Builds raw ext4 structures (inodes, directory blocks) and computes the ext4 layout.
 */
public abstract class ImageWriter {

	public static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Builds a 4096-byte directory block from (inode, name, file type) entries,
	 * ending in a checksum tail entry.
	 */
	public static byte[] buildSecondaryRecords(int checksumSeed, int inodeNumber, byte[] inode, List entries) {
		byte[] block = new byte[4096];
		ByteBuffer buffer = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
		Iterator iterator = entries.iterator();
		int index = 0;
		int offset = 0;
		while (iterator.hasNext()) {
			Triple entry = (Triple) iterator.next();
			int entryInode = ((Number) entry.getFirst()).intValue();
			String name = (String) entry.getSecond();
			int fileType = ((Number) entry.getThird()).intValue();
			byte[] nameBytes = name.getBytes(Charsets.UTF_8);
			int length;
			// The last entry stretches to the checksum tail.
			if (index == CollectionsKt.getLastIndex(entries)) {
				// 4084 is 4096 minus the 12-byte tail written below, so the entries always fill
				// the block up to the tail with no gap.
				length = 4084 - offset;
			} else {
				// The record takes 8 header bytes plus the name, rounded up to a multiple of 4. A
				// 5-byte name gives (5+11)/4*4 = 16, and a 4-byte name gives 12.
				length = (nameBytes.length + 11) / 4 * 4;
			}
			// Record layout: inode number at +0, record length at +4, name length byte at +6, type
			// byte at +7, name bytes from +8. With an empty list the loop writes nothing and the
			// block holds only the tail.
			buffer.putInt(offset, entryInode);
			buffer.putShort(offset + 4, (short) length);
			block[offset + 6] = (byte) nameBytes.length;
			block[offset + 7] = (byte) fileType;
			System.arraycopy(nameBytes, 0, block, offset + 8, nameBytes.length);
			offset += length;
			index++;
		}
		// Tail record: length 12 at 4088, inode number and name length left zero, and byte 0xDE at
		// 4091.
		buffer.putShort(4088, (short) 12);
		block[4091] = -34;
		// The owning inode's generation word at offset 100 is hashed right after the inode number.
		int generation = ByteBuffer.wrap(inode).order(ByteOrder.LITTLE_ENDIAN).getInt(100);
		int[] table = Crc32c.crcTable;
		int crc = Crc32c.crc32c(Crc32c.toLittleEndianBytes(inodeNumber), checksumSeed, 0, 4);
		// The CRC covers bytes 0 to 4083, which includes all entries and the first 8 tail bytes
		// but not the checksum slot at 4092.
		buffer.putInt(4092, Crc32c.crc32c(block, Crc32c.crc32c(Crc32c.toLittleEndianBytes(generation), crc, 0, 4), 0, 4084));
		return block;
	}

	/**
	 * Stores the inode checksum into the inode and copies the inode into its
	 * slot of the inode table.
	 */
	public static final void writeUpcaseChecksum(int checksumSeed, int inodeNumber, byte[] inodeTable, byte[] inode) {
		ByteBuffer buffer = ByteBuffer.wrap(inode).order(ByteOrder.LITTLE_ENDIAN);
		int[] table = Crc32c.crcTable;
		int crc = Crc32c.crc32c(Crc32c.toLittleEndianBytes(inodeNumber), checksumSeed, 0, 4);
		// Hashes the whole inode array, including the checksum slots at 124 and 130, so those
		// slots hold whatever the inode already had when this is called.
		int checksum = Crc32c.crc32c(inode, Crc32c.crc32c(Crc32c.toLittleEndianBytes(buffer.getInt(100)), crc, 0, 4), 0, inode.length);
		// Stores the low 16 bits of the checksum at 124 and the high 16 bits at 130.
		buffer.putShort(124, (short) (0xffff & checksum));
		buffer.putShort(130, (short) (checksum >>> 16));
		// Inode numbers start at 1: inode 1 goes to byte 0 and inode 3 to byte 512. The table must
		// hold at least inodeNumber * 256 bytes.
		System.arraycopy(inode, 0, inodeTable, (inodeNumber - 1) * 256, 256);
	}

	/**
	 * Builds a 256-byte extent-mapped inode; extents are (start block, length) pairs.
	 */
	public static byte[] buildBootSector(int mode, int linkCount, long size, int timestamp, List extents) {
		byte[] record = new byte[256];
		ByteBuffer buffer = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN);
		int index = 0;
		buffer.putShort(0, (short) mode);
		// The 64-bit size is split: the low 32 bits go at 4 and the high 32 bits at 108.
		buffer.putInt(4, (int) size);
		buffer.putInt(108, (int) (size >>> 32));
		buffer.putInt(8, timestamp);
		buffer.putInt(12, timestamp);
		buffer.putInt(16, timestamp);
		buffer.putInt(144, timestamp);
		buffer.putShort(26, (short) linkCount);

		Iterator iterator = extents.iterator();
		long totalBlocks = 0L;
		while (iterator.hasNext()) {
			totalBlocks += (long) ((Number) ((Pair) iterator.next()).getSecond()).intValue();
		}
		// Block count in 512-byte units: each 4096-byte block counts as 8, so extents totalling 10
		// blocks store 80.
		buffer.putInt(28, (int) (totalBlocks * 8));
		buffer.putInt(32, 524288);
		buffer.putShort(40, (short) -3318);
		// Extent header at 40: the entry count goes at 42 and the capacity, 4, at 44.
		buffer.putShort(42, (short) extents.size());
		buffer.putShort(44, (short) 4);

		Iterator extentIterator = extents.iterator();
		int logicalBlock = 0;
		while (extentIterator.hasNext()) {
			Pair extent = (Pair) extentIterator.next();
			long start = ((Number) extent.getFirst()).longValue();
			int length = ((Number) extent.getSecond()).intValue();
			// An extent may cover at most 32768 blocks, and the inode has room for only four
			// extents; breaking either limit throws. The check runs inside the loop, so an empty
			// list passes.
			if (length > 32768 || extents.size() > 4) {
				throw new IllegalArgumentException("Failed requirement.".toString());
			}
			// Each entry takes 12 bytes from offset 52: the logical start, the length, the high 16
			// bits of the physical start, then the low 32 bits. Logical starts accumulate, so the
			// extents (100,10) and (500,5) map logical blocks 0 and 10.
			int entryOffset = index * 12;
			buffer.putInt(entryOffset + 52, logicalBlock);
			buffer.putShort(entryOffset + 56, (short) length);
			buffer.putShort(entryOffset + 58, (short) (int) (start >>> 32));
			buffer.putInt(entryOffset + 60, (int) start);
			logicalBlock += length;
			index++;
		}
		buffer.putShort(128, (short) 32);
		return record;
	}

	public static Ext4Layout computeExt4Layout(long totalBytes) {
		// Requires at least 16 MiB; the message reports whole MiB, because totalBytes >> 20 drops
		// the remainder.
		if (totalBytes < 16777216L) {
			throw new IllegalArgumentException(("ext4 needs at least 16 MiB; this volume has " + (totalBytes >> 20) + " MiB").toString());
		}

		// Counts whole 4096-byte blocks, so a partial trailing block is ignored; the limit is 2^47
		// blocks.
		long blocks = totalBytes / 4096;
		if (blocks >= 140737488355328L) {
			throw new IllegalArgumentException("volume too large for ext4".toString());
		}

		int descriptorBlocks;
		int inodeTableBlocks;
		int journalBlocks;
		Ext4Layout layout;
		// Drop a trailing group that is too small to hold its own metadata.
		while (true) {
			long blocksPerGroup = 32768;
			int groups = (int) Hashes.scaleSum(blocks, blocksPerGroup, 1L, blocksPerGroup);
			int journal = 16384;
			long inodeTarget = totalBytes / 16384;
			long groupCount = groups;
			// Targets one inode per 16384 bytes of volume, divided among the groups through
			// Hashes.scaleSum, then rounds up to a multiple of 16 and clamps to 16..32768.
			int inodesPerGroup = RangesKt.coerceIn(((int) Hashes.scaleSum(inodeTarget, groupCount, 1L, groupCount) + 15) / 16 * 16, 16, 32768);
			// A group descriptor takes 64 bytes, so 100 groups need (6400+4095)/4096 = 2 blocks.
			// Inodes take 256 bytes, 16 per block.
			descriptorBlocks = (groups * 64 + 4095) / 4096;
			inodeTableBlocks = inodesPerGroup * 256 / 4096;
			// Journal size by volume size: none below 2048 blocks, 1024 below 32768, 4096 below
			// 262144, 8192 below 524288, and otherwise the 16384 set above.
			if (blocks < 2048L) {
				journal = 0;
			} else if (blocks < 32768L) {
				journal = 1024;
			} else if (blocks < 262144L) {
				journal = 4096;
			} else if (blocks < 524288L) {
				journal = 8192;
			}
			journalBlocks = journal;
			// The layout is rebuilt on every pass, so the one returned matches the final, possibly
			// trimmed, block count.
			layout = new Ext4Layout(blocks, groups, inodesPerGroup, descriptorBlocks, inodeTableBlocks, journalBlocks);

			int lastGroup = groups - 1;
			// A volume with a single group is never trimmed.
			if (lastGroup <= 0) {
				break;
			}
			int lastGroupBlocks = (int) Math.min(32768L, blocks - Ext4Layout.groupFirstBlock(lastGroup));
			int overhead;
			if (Ext4Layout.hasSuperblockBackup(lastGroup)) {
				overhead = descriptorBlocks + 1;
			} else {
				overhead = 0;
			}
			overhead += 2;
			// The last group needs 2 bitmap blocks, its inode table and 50 spare blocks, plus a
			// superblock and the descriptors when it carries a backup. If it is smaller, the
			// volume is cut back to that group's first block and the loop recomputes with one
			// group fewer.
			if (lastGroupBlocks >= overhead + inodeTableBlocks + 50) {
				break;
			}
			blocks = Ext4Layout.groupFirstBlock(lastGroup);
		}

		long firstGroupBlocks = (int) Math.min(32768L, blocks - Ext4Layout.groupFirstBlock(0));
		long firstBlock = Ext4Layout.groupFirstBlock(0);
		if (Ext4Layout.hasSuperblockBackup(0)) {
			descriptorBlocks++;
		} else {
			descriptorBlocks = 0;
		}

		// Checks that group 0 can hold its superblock area, the descriptors, 2 bitmap blocks, the
		// inode table, 2 more blocks and the journal. The descriptorBlocks adjustment above feeds
		// only this check, because layout was built before it.
		if (firstGroupBlocks - (firstBlock + descriptorBlocks + 2L + inodeTableBlocks + 2L - Ext4Layout.groupFirstBlock(0)) - journalBlocks < 0L) {
			throw new IllegalArgumentException("volume too small for an ext4 journal".toString());
		}
		return layout;
	}

	public static void putSplitShort(ByteBuffer buffer, int offsetLow, int offsetHigh, long value) {
		// Writes bits 0–15 of value at offsetLow and bits 16–31 at offsetHigh; any higher bits are
		// dropped.
		buffer.putShort(offsetLow, (short) value);
		buffer.putShort(offsetHigh, (short) (value >>> 16));
	}

	/** Sets the given bit in a bitmap. */
	public static void setBit(int bit, byte[] bitmap) {
		// Selects byte bit/8 and bit bit%8, counting from the least significant end: bit 10 sets
		// 0x04 in byte 1.
		int index = bit >>> 3;
		bitmap[index] = (byte) (1 << (bit & 7) | bitmap[index]);
	}

}
