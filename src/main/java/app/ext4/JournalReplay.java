package app.ext4;

import app.privolia.WriteProtectedException;
import app.text.StringFormatter;

import files.Ext4Files;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.CharsKt;

import util.MathUtils;

/**
 * Replay of an ext4 volume's internal JBD2 journal, and the journal block helpers it uses.
 */
public abstract class JournalReplay {

    /**
     * Returns a copy, so callers may patch the bytes (zeroing checksums, restoring the magic)
     * without changing the array readBlock returned.
     */
    public static final byte[] readJournalBlock(Ext4Volume volume, Ext4File journal, long journalBlock) throws IOException {
        byte[] block = volume.readBlock(mapJournalBlock(journal, journalBlock));
        return Arrays.copyOf(block, block.length);
    }

    /**
     * Rebuilds the ext4 superblock free-block and free-inode totals from the group descriptors,
     * then writes the superblock. All fields are little-endian.
     */
    public static void recomputeSuperblockCounts(Ext4Volume volume) {
        byte[] sb = volume.readSuperblock();
        ByteBuffer sbBuffer = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        // Clears the bit with value 4 in the incompatible-feature word at offset 96 (the
        // needs-recovery flag in ext4).
        sbBuffer.putInt(96, sbBuffer.getInt(96) & -5);

        int blockGroupCount = (int) MathUtils.ceilDiv(volume.blockCount, volume.blocksPerGroup, 1, volume.blocksPerGroup);
        long freeBlocks = 0;
        long freeInodes = 0;

        for (int group = 0; group < blockGroupCount; group++) {
            long descriptorStart = volume.descriptorTableBlock * (long) volume.blockSize + (long) group * volume.descriptorSize;
            int offsetInBlock = (int) (descriptorStart % volume.blockSize);

            byte[] block = volume.readBlock(descriptorStart / volume.blockSize);
            ByteBuffer descriptorBuffer = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
            // Descriptors of 64 bytes or more carry high 16-bit halves of the counts at +44 and
            // +46; smaller ones have only the low halves at +12 and +14.
            boolean has64BitSize = volume.descriptorSize >= 64;

            long blocksLo = descriptorBuffer.getShort(offsetInBlock + 12) & 0xFFFFL;
            // The result is hi << 16 | lo. For example, hi 1 and lo 5 give 65541.
            freeBlocks += has64BitSize ? ((long) (descriptorBuffer.getShort(offsetInBlock + 44) & 0xFFFF) << 16) | blocksLo : blocksLo;

            long inodesLo = descriptorBuffer.getShort(offsetInBlock + 14) & 0xFFFFL;
            freeInodes += has64BitSize ? ((long) (descriptorBuffer.getShort(offsetInBlock + 46) & 0xFFFF) << 16) | inodesLo : inodesLo;
        }

        ByteBuffer updateBuffer = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        // The 64-bit free-block total is split: low 32 bits go to offset 12 and high 32 bits to
        // offset 344. The free-inode total at 16 has only 32 bits.
        updateBuffer.putInt(12, (int) (4294967295L & freeBlocks));
        updateBuffer.putInt(344, (int) (freeBlocks >>> 32));
        updateBuffer.putInt(16, (int) freeInodes);
        volume.writeSuperblock(sb, true);
    }

