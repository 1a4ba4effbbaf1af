package detect

import app.midefen.otgmaster.block.RawBlockDevice
import fs.UnknownFileSystem
import fs.UnsupportedFileSystem

/**
 * Recognises a file system by the signatures in its first 4 KiB: the boot sector names of FAT32,
 * exFAT and NTFS, the ext superblock magic and the APFS container magic. Signatures of file
 * systems no driver can mount give UnsupportedFileSystem; anything else is UnknownFileSystem.
 */
object FileSystemDetector {
    /** Bytes read from the start of a volume; enough for the ext and HFS+ superblocks. */
    private const val HEADER_BYTES = 4096

    @JvmStatic
    fun detect(device: RawBlockDevice): DetectedFileSystem {
        val blockSize = device.blockSize
        val blocks = minOf(((HEADER_BYTES + blockSize - 1) / blockSize).toLong(), device.blockCount.coerceAtLeast(0L)).toInt()
        if (blocks <= 0) return UnknownFileSystem
        return detectFromHeader(device.readBlocks(0L, blocks))
    }

    @JvmStatic
    fun detectFromHeader(header: ByteArray): DetectedFileSystem = when {
        ascii(header, 3, "EXFAT   ") -> DetectedFileSystem("exFAT")
        ascii(header, 3, "NTFS    ") -> DetectedFileSystem("NTFS")
        ascii(header, 82, "FAT32   ") -> DetectedFileSystem("FAT32")
        ascii(header, 32, "NXSB") -> DetectedFileSystem("APFS")
        header.size >= 1082 && (header[1080].toInt() and 0xff) == 0x53 && (header[1081].toInt() and 0xff) == 0xEF ->
            DetectedFileSystem("ext4")
        ascii(header, 54, "FAT12   ") -> UnsupportedFileSystem("FAT12")
        ascii(header, 54, "FAT16   ") -> UnsupportedFileSystem("FAT16")
        ascii(header, 3, "-FVE-FS-") -> UnsupportedFileSystem("BitLocker")
        ascii(header, 3, "ReFS") -> UnsupportedFileSystem("ReFS")
        ascii(header, 0, "XFSB") -> UnsupportedFileSystem("XFS")
        ascii(header, 1024, "H+") || ascii(header, 1024, "HX") -> UnsupportedFileSystem("HFS+")
        else -> UnknownFileSystem
    }

    private fun ascii(bytes: ByteArray, offset: Int, text: String): Boolean {
        if (bytes.size < offset + text.length) return false
        for (i in text.indices) {
            if (bytes[offset + i].toInt() != text[i].code) return false
        }
        return true
    }
}
