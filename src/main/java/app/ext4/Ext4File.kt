/*
 * Presents one ext4 inode as a VeraFile and does all its reading, listing and changing on the raw
 * inode bytes in inodeData and on blocks read and written through the volume. Reads and listings
 * turn logical blocks into physical ones with mapExtent, findExtentBlock or resolveBlock, chosen
 * by the inode's extents and inline flags, and parseEntries turns each folder block into child
 * objects. Edits change inodeData in place and set dirty, and flushIfDirty writes the inode back.
 * Growth goes through allocateBlocks and insertExtent, shrinking and deleting through
 * collectBlocks and trimExtents, and folder edits through addEntry and removeEntry, which refresh
 * block checksums when metadata checksums are on. delete, truncate, rename and both create methods
 * wrap their work in volume.markJournalDirty and markJournalClean, while write only marks the
 * journal dirty and leaves marking it clean to flush.
 */
package app.ext4

import app.exfat.recovery.Extent
import files.Ext4Files
import vfs.VeraFile
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

/**
 * An ext4 file or folder, shown like any other file.
 *
 * Blocks are found through the extent tree kept in bytes 40 to 100 of the inode, or, for inodes
 * without the extents flag, through the older block map of direct and indirect blocks.
 *
 * Folders list their files by reading directory entries.
 *
 * Writing and creating work only on extent-based inodes. Deleting checks the whole tree first,
 * so nothing is changed when something can't be deleted safely.
 */
