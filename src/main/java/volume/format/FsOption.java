package volume.format;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The file systems a drive can be formatted with: key matches a drive's file system type
 * (ignoring case), label is shown in the choice, displayName is the type the drive reports after
 * the format.
 */
public enum FsOption {
    FAT32("fat32", "FAT32", "FAT32"),
    EXFAT("exfat", "exFAT", "exFAT"),
    EXT4("ext4", "ext4", "ext4");

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String key;
    public final String label;
    public final String displayName;

    FsOption(String key, String label, String displayName) {
        this.key = key;
        this.label = label;
        this.displayName = displayName;
    }
}
