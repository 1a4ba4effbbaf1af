package detect

/**
 * What FileSystemDetector recognised on a volume. name is the file system's usual name, as shown to
 * the user ("FAT32", "exFAT", "NTFS", "ext4", "APFS").
 */
open class DetectedFileSystem(val name: String)