class Ext4File(
    val volume: Ext4Volume,
    val inodeNumber: Long,
    @Volatile private var name: String,
    @Volatile private var parent: VeraFile?,
    private val isDirectory: Boolean,
    @Volatile private var size: Long,
    @Volatile private var mtimeMillis: Long,
    val inodeData: ByteArray
) : VeraFile {

    /**
     * Set by the methods that edit inodeData. flushIfDirty writes the inode only while this is
     * true and then clears it. updateMtime does not set it, so its callers set it themselves.
     */
    @Volatile var dirty = false

    override fun getName() = name

    /**
     * The root, which has no parent, is "/". Otherwise the parent's path loses any trailing slash
     * before the name is added, so a child named "a" under the root gives "/a", not "//a".
     */
    override fun getPath(): String =
        parent?.let { it.path.trimEnd('/') + "/" + name } ?: "/"

    override fun getSize() = size

    override fun getMtime() = mtimeMillis

    override fun isDirectory() = isDirectory

    /**
     * Only the object built without a parent counts as root. delete and rename need an Ext4File
     * parent and throw for it.
     */
    override fun isRoot() = parent == null

    override fun getParent() = parent

    /** i_flags of the inode. */
    val flags: Int get() = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN).getInt(32)

    /** Block of the extended attributes (i_file_acl, low and high part), 0 if none. */
    val xattrBlock: Long
        get() {
            // i_file_acl is 48 bits wide: the low 32 bits are at byte 104 and the high 16 bits at
            // byte 118. A low part of 5 and a high part of 1 give 4294967301.
            val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
            return (order.getInt(104).toLong() and 0xFFFFFFFFL) or ((order.getShort(118).toLong() and 0xFFFFL) shl 32)
        }

    /** Checks the whole tree first, so nothing is changed when it can't be deleted safely. */
    override fun delete() {
        // Anything that is not an Ext4File parent, including the root's null parent, stops the
        // delete before any check runs.
        val p = parent as? Ext4File
            ?: throw IOException("Cannot delete root")
        // A folder that keeps its entries inside its inode is refused at once, before verifyTree
        // and before the journal is touched.
        if (p.flags and INLINE_DATA != 0) {
            fail("its folder is stored inline in an inode")
        }
        // verifyTree throws through fail for anything it cannot handle, so a refusal happens
        // before markJournalDirty and leaves the volume unchanged.
        verifyTree(LinkedHashSet())
        // The journal is marked dirty only for the time unlink runs. If unlink throws,
        // markJournalClean is skipped.
        volume.markJournalDirty()
        unlink(p)
        volume.markJournalClean()
    }

    fun unlink(p: Ext4File) {
        // Folders are emptied depth first. Each child removes its own entry from this folder and
        // frees its own inode and blocks before this folder's entry and blocks go.
        if (isDirectory) for (c in listFiles()) (c as Ext4File).unlink(this)

        // Links beyond the first go: remove the entry, drop the count, keep the rest intact.
        val inodeBytes = if (isDirectory) null else volume.readFileBlock(inodeNumber)
        val view = inodeBytes?.let { ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN) }
        // i_links_count is an unsigned 16-bit value at byte 26.
        val links = if (view != null) view.getShort(26).toInt() and 0xFFFF else 0
        if (links > 1) {
            p.deleteEntry(inodeNumber, name, countLink = false)
            // With 3 links the count becomes 2 and only this name's entry is removed. inodeData,
            // the bitmap and the data blocks are left alone, and the inode is written from
            // inodeBytes.
            view!!.putShort(26, (links - 1).toShort())
            view.putInt(12, (System.currentTimeMillis() / 1000).toInt())  // change time
            volume.writeInode(inodeNumber, inodeBytes!!)
            return
        }

        // Flags and the xattr block are read into locals now because inodeData.fill(0) below wipes
        // the fields they come from.
        val flags = flags
        val xattrBlock = xattrBlock
        // collectBlocks(-1) empties the extent tree and returns every data run plus any leaf
        // blocks it emptied. Block-map inodes contribute no data runs here, only the xattr block
        // if there is one.
        val blocks: MutableList<LongArray> =
            if (flags and EXTENTS_FLAG != 0) collectBlocks(-1L).toMutableList() else ArrayList()
        if (xattrBlock != 0L) blocks.add(longArrayOf(xattrBlock, 1L))

        // For a folder the parent's link count also drops by one, which undoes the adjustLinks(1)
        // that createDirectory makes.
        p.deleteEntry(inodeNumber, name, countLink = isDirectory)
        // The inode is cleared to zeros and gets only a deletion time at byte 20 before it is
        // written back.
        inodeData.fill(0)
        ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN).putInt(20, (System.currentTimeMillis() / 1000).toInt())  // deletion time
        volume.writeInode(inodeNumber, inodeData)

        // Clear the bit in the inode bitmap and restore the group's inode counters (checksum)
        val journal = volume.journal
        val fs = journal.fs
        // Inode numbers start at 1, so bit 0 belongs to inode 1. With a groupSize of 8192, inode
        // 8193 gives bit 8192, group 1, bit 0, byte 0 and mask 1.
        val bit = inodeNumber - 1
        val groupIdx = (bit / fs.groupSize).toInt()
        val bitIdx = (bit % fs.groupSize).toInt()
        val bmBlock = journal.readBlockNumber(groupIdx, 4, 36)
        // Changes go to a copy, so the array readBlock returned keeps its old bytes until
        // writeBlock stores the new bitmap.
        val bitmap = fs.readBlock(bmBlock).copyOf()
        val byteIdx = bitIdx / 8
        val mask = 1 shl (bitIdx % 8)
        val current = bitmap[byteIdx].toInt()
        // If the bit is already clear, the bitmap, its checksum and the group counters are all
        // left as they are, but the blocks below are still freed.
        if (current and mask != 0) {
            bitmap[byteIdx] = (current and mask.inv()).toByte()
            fs.writeBlock(bmBlock, bitmap)
            // Inode bitmap checksum + group descriptor counters
            val gdPos = groupIdx.toLong() * fs.descriptorSize + fs.descriptorTableBlock * fs.blockSize
            val gdBlock = gdPos / fs.blockSize
            val gdIdx = (gdPos % fs.blockSize).toInt()
            val gdView = fs.readBlock(gdBlock).copyOf()
            // The slice shares gdView's array, so every put through gdBuf lands in gdView. gdView
            // is then written back whole.
            val gdBuf = ByteBuffer.wrap(gdView, gdIdx, fs.descriptorSize).slice().order(ByteOrder.LITTLE_ENDIAN)
            // This runs before the group checksum below, so whatever it stores in gdBuf is covered
            // by that checksum.
            journal.writeInodeBitmapChecksum(gdBuf, bitmap)
            // Unsigned 16-bit count: 100 free inodes become 101. Only this low half of the counter
            // is changed.
            gdBuf.putShort(14, ((gdBuf.getShort(14).toInt() and 0xFFFF) + 1).toShort())  // bg_free_inodes_count
            if (isDirectory) {
                // The used-folder count drops by one but is held at 0 rather than wrapping below
                // it.
                val dirsEnd = (gdBuf.getShort(16).toInt() and 0xFFFF) - 1        // bg_used_dirs_count
                gdBuf.putShort(16, (if (dirsEnd < 0) 0 else dirsEnd).toShort())
            }
            if (fs.hasMetadataChecksums) {   // group descriptor checksum: low 16 bits of CRC32C
                // The checksum field is zeroed first. Because gdBuf writes through to gdView, the
                // copy taken next sees a zero there, and the checksum is computed over the
                // descriptor with its own field cleared.
                gdBuf.putShort(30, 0)
                val crcBase = gdView.copyOfRange(gdIdx, fs.descriptorSize + gdIdx)
                // The group number, as 4 little-endian bytes, is run through CRC32C from the
                // volume's checksum seed. That result then seeds the CRC over the descriptor
                // bytes.
                val groupCrc = Crc32c.crc32c(Crc32c.toLittleEndianBytes(groupIdx), fs.checksumSeed, 0, 4)
                gdBuf.putShort(30, (Crc32c.crc32c(crcBase, groupCrc, 0, crcBase.size) and 0xFFFF).toShort())
            }
            fs.writeBlock(gdBlock, gdView)
            // The volume-wide free inode count goes up only when a bitmap bit was actually
            // cleared.
            fs.addFreeInodes(1)
        }
        // Blocks are released last, after the entry, the inode and the bitmap no longer refer to
        // them.
        volume.journal.freeBlocks(blocks, true)
    }

    /** Checks this inode, and for folders everything below it, before anything is deleted. */
    fun verifyTree(seen: LinkedHashSet<Long>) {
        // Checks only the fields that the deleting code relies on. Each failed check ends the
        // whole delete through fail, before anything is written.
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        val mode = order.getShort(0).toInt()
        val flags = order.getInt(32)

        // The top four mode bits hold the file type. If they are all zero, the entry names an
        // inode that has no type.
        if (mode and 0xF000 == 0) fail("an entry points at a freed inode, so the volume is damaged. Check it on a computer")
        // parseEntries decodes names as UTF-8, which puts U+FFFD in place of malformed bytes. A
        // name containing it therefore did not decode cleanly.
        if ('\uFFFD' in name) fail("a name is not valid UTF-8")
        if (flags and 0x30 != 0) fail("a file is marked immutable or append-only")

        val xattr = xattrBlock
        if (xattr != 0L) {
            // The block's first word must equal a fixed value. Its second word, the reference
            // count, must be exactly 1, so freeing the block in unlink touches no other inode.
            val ea = ByteBuffer.wrap(volume.readBlock(xattr)).order(ByteOrder.LITTLE_ENDIAN)
            if (ea.getInt(0) != -368967680) fail("an extended attribute block is damaged. Check it on a computer")
            if (ea.getInt(4) != 1) fail("an extended attribute block is shared between files")
        }
        // The xattr block is counted in i_blocks as sectors. With 4096-byte blocks that is 8
        // sectors.
        val xattrSectors = if (xattr != 0L) volume.blockSize / 512L else 0L
        // i_blocks beyond the xattr block means the file holds data blocks.
        val blocks = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        val sectorsLo = blocks.getInt(28).toLong() and 0xFFFFFFFFL
        // i_blocks is 48 bits, with the high 16 at byte 116. With an xattr block and 4096-byte
        // blocks, a count of 8 gives 8 - 8 = 0, so the file holds no data blocks.
        val hasBlocks = (((blocks.getShort(116).toLong() and 0xFFFFL) shl 32) or sectorsLo) - xattrSectors != 0L

        val extents = flags and EXTENTS_FLAG != 0
        val inlined = flags and INLINE_DATA != 0
        // unlink gathers no data blocks for block-map inodes, so only block-map inodes without
        // data may be deleted.
        if (!extents && !inlined && hasBlocks) fail("a file uses the older block map layout")
        if (extents) {
            if (order.getShort(40).toInt() and 0xFFFF != 0xF30A) fail("an extent tree is damaged. Check it on a computer")
            // Depth is at byte 46. collectBlocks handles only a leaf root or a root with one level
            // of leaf blocks below it.
            if (order.getShort(46).toInt() and 0xFFFF > 1) fail("a file's extent tree is deeper than one level")
        }

        if (isDirectory) {
            // Only folders go into seen. A folder met a second time means a loop or a shared
            // folder, which would make the recursive unlink visit it twice.
            if (!seen.add(inodeNumber)) fail("a folder is reachable twice, so the volume is damaged. Check it on a computer")
            if (inlined) fail("a folder is stored inline in an inode")
            if (!extents) fail("a folder uses the older block map layout")
            // Children are checked with the same seen set, so the whole subtree passes before
            // delete makes any change.
            for (c in listFiles()) (c as Ext4File).verifyTree(seen)
        }
    }

    companion object {
        /** EXT4_EXTENTS_FL: blocks are mapped by an extent tree. */
        private const val EXTENTS_FLAG = 0x80000

        /** EXT4_INLINE_DATA_FL: data is kept inside the inode. */
        private const val INLINE_DATA = 0x10000000

        /** Deepest extent tree the ext4 format allows. */
        private const val MAX_EXTENT_DEPTH = 5

        /**
         * Returns Nothing, so calls can stand where a value is expected. In this class it is
         * called only from delete and verifyTree, before any change is made.
         */
        fun fail(reason: String): Nothing =
            throw IOException("Cannot delete from this ext4 volume: $reason. Nothing was changed.")

        /** True if [block] sits inside one of the (logical start, count) ranges. */
        fun isStaged(ranges: List<LongArray>, block: Long): Boolean =
            ranges.any { block >= it[0] && block < it[0] + it[1] }
    }

    // ── directory entries ─────────────────────────────────────────────────────────────────

    /** Entries: inode (u32), record length (u16), name length (u8), type (u8, dropped). */
    fun parseEntries(block: ByteArray, out: ArrayList<VeraFile>) {
        // Leave out the checksum tail of the block when metadata checksums are on
        val cut = if (volume.hasMetadataChecksums) 12 else 0
        // Walks the records by their rec_len. Entries with inode 0 still take up space and are
        // stepped over.
        var pos = 0
        while (true) {
            val nameAt = pos + 8
            // Stops once the 8-byte header would reach into the checksum tail or past the end of
            // the block.
            if (nameAt > block.size - cut) return
            val inode = ((block[pos].toInt() and 0xFF) or ((block[pos + 1].toInt() and 0xFF) shl 8) or
                ((block[pos + 2].toInt() and 0xFF) shl 16) or ((block[pos + 3].toInt() and 0xFF) shl 24)).toLong() and 0xFFFFFFFFL
            val recLen = (block[pos + 4].toInt() and 0xFF) or ((block[pos + 5].toInt() and 0xFF) shl 8)
            // A rec_len below 8, including 0, could not advance pos past the header and would loop
            // forever, so the scan of this block ends there.
            if (recLen < 8) break
            val nameLen = block[pos + 6].toInt() and 0xFF
            // Skips deleted records (inode 0), empty names and names that would run past the
            // usable area.
            if (inode != 0L && nameLen > 0 && nameAt + nameLen <= block.size - cut) {
                val entryName = String(block, nameAt, nameLen, Charsets.UTF_8)
                // Each remaining entry becomes a child through Ext4Files.readInode, with this
                // folder as its parent. The "." and ".." entries are left out.
                if (entryName != "." && entryName != "..") out.add(Ext4Files.readInode(volume, inode, entryName, this))
            }
            pos += recLen
        }
    }

    /**
     * Record a directory entry for [childInode] in the first record with enough slack, or in a
     * new block added to the folder.
     */
    fun addEntry(type: Int, childInode: Long, entryName: String) {
        val nameBytes = entryName.toByteArray(Charsets.UTF_8)
        // The name length is stored in one byte, so at most 255 UTF-8 bytes fit. Names with
        // multibyte characters reach this limit in fewer characters.
        if (nameBytes.size > 255) throw IOException("Name too long: $entryName")
        // An 8-byte header plus the name, rounded up to a multiple of 4. "a.txt" (5 bytes) needs
        // 16, and "." needs 12.
        val need = (nameBytes.size + 11) and 3.inv()   // rec_len, 4-byte aligned
        val cut = if (volume.hasMetadataChecksums) 12 else 0
        val blockSize = volume.blockSize.toLong()
        // The number of blocks is the size rounded up: a size of 8192 with 4096-byte blocks gives
        // 2, and 8193 gives 3.
        val blockCount = (size + blockSize - 1) / blockSize
        for (b in 0L until blockCount) {
            // Logical blocks with no mapping are skipped, not treated as errors.
            val blockNumber = (if (flags and EXTENTS_FLAG != 0) findExtentBlock(inodeData, 40, b, false)
            else resolveBlock(b)) ?: continue
            val view = volume.readBlock(blockNumber).copyOf()
            val bb = ByteBuffer.wrap(view).order(ByteOrder.LITTLE_ENDIAN)
            var pos = 0
            // The scan stays clear of the 12-byte checksum tail when checksums are on.
            while (pos + 8 <= view.size - cut) {
                val recLenAt = pos + 4
                val recLen = bb.getShort(recLenAt).toInt() and 0xFFFF
                if (recLen == 0) break
                // Space the existing record really needs, worked out from its name length the same
                // way as need. Records with inode 0 are measured the same way.
                val used = ((view[pos + 6].toInt() and 0xFF) + 11) and 3.inv()  // rec_len the record needs
                val slack = recLen - used
                // Splitting example: a record with a 5-byte name and rec_len 4072 uses 16 and has
                // 4056 spare. It shrinks to 16, and the new entry starts 16 bytes in with rec_len
                // 4056, so the block's records still add up to the same length.
                if (slack >= need) {
                    bb.putShort(recLenAt, used.toShort())        // shrink to own length
                    val entry = pos + used
                    bb.putInt(entry, childInode.toInt())         // new entry fills the slack
                    bb.putShort(entry + 4, slack.toShort())
                    bb.put(entry + 6, nameBytes.size.toByte())
                    bb.put(entry + 7, type.toByte())
                    val nameOffset = entry + 8
                    Arrays.fill(view, nameOffset, nameBytes.size + nameOffset, 0.toByte())
                    System.arraycopy(nameBytes, 0, view, nameOffset, nameBytes.size)
                    // Only the folder block is written on this path. The folder's size, mtime and
                    // dirty flag are not touched here.
                    writeInode(inodeNumber, inodeData, blockNumber, view)
                    return
                }
                pos += recLen
            }
        }
        // When no block has room, the folder gains one block at logical index blockCount, just
        // past its last block. insertExtent also adds that block to i_blocks.
        val newBlock = BlockAllocator.listBlocks(volume.journal)[0].toLong()
        insertExtent(blockCount, newBlock, 1)
        // New data block: one full-block entry plus checksum tail
        val blockBytes = volume.blockSize
        val block = ByteArray(blockBytes)
        val bb = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN)
        bb.putInt(childInode.toInt())
        // The single entry's rec_len covers the whole usable block: 4096 - 12 = 4084 when
        // checksums are on.
        bb.putShort((blockBytes - cut).toShort())
        bb.put(nameBytes.size.toByte())
        bb.put(type.toByte())
        bb.position(8)
        bb.put(nameBytes)
        if (volume.hasMetadataChecksums) writeInodeChecksum(inodeNumber, inodeData, block)
        writeInode(inodeNumber, inodeData, newBlock, block)
        // The size grows by one block and is stored through setSize. The inode is only marked
        // dirty here, so the callers' later flushIfDirty calls write it.
        size += volume.blockSize.toLong()
        setSize(size)
        updateMtime()
        dirty = true
    }

    /**
     * Remove the entry for [childInode] from this folder by merging its record into the
     * preceding one. If it is the block's first entry, its inode is set to 0 instead.
     */
    fun removeEntry(childInode: Long, entryName: String): Boolean {
        val nameBytes = entryName.toByteArray(Charsets.UTF_8)
        val cut = if (volume.hasMetadataChecksums) 12 else 0
        val blockSize = volume.blockSize.toLong()
        val blockCount = (size + blockSize - 1) / blockSize
        for (b in 0L until blockCount) {
            val blockNumber = (if (flags and EXTENTS_FLAG != 0) findExtentBlock(inodeData, 40, b, false)
            else resolveBlock(b)) ?: continue
            val view = volume.readBlock(blockNumber).copyOf()
            val bb = ByteBuffer.wrap(view).order(ByteOrder.LITTLE_ENDIAN)
            // Records are merged only within one block, so the first record of each block has no
            // predecessor.
            var prev = -1
            var pos = 0
            while (pos + 8 <= view.size - cut) {
                val inode = bb.getInt(pos).toLong() and 0xFFFFFFFFL
                val recLen = bb.getShort(pos + 4).toInt() and 0xFFFF
                if (recLen == 0) break
                val nameLen = view[pos + 6].toInt() and 0xFF
                // Both the inode number and the exact name bytes must match, so other hard links
                // to the same inode in this folder are left alone.
                if (inode == childInode && nameLen == nameBytes.size &&
                    (0 until nameLen).all { view[pos + 8 + it] == nameBytes[it] }
                ) {
                    // Merging example: if the previous record has rec_len 12 and the matched one
                    // 20, the previous becomes 32 and covers the removed entry, which disappears
                    // from later scans.
                    if (prev >= 0) bb.putShort(prev + 4, ((bb.getShort(prev + 4).toInt() and 0xFFFF) + recLen).toShort())
                    else bb.putInt(pos, 0)                      // inode = 0 marks the entry invalid
                    writeInode(inodeNumber, inodeData, blockNumber, view)
                    return true
                }
                prev = pos
                pos += recLen
            }
        }
        return false
    }

    fun deleteEntry(childInode: Long, entryName: String, countLink: Boolean) {
        // A missing entry throws before the link count, mtime or inode change.
        if (!removeEntry(childInode, entryName)) throw IOException("Directory entry to delete was not found")
        if (countLink) adjustLinks(-1)
        updateMtime()
        dirty = true
        // This folder's inode is written right away, with the new mtime and any new link count.
        flushIfDirty()
    }

    /** Writes a directory block, refreshing its checksum tail when metadata checksums are on. */
    fun writeInode(inode: Long, inodeBytes: ByteArray, blockNumber: Long, block: ByteArray) {
        // The inode number and bytes only feed the checksum. The block itself goes out through
        // volume.writeBlock.
        if (volume.hasMetadataChecksums) writeInodeChecksum(inode, inodeBytes, block)
        volume.writeBlock(blockNumber, block)
    }

    /** Writes the 12-byte checksum tail (a fake entry with type 0xDE) at the end of a directory block. */
    fun writeInodeChecksum(inode: Long, inodeBytes: ByteArray, block: ByteArray) {
        val length = block.size
        // The tail takes the last 12 bytes of the block, and its checksum sits in the last 4 of
        // those.
        val tailAt = length - 12
        val sumAt = length - 4
        block[sumAt] = 0
        block[length - 3] = 0
        block[length - 2] = 0
        block[length - 1] = 0
        val tail = ByteBuffer.wrap(block, tailAt, 12).order(ByteOrder.LITTLE_ENDIAN)
        tail.putInt(0)
        tail.putShort(12.toShort())
        tail.put(0.toByte())
        tail.put((-34).toByte())
        block[sumAt] = 0
        block[length - 3] = 0
        block[length - 2] = 0
        block[length - 1] = 0
        // The checksum covers everything before the tail. metadataChecksum also takes the inode
        // number and inode bytes.
        val covered = block.copyOfRange(0, tailAt)
        val sum = volume.metadataChecksum(inode, inodeBytes, covered)
        ByteBuffer.wrap(block, sumAt, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(sum)
    }

    /** Writes an extent tree block, with its checksum after the last slot when metadata checksums are on. */
    fun writeExtentBlock(blockNumber: Long, block: ByteArray) {
        if (volume.hasMetadataChecksums) {
            // Slots are counted from eh_max (byte 4), not from eh_entries. With 4096-byte blocks
            // eh_max is 340, so the slots end at 4080 + 12 = 4092 and the checksum takes bytes
            // 4092 to 4095.
            val slots = (ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN).getShort(4).toInt() and 0xFFFF) * 12
            val tailAt = slots + 12
            // If the 4 checksum bytes would not fit after the slots, the block is written without
            // a checksum.
            if (slots + 16 <= block.size) {
                val sum = volume.metadataChecksum(inodeNumber, inodeData, block.copyOfRange(0, tailAt))
                ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN).putInt(tailAt, sum)
            }
        }
        volume.writeBlock(blockNumber, block)
    }

    // ── reads ─────────────────────────────────────────────────────────────────────────────

    override fun read(off: Long, dst: ByteBuffer) {
        if (isDirectory) throw IOException("Cannot read a directory as a file")
        val want = dst.remaining()
        // An offset at or past the end of the file puts nothing into dst.
        val out = if (off >= size) ByteArray(0) else {
            val toRead = minOf(want.toLong(), size - off).toInt()
            // Inline data lives in the 60 bytes from 40 to 100 and is also cut at that area's end.
            // For example, off 50 with 20 wanted returns bytes 50 to 59, which is 10 bytes.
            if (flags and INLINE_DATA != 0) {    // data kept in i_block
                val area = inodeData.copyOfRange(40, 100)
                val from = off.toInt()
                val to = minOf(toRead + from, area.size)
                if (from >= area.size) ByteArray(0)
                else area.copyOfRange(from, to)
            } else {
                val buf = ByteArray(toRead)
                var done = 0
                var pos = off
                while (done < toRead) {
                    val blockSize = volume.blockSize.toLong()
                    val logical = pos / blockSize
                    // Example with 4096-byte blocks: off 5000 gives logical block 1 at byte 904,
                    // so at most 3192 bytes come from that block before the loop moves to block 2.
                    val within = (pos % blockSize).toInt()
                    val physical = if (flags and EXTENTS_FLAG != 0) findExtentBlock(inodeData, 40, logical, false)
                    else resolveBlock(logical)
                    val n = minOf(toRead - done, volume.blockSize - within)
                    // Holes and uninitialised extents map to null. Their part of buf stays zero,
                    // and the loop still moves on.
                    if (physical != null) System.arraycopy(volume.readBlock(physical), within, buf, done, n)
                    done += n
                    pos += n.toLong()
                }
                buf
            }
        }
        // dst advances by the bytes found, which can be fewer than it had room for at the end of
        // the file.
        dst.put(out, 0, out.size)
    }

    override fun listFiles(): Array<VeraFile> {
        if (!isDirectory) throw IOException("Not a directory: $name")
        val out = ArrayList<VeraFile>()
        // An inline folder's entries are parsed straight from the 60-byte i_block area.
        if (flags and INLINE_DATA != 0) {
            parseEntries(inodeData.copyOfRange(40, 100), out)
            return out.toTypedArray()
        }
        val blockSize = volume.blockSize.toLong()
        val blockCount = (size + blockSize - 1) / blockSize
        for (b in 0L until blockCount) {
            val blockNumber = (if (flags and EXTENTS_FLAG != 0) findExtentBlock(inodeData, 40, b, false)
            else resolveBlock(b)) ?: continue
            parseEntries(volume.readBlock(blockNumber), out)
        }
        return out.toTypedArray()
    }

    /** Run of blocks starting at a logical block; a negative physical start marks a hole. */
    fun mapBlock(logicalBlock: Long): Extent {
        // Block-map lookups always return a run of one block, with -1 as the start for a hole.
        if (flags and EXTENTS_FLAG == 0) {
            val physical = resolveBlock(logicalBlock)
            return Extent(physical ?: -1L, 1L, false)
        }
        // Long.MAX_VALUE means no cap, so a hole after the last extent reports an endless run.
        return mapExtent(inodeData, 40, logicalBlock, Long.MAX_VALUE)
    }

    /** Checks an extent header's entry count and depth against the space that holds the node. */
    private fun checkExtentHeader(node: ByteArray, at: Int, entries: Int, depth: Int) {
        // Room for entries after the 12-byte header. The root inside the inode at 40 has 100 - 40
        // - 12 = 48 bytes, which is 4 entries. A 4096-byte block node has 4084 bytes, which is 340
        // entries.
        val room = (if (node === inodeData) 100 - at else node.size - at) - 12
        if (depth > MAX_EXTENT_DEPTH || entries * 12 > room)
            throw IOException("Damaged extent tree in inode $inodeNumber")
    }

    /** Reads a child node of the extent tree, which must sit exactly one level below its parent. */
    private fun readExtentChild(block: Long, parentDepth: Int): ByteArray {
        val child = volume.readBlock(block)
        val depth = ByteBuffer.wrap(child).order(ByteOrder.LITTLE_ENDIAN).getShort(6).toInt() and 0xFFFF
        // Requiring each child to sit exactly one level lower stops a damaged tree from pointing
        // back up or looping.
        if (depth != parentDepth - 1) throw IOException("Damaged extent tree in inode $inodeNumber")
        return child
    }

    /** Walks the extent tree at [at] in [node] for the run holding [logicalBlock], capped at [limit]. */
    fun mapExtent(node: ByteArray, at: Int, logicalBlock: Long, limit: Long): Extent {
        val order = ByteBuffer.wrap(node).order(ByteOrder.LITTLE_ENDIAN)
        val magic = order.getShort(at).toInt() and 0xFFFF
        if (magic != 0xF30A) throw IOException("Bad extent header magic 0x${magic.toString(16)} in inode $inodeNumber")
        val entries = order.getShort(at + 2).toInt() and 0xFFFF
        val depth = order.getShort(at + 6).toInt() and 0xFFFF
        checkExtentHeader(node, at, entries, depth)
        // The third Extent argument carries the uninitialised flag from the leaf entry.
        if (depth == 0) {
            // Leaf node: entries of (logicalStart, blockCount, physicalStart).
            for (i in 0 until entries) {
                val entry = i * 12 + (at + 12)
                val first = order.getInt(entry).toLong() and 0xFFFFFFFFL
                var len = order.getShort(entry + 4).toInt() and 0xFFFF
                // A length above 32768 marks an uninitialised extent, and its real length is the
                // value minus 32768.
                val uninit = len > 32768
                if (uninit) len -= 32768
                // Leaf entries are taken in order. Example with (0, 10, 500) and (20, 5, 900):
                // block 3 gives Extent(503, 7) and block 12 gives a hole of min(20, limit) - 12 =
                // 8 blocks.
                if (logicalBlock < first) return Extent(-1L, minOf(first, limit) - logicalBlock, false)
                val end = len + first
                if (logicalBlock < end) {
                    val hi = order.getShort(entry + 6).toLong() and 0xFFFFL
                    val start = (hi shl 32) or (order.getInt(entry + 8).toLong() and 0xFFFFFFFFL)
                    return Extent(logicalBlock - first + start, end - logicalBlock, uninit)
                }
            }
            // After the last extent the hole runs to the limit, or without end when there is none.
            return Extent(-1L, if (limit == Long.MAX_VALUE) Long.MAX_VALUE else limit - logicalBlock, false)
        }
        // Index node: the last child starting at or before logicalBlock
        var child = -1
        var i = 0
        while (i < entries) {
            val first = order.getInt(i * 12 + (at + 12)).toLong() and 0xFFFFFFFFL
            if (first > logicalBlock) {
                // A block before the first child is a hole that reaches to that child's first
                // block or to the limit, whichever is smaller.
                if (child < 0) return Extent(-1L, minOf(first, limit) - logicalBlock, false)
                break
            }
            child = i
            i++
        }
        if (child < 0) return Extent(-1L, if (limit == Long.MAX_VALUE) Long.MAX_VALUE else limit - logicalBlock, false)
        val entry = child * 12 + (at + 12)
        // The next index entry's first block caps the child's runs, so a hole at the end of one
        // leaf stops where the next leaf starts.
        val childLimit = if (child + 1 < entries) minOf(order.getInt(entry + 12).toLong() and 0xFFFFFFFFL, limit) else limit
        val lo = order.getInt(entry + 4).toLong() and 0xFFFFFFFFL
        val childBlock = lo or ((order.getShort(entry + 8).toLong() and 0xFFFFL) shl 32)
        return mapExtent(readExtentChild(childBlock, depth), 0, logicalBlock, childLimit)
    }

    /**
     * Map a logical block through the extent tree to a physical block; null for holes, and for
     * uninitialised extents unless [allowUninit].
     */
    fun findExtentBlock(node: ByteArray, at: Int, logicalBlock: Long, allowUninit: Boolean): Long? {
        val order = ByteBuffer.wrap(node).order(ByteOrder.LITTLE_ENDIAN)
        val magic = order.getShort(at).toInt() and 0xFFFF
        if (magic != 0xF30A) throw IOException("Bad extent header magic 0x${magic.toString(16)} in inode $inodeNumber")
        val entries = order.getShort(at + 2).toInt() and 0xFFFF
        val depth = order.getShort(at + 6).toInt() and 0xFFFF
        checkExtentHeader(node, at, entries, depth)

        if (depth != 0) {
            // Index node: find the child covering logicalBlock
            var child = -1L
            for (i in 0 until entries) {
                val entry = i * 12 + (at + 12)
                // Index entries are read as sorted by first block. The last one starting at or
                // before logicalBlock wins, and the scan stops at the first one past it.
                if (order.getInt(entry).toLong() and 0xFFFFFFFFL > logicalBlock) break
                val childLo = order.getInt(entry + 4).toLong() and 0xFFFFFFFFL
                child = childLo or ((order.getShort(entry + 8).toLong() and 0xFFFFL) shl 32)
            }
            // A block before every child's range is a hole.
            if (child < 0L) return null
            return findExtentBlock(readExtentChild(child, depth), 0, logicalBlock, allowUninit)
        }
        // Leaf node: entries of (logicalStart, blockCount, physicalStart).
        for (i in 0 until entries) {
            val entry = i * 12 + (at + 12)
            val logical = order.getInt(entry).toLong() and 0xFFFFFFFFL
            var raw = order.getShort(entry + 4).toInt() and 0xFFFF
            val unwritten = raw > 32768
            if (unwritten) raw -= 32768
            if (logicalBlock >= logical && logicalBlock < raw + logical) {
                // Unwritten extents read as holes unless the caller allows them. Every call in
                // this class passes false.
                if (unwritten && !allowUninit) return null
                val phys = (order.getShort(entry + 6).toLong() and 0xFFFFL) shl 32
                // Example: an extent at logical 20 with physical start 900 maps block 23 to 903,
                // with the high 16 bits of the physical start added from byte 18.
                return phys or (logicalBlock - logical + (order.getInt(entry + 8).toLong() and 0xFFFFFFFFL))
            }
        }
        return null
    }

    /** Block map lookup: 12 direct blocks, then single, double and triple indirect blocks. */
    fun resolveBlock(logicalBlock: Long): Long? {
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        // Each indirect block holds 4-byte block numbers: 1024 of them with 4096-byte blocks.
        val perBlock = (volume.blockSize / 4).toLong()
        if (logicalBlock < 12L) {
            // The 12 direct pointers sit at 40, 44, ... 84, and a zero pointer is a hole.
            val direct = order.getInt(logicalBlock.toInt() * 4 + 40).toLong() and 0xFFFFFFFFL
            return if (direct != 0L) direct else null
        }
        val singleEnd = 12L + perBlock
        if (logicalBlock < singleEnd) {
            // The single indirect pointer is at byte 88 and covers logical blocks 12 to 12 +
            // perBlock - 1.
            val single = order.getInt(88).toLong() and 0xFFFFFFFFL
            if (single == 0L) return null
            val entry = ByteBuffer.wrap(volume.readBlock(single)).order(ByteOrder.LITTLE_ENDIAN)
                .getInt((logicalBlock - 12L).toInt() * 4).toLong() and 0xFFFFFFFFL
            return if (entry != 0L) entry else null
        }
        val doubleSpan = perBlock * perBlock
        if (logicalBlock < singleEnd + doubleSpan) {
            val doubleIndirect = order.getInt(92).toLong() and 0xFFFFFFFFL
            if (doubleIndirect == 0L) return null
            // Example with perBlock 1024: logical block 2000 gives rel 964, so outer 0 and inner
            // 964 in the double indirect tree rooted at byte 92.
            val rel = logicalBlock - 12L - perBlock
            val outer = (rel / perBlock).toInt()
            val inner = (rel % perBlock).toInt()
            val mid = ByteBuffer.wrap(volume.readBlock(doubleIndirect)).order(ByteOrder.LITTLE_ENDIAN)
                .getInt(outer * 4).toLong() and 0xFFFFFFFFL
            if (mid == 0L) return null
            val entry = ByteBuffer.wrap(volume.readBlock(mid)).order(ByteOrder.LITTLE_ENDIAN)
                .getInt(inner * 4).toLong() and 0xFFFFFFFFL
            return if (entry != 0L) entry else null
        }
        val tripleIndirect = order.getInt(96).toLong() and 0xFFFFFFFFL
        if (tripleIndirect == 0L) return null
        val rel = logicalBlock - 12L - perBlock - doubleSpan
        // Example with perBlock 1024: rel 1048581 gives first 1, second 1024 % 1024 = 0 and third
        // 5.
        val first = (rel / doubleSpan).toInt()
        val second = (rel / perBlock % perBlock).toInt()
        val third = (rel % perBlock).toInt()
        val level1 = ByteBuffer.wrap(volume.readBlock(tripleIndirect)).order(ByteOrder.LITTLE_ENDIAN)
            .getInt(first * 4).toLong() and 0xFFFFFFFFL
        if (level1 == 0L) return null
        val level2 = ByteBuffer.wrap(volume.readBlock(level1)).order(ByteOrder.LITTLE_ENDIAN)
            .getInt(second * 4).toLong() and 0xFFFFFFFFL
        if (level2 == 0L) return null
        val entry = ByteBuffer.wrap(volume.readBlock(level2)).order(ByteOrder.LITTLE_ENDIAN)
            .getInt(third * 4).toLong() and 0xFFFFFFFFL
        return if (entry == 0L) null else entry
    }

    // ── writes ────────────────────────────────────────────────────────────────────────────

    override fun write(off: Long, src: ByteBuffer) {
        if (isDirectory) throw IOException("Cannot write to a directory")
        val flags = flags
        // Block-map and inline inodes are refused before the journal is marked or any data is read
        // from src.
        if (flags and EXTENTS_FLAG == 0) throw UnsupportedOperationException("Write not supported for legacy block-map inodes")
        if (flags and INLINE_DATA != 0) throw UnsupportedOperationException("Write not supported for inline-data inodes")
        // An empty buffer returns before the journal is marked dirty.
        if (!src.hasRemaining()) return
        volume.markJournalDirty()
        val length = src.remaining()
        val data = ByteArray(length)
        src.get(data)
        val blockSize = volume.blockSize
        val bs = blockSize.toLong()
        val firstBlock = off / bs
        val end = off + length
        // Example with 4096-byte blocks: off 5000 and length 10000 end at 15000 and touch logical
        // blocks 1 to 3.
        val lastBlock = (end - 1) / bs

        // Collect the holes in the logical block range
        val unmapped = ArrayList<LongArray>()
        var lb = firstBlock
        while (lb <= lastBlock) {
            // Walks the range a mapped run or hole at a time, recording each hole as (logical
            // start, count) within the write range.
            val known = mapBlock(lb)
            val run = minOf(known.size, lastBlock - lb + 1)
            if (known.firstCluster < 0) unmapped.add(longArrayOf(lb, run))
            else if (known.contiguous) {
                // A run whose contiguous flag is set, which mapExtent sets for uninitialised
                // extents, stops the write before anything is allocated.
                throw IOException("Cannot write into preallocated (uninitialised) space at block $lb of '$name': splitting uninitialised extents is not supported")
            }
            lb += run
        }
        if (unmapped.isNotEmpty()) {
            // Allocation is steered to the block after the physical block in front of the write,
            // when that block is mapped, so the file can stay contiguous. -1 means no preference.
            var hint = -1L
            if (firstBlock != 0L) {
                val prev = mapBlock(firstBlock - 1).firstCluster
                if (prev >= 0L) hint = prev + 1
            }
            // All holes are filled before any data is written, so every mapBlock in the loop below
            // finds a mapping.
            allocateBlocks(unmapped, hint)
        }

        // Partial blocks are read, patched and written back; writes go out in chunks of at most 4 MiB.
        var srcOff = 0
        var pos = off
        while (srcOff < length) {
            val lbn = pos / bs
            val map = mapBlock(lbn)
            check(map.firstCluster >= 0L) { "block $lbn of '$name' unmapped after allocation" }
            val within = (pos % bs).toInt()
            // A chunk ends at the end of the data, the end of the mapped run or 4194304 bytes,
            // whichever comes first, so it never spans unmapped blocks.
            val n = minOf((length - srcOff).toLong(), minOf(map.size * bs - within, 4194304L)).toInt()
            val spanEnd = within + n
            val nb = (spanEnd + blockSize - 1) / blockSize

            val out: ByteArray
            // Chunks that start and end on block edges need no old bytes. When the whole write is
            // one such chunk, the data array is used as it is.
            if (within == 0 && n % blockSize == 0) {
                out = if (srcOff == 0 && n == length) data   // whole write: no copy
                else data.copyOfRange(srcOff, srcOff + n)
            } else {
                out = ByteArray(nb * blockSize)
                // Freshly allocated blocks stay zero; others keep their old bytes around the write
                if (within != 0 && !isStaged(unmapped, lbn))
                    volume.readBlock(map.firstCluster).copyInto(out)
                val nbl = nb.toLong()
                // The last block is read when the chunk ends inside it and it is a different block
                // from the first, or when the first block was not read. Example: off 100 and
                // length 50 in one block read that block once, here only if it was not read above.
                if (spanEnd % blockSize != 0 && (nb > 1 || within == 0) && !isStaged(unmapped, lbn + nbl - 1))
                    volume.readBlock(map.firstCluster + nbl - 1).copyInto(out, (nb - 1) * blockSize)
                System.arraycopy(data, srcOff, out, within, n)
            }

            volume.readOnlyReason?.let { throw IOException("ext4 volume is read-only: $it") }
            // out covers nb whole blocks starting at the run's first physical block. n never goes
            // past the run, so all of them belong to this file.
            volume.writeBlocks(map.firstCluster, out)
            srcOff += n
            pos += n.toLong()
        }
        // Writes inside the file leave the size alone. Writes past the end raise it to off +
        // length.
        if (end > size) {
            size = end
            setSize(size)
        }
        updateMtime()
        dirty = true
        // The inode is flushed, but the journal stays marked dirty until flush or close.
        flushIfDirty()
    }

    /** Empties the file and frees its blocks. */
    override fun truncate() {
        val flags = flags
        if (flags and EXTENTS_FLAG == 0) throw UnsupportedOperationException("Write not supported for legacy block-map inodes")
        // Same refusals as write, made before the journal is marked dirty.
        if (flags and INLINE_DATA != 0) throw UnsupportedOperationException("Write not supported for inline-data inodes")
        volume.markJournalDirty()
        val newSize = 0L
        val freed: List<LongArray> = if (newSize > size) {
            val blockSize = volume.blockSize.toLong()
            val firstBlock = size / blockSize
            val lastBlock = (newSize - 1) / blockSize
            val holes = ArrayList<LongArray>()
            var lb = firstBlock
            while (lb <= lastBlock) {
                val known = mapBlock(lb)
                val run = minOf(known.size, lastBlock - lb + 1)
                if (known.firstCluster < 0L) holes.add(longArrayOf(lb, run))
                lb += run
            }
            if (holes.isNotEmpty()) {
                val hint = if (firstBlock != 0L) {
                    val prev = mapBlock(firstBlock - 1).firstCluster
                    if (prev >= 0L) prev + 1 else -1L
                } else -1L
                allocateBlocks(holes, hint)
                // Newly allocated blocks are zeroed, in chunks of at most 4 MiB
                for (range in holes) {
                    var pos = range[0]
                    val stop = range[1] + pos
                    while (pos < stop) {
                        val map = mapBlock(pos)
                        val run = minOf(map.size, minOf(stop - pos, 4194304L / blockSize))
                        val zeros = ByteArray((run * blockSize).toInt())
                        volume.readOnlyReason?.let { throw IOException("ext4 volume is read-only: $it") }
                        volume.writeBlocks(map.firstCluster, zeros)
                        pos += run
                    }
                }
            }
            emptyList()
        } else if (newSize < size) {
            // Every extent is dropped and emptied leaf blocks are freed too. The freed runs are
            // kept and released only after the inode has been written.
            collectBlocks(-1L)
        } else {
            emptyList()
        }
        size = newSize
        setSize(newSize)
        updateMtime()
        dirty = true
        flushIfDirty()
        // Freeing comes after flushIfDirty, so the blocks are released only once the stored inode
        // no longer lists them.
        if (freed.isNotEmpty()) volume.journal.freeBlocks(freed, true)
        volume.markJournalClean()
    }

    override fun rename(newName: String) {
        val p = parent as? Ext4File
            ?: throw IOException("Cannot rename: parent not available")
        volume.markJournalDirty()
        // The new entry is added before the old one is removed, so a failure in addEntry leaves
        // the file under its old name. Type 2 marks a folder and type 1 a regular file.
        p.addEntry(if (isDirectory) 2 else 1, inodeNumber, newName)
        p.removeEntry(inodeNumber, name)
        // The in-memory name changes only after both entry edits, so removeEntry still finds the
        // old name.
        name = newName
        updateMtime()
        dirty = true
        flushIfDirty()
        // Both inodes are flushed: this one for its ctime and mtime, and the parent's for its
        // directory change.
        p.updateMtime()
        p.dirty = true
        p.flushIfDirty()
        volume.markJournalClean()
    }

    override fun createDirectory(name: String): VeraFile {
        if (!isDirectory) throw IOException("Not a directory")
        // Duplicate names are found by listing the whole folder and comparing names exactly.
        for (existing in listFiles()) {
            if (existing.name == name) throw IOException("'$name' already exists")
        }
        volume.markJournalDirty()
        val dir = Ext4Files.createInode(volume, name, this, true)
        val dataBlock = BlockAllocator.listBlocks(volume.journal)[0].toLong()
        // The new folder's single data block becomes its logical block 0, and insertExtent also
        // adds it to the folder's i_blocks.
        dir.insertExtent(0L, dataBlock, 1)
        val blockSize = volume.blockSize
        val block = ByteArray(blockSize)
        var pos = 0
        fun putEntry(inode: Long, entryName: String) {
            val nameBytes = entryName.toByteArray(Charsets.UTF_8)
            // Both "." and ".." need 12 bytes, so ".." starts at byte 12.
            val recLen = (nameBytes.size + 11) and 3.inv()
            val bb = ByteBuffer.wrap(block, pos, recLen).order(ByteOrder.LITTLE_ENDIAN)
            bb.putInt(inode.toInt())
            bb.putShort(recLen.toShort())
            bb.put(nameBytes.size.toByte())
            bb.put(2.toByte())
            bb.put(nameBytes)
            pos += recLen
        }
        putEntry(dir.inodeNumber, ".")
        putEntry(inodeNumber, "..")
        // The last entry stretches to the end of the block (or to the checksum tail)
        val cut = if (volume.hasMetadataChecksums) 12 else 0
        var lastEntry = 0
        pos = 0
        // Walks the records just written to find the last one. The scan stops at the first zero
        // rec_len, which here is at byte 24, so lastEntry ends up at 12.
        while (true) {
            val at = pos
            if (at >= blockSize - cut) break
            val recLen = (block[at + 4].toInt() and 0xFF) or ((block[at + 5].toInt() and 0xFF) shl 8)
            if (recLen == 0) break
            pos = recLen + at
            lastEntry = at
        }
        // The last entry (".."), stretched to the end: 4096 - 12 - 12 = 4072 with checksums on, or
        // 4084 without.
        val lastLen = volume.blockSize - cut - lastEntry
        ByteBuffer.wrap(block, lastEntry + 4, 2).order(ByteOrder.LITTLE_ENDIAN).putShort(lastLen.toShort())
        // The checksum tail is written with the new folder's own inode, since the block belongs to
        // it.
        writeInode(dir.inodeNumber, dir.inodeData, dataBlock, block)
        dir.size = volume.blockSize.toLong()
        dir.setSize(volume.blockSize.toLong())
        // The new folder's inode and data block are on disk before its entry appears in this
        // folder.
        dir.flushIfDirty()
        addEntry(2, dir.inodeNumber, name)
        // This folder gains one link for the new child's ".." entry, which delete's countLink
        // takes away again.
        adjustLinks(1)
        updateMtime()
        dirty = true
        flushIfDirty()
        volume.markJournalClean()
        return dir
    }

    override fun createFile(name: String): VeraFile {
        if (!isDirectory) throw IOException("Not a directory")
        for (existing in listFiles()) {
            if (existing.name == name) throw IOException("'$name' already exists")
        }
        volume.markJournalDirty()
        val file = Ext4Files.createInode(volume, name, this, false)
        addEntry(1, file.inodeNumber, name)
        file.flushIfDirty()
        // A delta of 0 only refreshes this folder's mtime. Regular files add no link to their
        // parent.
        adjustLinks(0)
        updateMtime()
        dirty = true
        flushIfDirty()
        volume.markJournalClean()
        return file
    }

    /**
     * Allocate blocks for the (logical start, count) [ranges] near [hint] and record them in
     * the extent tree, at most 32768 blocks per extent.
     */
    fun allocateBlocks(ranges: ArrayList<LongArray>, hint: Long) {
        var total = 0L
        for (range in ranges) total += range[1]
        // runs is read as a list of (physical start, count). Example: ranges [(0, 5)] and runs
        // [(100, 3), (200, 2)] give insertExtent(0, 100, 3) and then insertExtent(3, 200, 2).
        val runs = volume.journal.allocate(hint, total.toInt())
        var used = 0L
        var run = 0
        for (range in ranges) {
            var logical = range[0]
            var left = range[1]
            while (left > 0L) {
                val physical = runs[run]
                // Each extent gets the smallest of what the range still needs, what the current
                // run has left and 32768 blocks.
                val n = minOf(left, minOf(physical[1] - used, 32768L))
                insertExtent(logical, physical[0] + used, n.toInt())
                logical += n
                left -= n
                used += n
                // When a run is used up, the next one starts from its first block.
                if (used == physical[1]) {
                    run++
                    used = 0L
                }
            }
        }
    }

    /**
     * Record [count] blocks at [physical] for [logical] in the extent tree: grow the last
     * extent, append one, turn a full inode leaf into a one-level tree, or add a leaf block.
     */
    fun insertExtent(logical: Long, physical: Long, count: Int) {
        // i_blocks grows by count in every case. The cases below only choose where the extent
        // goes.
        addBlockCount(count)
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        val oldCount = order.getShort(42).toInt() and 0xFFFF     // eh_entries
        val oldMax = order.getShort(44).toInt() and 0xFFFF       // eh_max
        // In the inode, the extent header is at 40, so the first entry starts at 52. Entry fields
        // are logical block at +0, length at +4, physical high at +6 and physical low at +8.
        val oldDepth = order.getShort(46).toInt() and 0xFFFF     // eh_depth

        // Case 1: grow the last extent of the inode leaf.
        if (oldDepth == 0 && oldCount > 0) {
            val last = (oldCount - 1) * 12
            val lastLogical = order.getInt(last + 52).toLong() and 0xFFFFFFFFL
            val lenAt = last + 56
            val lastLen = order.getShort(lenAt).toInt() and 0xFFFF
            val lastPhysical = ((order.getShort(last + 58).toLong() and 0xFFFFL) shl 32) or
                (order.getInt(last + 60).toLong() and 0xFFFFFFFFL)
            // Growth happens only when the new blocks follow the last extent both logically and
            // physically. Example: (0, 10, 500) grows to length 12 for logical 10 at physical 510
            // with count 2.
            if (lastLen in 1 until 32768 && lastLogical + lastLen == logical && lastPhysical + lastLen == physical) {
                val grown = lastLen + count
                // The grown length stays at or below 32767, below the lengths that read as
                // uninitialised.
                if (grown <= 32767) {
                    order.putShort(lenAt, grown.toShort())
                    return
                }
            }
        }
        // Case 2: free slot in the inode leaf — append the new extent.
        if (oldDepth == 0 && oldCount < oldMax) {
            val entry = oldCount * 12
            order.putInt(entry + 52, logical.toInt())
            order.putShort(entry + 56, count.toShort())
            order.putShort(entry + 58, (physical ushr 32).toInt().toShort())
            order.putInt(entry + 60, (physical and 0xFFFFFFFFL).toInt())
            order.putShort(42, (oldCount + 1).toShort())
            return
        }
        // Case 3: leaf in the inode is full — move it to a leaf block under a one-entry index.
        if (oldDepth == 0 && oldCount == oldMax) {
            val newLeafBlock = BlockAllocator.listBlocks(volume.journal)[0].toLong()
            addBlockCount(1)   // the leaf block counts against i_blocks
            val blockSize = volume.blockSize
            val leaf = ByteArray(blockSize)
            val lb = ByteBuffer.wrap(leaf).order(ByteOrder.LITTLE_ENDIAN)
            lb.putShort(0, 0xF30A.toShort())                       // magic
            lb.putShort(2, oldMax.toShort())                       // entries
            // Leaf capacity after the 12-byte header: 340 with 4096-byte blocks.
            lb.putShort(4, ((blockSize - 12) / 12).toShort())      // max
            lb.putShort(6, 0)                                      // depth = 0 (leaf)
            lb.putInt(8, 0)                                        // generation
            for (i in 0 until oldCount) System.arraycopy(inodeData, i * 12 + 52, leaf, i * 12 + 12, 12)
            val entry = oldCount * 12
            lb.putInt(entry + 12, logical.toInt())                 // new extent entry
            lb.putShort(entry + 16, count.toShort())
            lb.putShort(entry + 18, (physical ushr 32).toInt().toShort())
            lb.putInt(entry + 20, (physical and 0xFFFFFFFFL).toInt())
            lb.putShort(2, (oldCount + 1).toShort())
            writeExtentBlock(newLeafBlock, leaf)

            // Rewrite the inode root as a depth-1 tree with one index entry.
            val firstLogical = order.getInt(52).toLong() and 0xFFFFFFFFL
            inodeData.fill(0, 40, 100)
            order.putShort(40, 0xF30A.toShort())
            order.putShort(42, 1)
            // The root index holds up to 4 entries of 12 bytes: logical block at 52, leaf block
            // low 32 bits at 56 and high 16 bits at 60.
            order.putShort(44, 4)
            order.putShort(46, 1)
            order.putInt(48, 0)
            order.putInt(52, firstLogical.toInt())
            order.putInt(56, (newLeafBlock and 0xFFFFFFFFL).toInt())
            order.putShort(60, (newLeafBlock ushr 32).toInt().toShort())
            order.putShort(62, 0)
            return
        }
        // Beyond the first split, only a root with one level of leaf blocks is handled.
        if (oldDepth != 1) throw IOException("Extent tree depth $oldDepth not supported for writes")

        // Depth 1: the leaf whose index entry starts at or before logical.
        var index = 0
        for (i in 0 until oldCount) {
            // Picks the last index entry starting at or before logical, falling back to entry 0.
            // Example: roots starting at 0 and 500 send logical 300 to the first leaf.
            if (order.getInt(i * 12 + 52).toLong() and 0xFFFFFFFFL <= logical) index = i
        }
        val indexAt = index * 12
        val leafBlock = (order.getInt(indexAt + 56).toLong() and 0xFFFFFFFFL) or
            ((order.getShort(indexAt + 60).toLong() and 0xFFFFL) shl 32)
        // The leaf is edited as a copy and written back through writeExtentBlock, which refreshes
        // its checksum.
        val leaf = volume.readBlock(leafBlock).copyOf()
        val buffer = ByteBuffer.wrap(leaf).order(ByteOrder.LITTLE_ENDIAN)
        val lCount = buffer.getShort(2).toInt() and 0xFFFF
        val lMax = buffer.getShort(4).toInt() and 0xFFFF
        if (lCount > 0) {
            val last = (lCount - 1) * 12
            val lastLogical = buffer.getInt(last + 12).toLong() and 0xFFFFFFFFL
            val lenAt = last + 16
            val lastLen = buffer.getShort(lenAt).toInt() and 0xFFFF
            val lastPhysical = ((buffer.getShort(last + 18).toLong() and 0xFFFFL) shl 32) or
                (buffer.getInt(last + 20).toLong() and 0xFFFFFFFFL)
            // Same growth rule as for the root, here applied to the last entry in the chosen leaf.
            if (lastLen in 1 until 32768 && lastLogical + lastLen == logical && lastPhysical + lastLen == physical) {
                val grown = lastLen + count
                if (grown <= 32767) {
                    buffer.putShort(lenAt, grown.toShort())
                    writeExtentBlock(leafBlock, leaf)
                    return
                }
            }
        }
        if (lCount < lMax) {                                   // free slot
            val entry = lCount * 12
            buffer.putInt(entry + 12, logical.toInt())
            buffer.putShort(entry + 16, count.toShort())
            buffer.putShort(entry + 18, (physical ushr 32).toInt().toShort())
            buffer.putInt(entry + 20, (physical and 0xFFFFFFFFL).toInt())
            buffer.putShort(2, (lCount + 1).toShort())
            writeExtentBlock(leafBlock, leaf)
            return
        }
        // A full leaf with all 4 root index slots used cannot take the extent, and the call throws
        // after i_blocks was already raised by count.
        if (oldCount >= oldMax) throw IOException("Extent tree full (all $oldMax inline index entries used)")

        // Leaf full: a new leaf block holding just the new extent, indexed in the inode root.
        val newLeafBlock = BlockAllocator.listBlocks(volume.journal)[0].toLong()
        // The new leaf block also counts toward i_blocks.
        addBlockCount(1)
        val blockSize = volume.blockSize
        val newLeaf = ByteArray(blockSize)
        val nb = ByteBuffer.wrap(newLeaf).order(ByteOrder.LITTLE_ENDIAN)
        nb.putShort(0, 0xF30A.toShort())
        nb.putShort(2, 1)
        nb.putShort(4, ((blockSize - 12) / 12).toShort())
        nb.putShort(6, 0)
        nb.putInt(8, 0)
        nb.putInt(12, logical.toInt())
        nb.putShort(16, count.toShort())
        nb.putShort(18, (physical ushr 32).toInt().toShort())
        nb.putInt(20, (physical and 0xFFFFFFFFL).toInt())
        writeExtentBlock(newLeafBlock, newLeaf)

        // Index entries stay sorted by their first logical block.
        var slot = 0
        // Example: roots starting at 0 and 500 with a new leaf at 300 give slot 1. The entry at
        // 500 moves up to slot 2 so the index stays sorted.
        while (slot < oldCount && order.getInt(slot * 12 + 52).toLong() and 0xFFFFFFFFL <= logical) slot++
        if (slot < oldCount) {
            System.arraycopy(inodeData, slot * 12 + 52, inodeData, (slot + 1) * 12 + 52, (oldCount - slot) * 12)
        }
        val slotAt = slot * 12
        order.putInt(slotAt + 52, logical.toInt())
        order.putInt(slotAt + 56, (newLeafBlock and 0xFFFFFFFFL).toInt())
        order.putShort(slotAt + 60, (newLeafBlock ushr 32).toInt().toShort())
        order.putShort(slotAt + 62, 0)
        order.putShort(42, (oldCount + 1).toShort())
    }

    /**
     * Drops every extent past logical block [lastKept] (all of them for -1) and returns the
     * freed (physical start, count) runs, including emptied leaf blocks.
     */
    fun collectBlocks(lastKept: Long): ArrayList<LongArray> {
        val out = ArrayList<LongArray>()
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        // eh_entries at byte 42 and eh_depth at byte 46 of the root decide between a leaf root and
        // an index root.
        val entries = order.getShort(42).toInt() and 0xFFFF

        if (order.getShort(46).toInt() and 0xFFFF == 0) {
            // A leaf root is trimmed in place, and the kept count becomes the new eh_entries.
            order.putShort(42, trimExtents(inodeData, 40, entries, lastKept, out).toShort())
            dirty = true
            return out
        }
        // Children
        var keep = 0
        for (i in 0 until entries) {
            val at = i * 12
            val indexAt = at + 52
            val child = (order.getInt(at + 56).toLong() and 0xFFFFFFFFL) or
                ((order.getShort(at + 60).toLong() and 0xFFFFL) shl 32)
            val view = volume.readBlock(child).copyOf()
            val buf = ByteBuffer.wrap(view).order(ByteOrder.LITTLE_ENDIAN)
            // Only leaves may sit below the root. Any deeper child stops the walk with an
            // exception.
            if (buf.getShort(6).toInt() and 0xFFFF != 0) throw IOException("Extent tree deeper than one level is not supported")
            val kept = trimExtents(view, 0, buf.getShort(2).toInt() and 0xFFFF, lastKept, out)
            // A leaf left empty is freed itself (one block), and its index entry is dropped from
            // the root.
            if (kept == 0) {
                out.add(longArrayOf(child, 1L))
                addBlockCount(-1)
            } else {
                buf.putShort(2, kept.toShort())
                writeExtentBlock(child, view)
                // Index entries of leaves that still hold extents move down over the dropped ones,
                // keeping their order.
                if (keep != i) System.arraycopy(inodeData, indexAt, inodeData, keep * 12 + 52, 12)
                keep++
            }
        }
        order.putShort(42, keep.toShort())
        // With no leaves left, the root becomes an empty leaf that holds up to 4 extents again.
        if (keep == 0) {   // root is now an empty leaf
            order.putShort(44, 4)        // eh_max back to inline capacity
            order.putShort(46, 0)        // eh_depth = 0
        }
        dirty = true
        return out
    }

    /** Trims the leaf entries at [at] in [node] past [lastKept], compacting the rest; returns how many remain. */
    fun trimExtents(node: ByteArray, at: Int, count: Int, lastKept: Long, freed: ArrayList<LongArray>): Int {
        val order = ByteBuffer.wrap(node).order(ByteOrder.LITTLE_ENDIAN)
        var kept = 0
        for (i in 0 until count) {
            val first = at + 12
            val entry = i * 12 + first
            val logical = order.getInt(entry).toLong() and 0xFFFFFFFFL
            val lenAt = entry + 4
            var len = order.getShort(lenAt).toInt() and 0xFFFF
            // The uninitialised mark is stripped so the real length is freed and subtracted.
            if (len > 32768) len -= 32768
            val hi = order.getShort(entry + 6).toLong() and 0xFFFFL
            val physical = (order.getInt(entry + 8).toLong() and 0xFFFFFFFFL) or (hi shl 32)
            // Extents starting after lastKept are freed whole. With lastKept -1 that is every
            // extent.
            if (logical > lastKept) {
                freed.add(longArrayOf(physical, len.toLong()))
                addBlockCount(-len)
            } else {
                // Example: an extent (10, 8, 300) with lastKept 13 keeps 4 blocks, frees (304, 4)
                // and has its length set to 4. This rewrite keeps no uninitialised mark.
                if (len + logical - 1L > lastKept) {
                    val keepLen = (lastKept - logical + 1L).toInt()
                    val drop = len - keepLen
                    freed.add(longArrayOf(physical + keepLen, drop.toLong()))
                    addBlockCount(-drop)
                    order.putShort(lenAt, keepLen.toShort())
                }
                // Kept entries slide down over the freed ones, so entries 0 to kept-1 stay packed
                // and in order.
                if (kept != i) System.arraycopy(node, entry, node, kept * 12 + first, 12)
                kept++
            }
        }
        return kept
    }

    /** Adds [blocks] to i_blocks (counted in 512-byte sectors), never below 0. */
    fun addBlockCount(blocks: Int) {
        val sectorsPerBlock = volume.blockSize / 512
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        // Only i_blocks_lo at byte 28 is read and written. Example: +2 blocks of 4096 bytes adds
        // 16 sectors, and the result is held at 0 when going down.
        val sectors = (blocks.toLong() * sectorsPerBlock + (order.getInt(28).toLong() and 0xFFFFFFFFL)).coerceAtLeast(0L)
        order.putInt(28, (sectors and 0xFFFFFFFFL).toInt())
        dirty = true
    }

    /** Changes the link count by [delta] (not below 0) and updates the mtime. */
    fun adjustLinks(delta: Int) {
        // A delta of 0 changes only the mtime, and the inode is not marked dirty.
        if (delta == 0) {
            updateMtime()
            return
        }
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        val links = (order.getShort(26).toInt() and 0xFFFF) + delta
        // The count is held at 0 rather than wrapping to 65535.
        order.putShort(26, (if (links < 0) 0 else links).toShort())
        updateMtime()
        dirty = true
    }

    /** Write the file size to i_size_lo, and for files also to i_size_high. */
    fun setSize(newSize: Long) {
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        order.putInt(4, (newSize and 0xFFFFFFFFL).toInt())
        // Folders get only the low 32 bits. Files get i_size_high at byte 108 too, so 4294967301
        // bytes stores 5 low and 1 high.
        if (!isDirectory) order.putInt(108, ((newSize ushr 32) and 0xFFFFFFFFL).toInt())
        dirty = true
    }

    fun updateMtime() {
        val order = ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN)
        // Seconds since the epoch, stored as a 32-bit value. mtimeMillis is set from those whole
        // seconds, so 1234567 ms becomes 1234000.
        val now = (System.currentTimeMillis() / 1000L).toInt()
        order.putInt(16, now)
        mtimeMillis = now * 1000L
    }

    override fun close() = flush()

    override fun flush() {
        flushIfDirty()
        // Marks the journal clean even when nothing was dirty, which ends what write left marked.
        volume.markJournalClean()
    }

    /** Writes the inode back with a fresh change time, if anything changed. */
    fun flushIfDirty() {
        if (!dirty) return
        // The change time at byte 12 is set just before writing, so each flush that writes also
        // stamps it.
        ByteBuffer.wrap(inodeData).order(ByteOrder.LITTLE_ENDIAN).putInt(12, (System.currentTimeMillis() / 1000L).toInt())
        volume.writeInode(inodeNumber, inodeData)
        dirty = false
    }
}