    /**
     * Replays the volume's internal ext4 (JBD2) journal in four passes: scan the log, collect
     * revokes, verify every copy that will be replayed, then write. No volume block is written
     * until the verify pass finishes, so a bad checksum or out-of-range target throws with the
     * volume untouched. Anything the code cannot handle is refused with WriteProtectedException.
     */
    public static JournalReplayResult replayJournal(Ext4Volume fs) throws IOException {
        ByteBuffer superblockBytes = ByteBuffer.wrap(fs.readSuperblock()).order(ByteOrder.LITTLE_ENDIAN);
        // Ext4 superblock fields, little-endian: the journal inode number at 224 (read unsigned)
        // and the external journal device at 228.
        long journalInodeNumber = superblockBytes.getInt(224) & 4294967295L;
        int journalDeviceNumber = superblockBytes.getInt(228);

        // Only an internal journal inode can be replayed; inode 0 or a nonzero device number is
        // rejected.
        if (journalInodeNumber == 0L || journalDeviceNumber != 0) {
            throw new WriteProtectedException("the journal is on another device", 0);
        } else {
            Ext4File journal = Ext4Files.readInode(fs, journalInodeNumber, "<journal>", null);
            // Journal block 0 is the journal superblock. Unlike the ext4 superblock, all journal
            // structures are big-endian.
            byte[] headerBlock = readJournalBlock(fs, journal, 0);
            ByteBuffer journalSuperblock = ByteBuffer.wrap(headerBlock).order(ByteOrder.BIG_ENDIAN);

            // Every journal metadata block starts with this magic value. Here it identifies the
            // journal superblock; in the scan loop a mismatch marks the end of the log.
            if (journalSuperblock.getInt(0) != -1069860456) {
                throw new WriteProtectedException("no journal superblock", 0);
            } else {
                int superblockType = journalSuperblock.getInt(4);
                // Only superblock types 3 and 4 are accepted. The incompatible-feature word at
                // offset 40 is read only for type 4 and is taken as 0 for type 3.
                if (superblockType != 3 && superblockType != 4) {
                    throw new WriteProtectedException("unknown journal superblock type " + superblockType);
                } else if (journalSuperblock.getInt(12) != fs.blockSize) {
                    throw new WriteProtectedException(StringFormatter.concat(journalSuperblock.getInt(12), fs.blockSize, "journal block size ", " is not the volume's "));
                } else {
                    // The geometry fields maxlen, first and start are read unsigned. Sequence
                    // stays a signed int and is compared only by equality or by subtraction.
                    long maxLen = journalSuperblock.getInt(16) & 4294967295L;
                    long firstLogBlock = journalSuperblock.getInt(20) & 4294967295L;
                    int sequence = journalSuperblock.getInt(24);
                    long start = journalSuperblock.getInt(28) & 4294967295L;

                    int incompatFeatures = superblockType == 4 ? journalSuperblock.getInt(40) : 0;
                    // The mask -32 keeps every bit above the low five. Bits 1, 2 (64-bit), 4, 8
                    // (csum v2) and 16 (csum v3) are tolerated; fast commit (32) or any higher bit
                    // refuses replay.
                    int unsupportedFeatures = incompatFeatures & -32;
                    if (unsupportedFeatures != 0) {
                        String featureName;
                        if ((incompatFeatures & 32) != 0) {
                            featureName = "fast commit";
                        } else {
                            CharsKt.checkRadix(16);
                            featureName = "feature 0x".concat(Integer.toString(unsupportedFeatures, 16));
                        }
                        throw new WriteProtectedException("the journal uses " + featureName + ", which this app does not replay");
                    } else {
                        boolean is64Bit = (incompatFeatures & 2) != 0;
                        boolean csumV3 = (incompatFeatures & 16) != 0;
                        boolean csumV2 = (incompatFeatures & 8) != 0;
                        boolean checksummed = csumV2 || csumV3;

                        long journalSize = journal.getSize();
                        // The log must lie inside the journal inode: 1 <= first < maxlen <= the
                        // block count derived from the inode size.
                        long jblocks = MathUtils.ceilDiv(journalSize, fs.blockSize, 1, fs.blockSize);
                        if (firstLogBlock < 1 || firstLogBlock >= maxLen || maxLen > jblocks) {
                            throw new WriteProtectedException("journal geometry first=" + firstLogBlock + " maxlen=" + maxLen + " does not fit its inode");
                        } else {
                            Ref.IntRef context = new Ref.IntRef();

                            if (checksummed) {
                                // Byte 80 holds the checksum algorithm; only 4 is accepted, as the
                                // error text says (crc32c).
                                int checksumType = headerBlock[80] & 0xFF;
                                if (checksumType != 4) {
                                    throw new WriteProtectedException(StringFormatter.concat(headerBlock[80], "journal checksum type ", " is not crc32c"));
                                }

                                // The stored checksum at 252 is zeroed while crc32c runs over the
                                // first 1024 bytes, then put back, so headerBlock still matches
                                // the on-disk bytes.
                                int storedChecksum = journalSuperblock.getInt(252);
                                journalSuperblock.putInt(252, 0);

                                int[] crc = Crc32c.crcTable;
                                int calculatedChecksum = Crc32c.crc32c(headerBlock, -1, 0, 1024);
                                journalSuperblock.putInt(252, storedChecksum);

                                if (calculatedChecksum != storedChecksum) {
                                    throw new WriteProtectedException("the journal superblock fails its checksum", 0);
                                }

                                // Seed for all later block checksums: crc32c over the 16 bytes at
                                // offset 48 of the journal superblock, starting from -1.
                                context.element = Crc32c.crc32c(headerBlock, -1, 48, 16);
                            }

                            // A start of 0 means the journal holds nothing to replay. The
                            // superblock counts are still recomputed, which also clears the flag
                            // bit at offset 96.
                            if (start == 0L) {
                                recomputeSuperblockCounts(fs);
                                return new JournalReplayResult(0, 0);
                            } else if (start < firstLogBlock || start >= maxLen) {
                                throw new WriteProtectedException("journal start " + start + " is outside the log (" + firstLogBlock + ".." + maxLen + ")");
                            } else {
                                // Descriptor tag size. csum v3 always gives 16. Otherwise it is 12
                                // + 2 for csum v2, minus 4 without 64-bit: plain 32-bit is 8 and
                                // csum v2 with 64-bit is 14.
                                int tagBytes = csumV3 ? 16 : (csumV2 ? 2 : 0) + 12 - (is64Bit ? 0 : 4);
                                // With checksums on, every descriptor and revoke block ends in a
                                // 4-byte checksum tail that holds no tags.
                                int trailerBytes = checksummed ? 4 : 0;

                                ArrayList allTransactions = new ArrayList();
                                PairBuffer pending = new PairBuffer(sequence);
                                long scanned = 0L;

                                // Caps the scan at maxlen + 1 blocks so a log that wraps onto
                                // itself cannot loop forever.
                                while (scanned++ <= maxLen) {
                                    byte[] logBlock = readJournalBlock(fs, journal, start);
                                    ByteBuffer logBuffer = ByteBuffer.wrap(logBlock).order(ByteOrder.BIG_ENDIAN);

                                    // The log ends at the first block without the magic or with a
                                    // sequence other than the expected one. Because that check is
                                    // sequence-based, stale blocks from older transactions are
                                    // ignored.
                                    if (logBuffer.getInt(0) != -1069860456 || logBuffer.getInt(8) != sequence) {
                                        break;
                                    }

                                    int blockType = logBuffer.getInt(4);
                                    int currentTagOffset;

                                    switch (blockType) {
                                        case 1:
                                            // Descriptor block. Its tags name the volume blocks
                                            // whose copies follow it in the log, one journal block
                                            // per tag, in tag order.
                                            if (checksummed && !verifyBlockChecksum(context, logBlock)) {
                                                throw new WriteProtectedException("descriptor block at journal block " + start + " fails its checksum");
                                            } else {
                                                // The first logged copy is the journal block right
                                                // after the descriptor. Each tag below then takes
                                                // the current position and advances it by one,
                                                // wrapping around the circular log.
                                                start = nextJournalBlock(maxLen, firstLogBlock, start);
                                                int tagOffset = 12;

                                                while (tagOffset + tagBytes <= logBlock.length - trailerBytes) {
                                                    long blockNrLow = logBuffer.getInt(tagOffset) & 4294967295L;
                                                    int flags;
                                                    int tagChecksum;
                                                    long blockNrHigh;

                                                    if (csumV3) {
                                                        flags = logBuffer.getInt(tagOffset + 4);
                                                        blockNrHigh = is64Bit ? logBuffer.getInt(tagOffset + 8) & 4294967295L : 0L;
                                                        tagChecksum = logBuffer.getInt(tagOffset + 12);
                                                    } else {
                                                        tagChecksum = logBuffer.getShort(tagOffset + 4) & 0xFFFF;
                                                        flags = logBuffer.getShort(tagOffset + 6) & 0xFFFF;
                                                        blockNrHigh = is64Bit ? logBuffer.getInt(tagOffset + 8) & 4294967295L : 0L;
                                                    }

                                                    long targetBlock = (blockNrHigh << 32) | blockNrLow;
                                                    // Extent is reused as a tag record. logicalStart
                                                    // holds the tag flags, length the tag checksum,
                                                    // physicalStart the target volume block, and
                                                    // physicalEnd the journal block holding the copy.
                                                    // The later passes read the fields this way.
                                                    pending.keys.add(new Extent(flags, tagChecksum, targetBlock, start));

                                                    start = nextJournalBlock(maxLen, firstLogBlock, start);
                                                    // a 16-byte UUID follows the tag unless it shares the previous one
                                                    tagOffset += tagBytes + ((flags & 2) == 0 ? 16 : 0);

                                                    // Flag 8 marks the descriptor's last tag; without
                                                    // it, parsing continues until the tags would overlap
                                                    // the checksum tail.
                                                    if ((flags & 8) != 0) {
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        case 2:
                                            // Commit block, with its checksum at offset 16
                                            // computed the same way as the journal superblock's. A
                                            // mismatch means the commit never completed, so the
                                            // pending transaction is dropped and the scan ends.
                                            if (checksummed) {
                                                ByteBuffer checksumBuffer = ByteBuffer.wrap(logBlock).order(ByteOrder.BIG_ENDIAN);
                                                int storedBlockChecksum = checksumBuffer.getInt(16);

                                                checksumBuffer.putInt(16, 0);
                                                int[] crcComp = Crc32c.crcTable;
                                                int recalculatedChecksum = Crc32c.crc32c(logBlock, context.element, 0, logBlock.length);
                                                checksumBuffer.putInt(16, storedBlockChecksum);

                                                if (recalculatedChecksum != storedBlockChecksum) {
                                                    // A break here leaves only the switch. Setting
                                                    // scanned past maxlen makes the while condition
                                                    // fail, which stops the scan.
                                                    scanned = maxLen + 1;
                                                    break;
                                                }
                                            }

                                            // A transaction counts only once its commit block is
                                            // seen. A descriptor or revoke without a later commit
                                            // stays in pending and is discarded when the scan
                                            // ends.
                                            allTransactions.add(pending);
                                            sequence += 1;
                                            pending = new PairBuffer(sequence);
                                            start = nextJournalBlock(maxLen, firstLogBlock, start);
                                            break;
                                        case 5:
                                            if (checksummed && !verifyBlockChecksum(context, logBlock)) {
                                                throw new WriteProtectedException("revoke block at journal block " + start + " fails its checksum");
                                            } else {
                                                // The count at offset 12 is the number of bytes used
                                                // including the 16-byte header. Records start at 16
                                                // and are 8 bytes with 64-bit, otherwise 4 bytes
                                                // read unsigned. The count must not reach into the
                                                // checksum tail.
                                                int revokeDataEnd = logBuffer.getInt(12);
                                                if (revokeDataEnd >= 16 && revokeDataEnd <= logBlock.length - trailerBytes) {
                                                    if (is64Bit) {
                                                        currentTagOffset = 16;
                                                        while (currentTagOffset + 8 <= revokeDataEnd) {
                                                            pending.values.add(logBuffer.getLong(currentTagOffset));
                                                            currentTagOffset += 8;
                                                        }
                                                    } else {
                                                        currentTagOffset = 16;
                                                        while (currentTagOffset + 4 <= revokeDataEnd) {
                                                            pending.values.add((long)logBuffer.getInt(currentTagOffset) & 4294967295L);
                                                            currentTagOffset += 4;
                                                        }
                                                    }

                                                    start = nextJournalBlock(maxLen, firstLogBlock, start);
                                                } else {
                                                    throw new WriteProtectedException("revoke block at journal block " + start + " is malformed");
                                                }
                                            }
                                            break;
                                        default:
                                            // Any other block type ends the scan; the transactions
                                            // committed so far are kept.
                                            scanned = maxLen + 1;
                                            break;
                                    }
                                }

                                // For each revoked block, the highest transaction sequence
                                // (txn.size) that revokes it.
                                HashMap latestVersion = new HashMap();
                                Iterator txnIt = allTransactions.iterator();

                                while (txnIt.hasNext()) {
                                    Object txnObj = txnIt.next();
                                    PairBuffer txn = (PairBuffer) txnObj;
                                    for (int i = 0; i < txn.values.size(); i += 1) {
                                        long revokedBlock = (Long) txn.values.get(i);
                                        Integer existingSequence = (Integer) latestVersion.get(revokedBlock);
                                        if (existingSequence == null) {
                                            latestVersion.put(revokedBlock, txn.size);
                                        } else {
                                            int sequenceDiff;
                                            // Comparing by subtraction keeps the order correct
                                            // when the 32-bit sequence wraps past
                                            // Integer.MAX_VALUE.
                                            sequenceDiff = txn.size - existingSequence;
                                            if (sequenceDiff > 0) {
                                                latestVersion.put(revokedBlock, txn.size);
                                            }
                                        }
                                    }
                                }

                                // Verify pass. It checks range and checksum for exactly the tags
                                // the write pass will replay, before anything is written.
                                Iterator txnIt2 = allTransactions.iterator();
                                while (txnIt2.hasNext()) {
                                    Object txnObj = txnIt2.next();
                                    PairBuffer txn = (PairBuffer) txnObj;
                                    for (int tagIndex = 0; tagIndex < txn.keys.size(); tagIndex += 1) {
                                        Extent extent = (Extent) txn.keys.get(tagIndex);
                                        Integer existingSequence = (Integer) latestVersion.get(extent.physicalStart);
                                        int sequenceDiff2 = txn.size;
                                        // A tag is replayed unless a revoke from the same or a
                                        // later transaction covers its block. For example, a
                                        // revoke in sequence 7 blocks tags from 5 to 7 but not a
                                        // tag from 8.
                                        if (existingSequence == null || existingSequence - sequenceDiff2 < 0) {
                                            long targetBlock = extent.physicalStart;
                                            if (targetBlock < 0 || targetBlock >= fs.blockCount) {
                                                throw new WriteProtectedException("journal transaction " + txn.size + " logs block " + extent.physicalStart + ", outside the volume");
                                            }

                                            if (checksummed) {
                                                byte[] copy = readJournalBlock(fs, journal, extent.physicalEnd);
                                                // The data checksum is crc32c seeded with the header
                                                // seed, continued over the transaction sequence as 4
                                                // big-endian bytes, then over the logged copy.
                                                byte[] sequenceBytes = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(txn.size).array();
                                                int[] crc32c = Crc32c.crcTable;
                                                int seededCrc = context.element;
                                                Intrinsics.checkNotNull(sequenceBytes);
                                                int subChecksum = Crc32c.crc32c(sequenceBytes, seededCrc, 0, sequenceBytes.length);

                                                int finalChecksum = Crc32c.crc32c(copy, subChecksum, 0, copy.length);
                                                // csum v3 tags store the full 32-bit checksum; csum
                                                // v2 tags store only the low 16 bits.
                                                if (csumV3) {
                                                    if (finalChecksum != extent.length) {
                                                        throw new WriteProtectedException("logged copy of block " + extent.physicalStart + " in transaction " + txn.size + " fails its checksum");
                                                    }
                                                } else if ((finalChecksum & 0xFFFF) != extent.length) {
                                                    throw new WriteProtectedException("logged copy of block " + extent.physicalStart + " in transaction " + txn.size + " fails its checksum");
                                                }
                                            }
                                        }
                                    }
                                }

                                // Transactions are written in log order, so when several commits
                                // log the same block the last one wins.
                                int replayedBlocks = 0;
                                Iterator txnIt3 = allTransactions.iterator();
                                while (txnIt3.hasNext()) {
                                    Object txnObj = txnIt3.next();
                                    PairBuffer txn = (PairBuffer) txnObj;
                                    for (int m = 0; m < txn.keys.size(); m += 1) {
                                        Extent extent = (Extent) txn.keys.get(m);
                                        Integer existingSequence = (Integer) latestVersion.get(extent.physicalStart);
                                        int sequenceDiff3 = txn.size;

                                        if (existingSequence == null || existingSequence - sequenceDiff3 < 0) {
                                            byte[] blockData = readJournalBlock(fs, journal, extent.physicalEnd);
                                            // Tag flag 1 marks a copy whose first word was stored
                                            // altered because it equalled the journal magic. The
                                            // magic is restored before the copy is written to the
                                            // volume.
                                            if ((extent.logicalStart & 1) != 0) {
                                                ByteBuffer.wrap(blockData).order(ByteOrder.BIG_ENDIAN).putInt(0, -1069860456);
                                            }

                                            fs.writeBlocks(extent.physicalStart, blockData);
                                            replayedBlocks += 1;
                                        }
                                    }
                                }

                                // The journal header is re-read rather than reusing headerBlock,
                                // and is then marked empty so the replay is not repeated on the
                                // next mount.
                                byte[] journalHeader = readJournalBlock(fs, journal, 0);
                                ByteBuffer emptyHeaderView = ByteBuffer.wrap(journalHeader).order(ByteOrder.BIG_ENDIAN);
                                // The sequence is set to one past the next expected value after
                                // the last committed transaction, and start is set to 0 (log
                                // empty).
                                emptyHeaderView.putInt(24, sequence + 1);
                                emptyHeaderView.putInt(28, 0);

                                if (checksummed) {
                                    emptyHeaderView.putInt(252, 0);
                                    int[] crc32c3 = Crc32c.crcTable;
                                    // Same rule as on read: crc32c from -1 over the first 1024
                                    // bytes with the field at 252 zeroed.
                                    int finalChecksum = Crc32c.crc32c(journalHeader, -1, 0, 1024);
                                    emptyHeaderView.putInt(252, finalChecksum);
                                }

                                fs.writeBlocks(mapJournalBlock(journal, 0), journalHeader);
                                // The free counts are recomputed after the blocks are written,
                                // because replayed group descriptors may have changed them.
                                recomputeSuperblockCounts(fs);

                                return new JournalReplayResult(allTransactions.size(), replayedBlocks);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the 4-byte checksum tail of a descriptor or revoke block, seeded with ctx.element. The tail
     * is zeroed for the calculation and then restored, so the block stays intact for parsing.
     */
    public static final boolean verifyBlockChecksum(Ref.IntRef ctx, byte[] block) {
        int checksumOffset = block.length - 4;
        ByteBuffer buffer = ByteBuffer.wrap(block).order(ByteOrder.BIG_ENDIAN);

        int storedChecksum = buffer.getInt(checksumOffset);
        buffer.putInt(checksumOffset, 0);

        int[] crc32c = Crc32c.crcTable;
        int calculatedChecksum = Crc32c.crc32c(block, ctx.element, 0, block.length);
        buffer.putInt(checksumOffset, storedChecksum);

        return calculatedChecksum == storedChecksum;
    }

    /**
     * Advances one block around the circular log. Past the end it wraps back to first. With maxlen
     * 1024 and first 1, block 1023 goes to 1.
     */
    public static final long nextJournalBlock(long maxLen, long first, long block) {
        long next = block + 1;
        if (next >= maxLen) {
            next -= maxLen - first;
        }

        return next;
    }

    /**
     * Maps a journal-relative block to a volume block. Flag bit 0x80000 selects an extent-tree
     * lookup starting at inode offset 40; otherwise the inode's block map is used. An unmapped
     * block throws instead of returning a hole.
     */
    public static final long mapJournalBlock(Ext4File journalInode, long blockNumber) throws IOException {
        Long physicalBlock;

        if ((journalInode.getFlags() & 524288) != 0) {
            physicalBlock = journalInode.findExtentBlock(journalInode.getInodeData(), 40, blockNumber, true);
        } else {
            physicalBlock = journalInode.resolveBlock(blockNumber);
        }

        if (physicalBlock == null) {
            throw new WriteProtectedException("journal block " + blockNumber + " is not mapped");
        } else {
            return physicalBlock;
        }
    }
}
