package app.exfat.recovery;

/**
 * Directory entry
 * @property name the filename as reconstructed from all name fragments
 * @property isDirectory whether the entry is a directory
 * @property extent the data location referred to by this entry
 * @property deleted whether this is a deleted entry
 * @property modifiedMillis the timestamp of the last-modified date in milliseconds, decoded from the directory entry
 */
public final class DirectoryEntry {
    public final String name;
    public final boolean isDirectory;
    public final Extent extent;
    public final boolean deleted;
    public final Long modifiedMillis;

    public DirectoryEntry(String str, boolean z, Extent extent, boolean z2, Long l) {
        this.name = str;
        this.isDirectory = z;
        this.extent = extent;
        this.deleted = z2;
        this.modifiedMillis = l;
    }
}
