/*
 * Describes one stored item by name, directory flag, size and last-modified value, as returned by
 * FileStore.stat. copy builds a changed entry under a bitmask, and equality and hash cover all
 * four fields.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.util.Hashes;

/** What {@link FileStore#stat} returns. */
public final class FileEntry {
    public final String name;
    public final boolean isDirectory;
    public final long size;
    public final long lastModified;

    /**
     * Parameters come in the order size, lastModified, name, isDirectory, which differs from the
     * field order, so positional calls must follow this signature.
     */
    public FileEntry(long size, long lastModified, String name, boolean isDirectory) {
        this.name = name;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModified = lastModified;
    }

    /**
     * Each set mask bit keeps the source's value instead of the argument: 1 for name, 4 for size,
     * 8 for lastModified; isDirectory always comes from the source. For example copy(e, null, 10,
     * 0, 1 | 8) keeps e's name and lastModified and sets size to 10.
     */
    public static FileEntry copy(FileEntry fileEntry, String name, long size, long lastModified, int mask) {
        if ((mask & 1) != 0) {
            name = fileEntry.name;
        }
        if ((mask & 4) != 0) {
            size = fileEntry.size;
        }
        if ((mask & 8) != 0) {
            lastModified = fileEntry.lastModified;
        }
        // The null check runs after the mask is applied, so a null name argument passes when bit 1
        // supplies the source's name.
        Intrinsics.checkNotNullParameter(name, "name");
        return new FileEntry(size, lastModified, name, fileEntry.isDirectory);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileEntry)) {
            return false;
        }
        FileEntry fileEntry = (FileEntry) other;
        if (!Intrinsics.areEqual(this.name, fileEntry.name)) {
            return false;
        }
        if (this.isDirectory != fileEntry.isDirectory) {
            return false;
        }
        if (this.size != fileEntry.size) {
            return false;
        }
        return this.lastModified == fileEntry.lastModified;
    }

    public final int hashCode() {
        return Long.hashCode(this.lastModified) + Hashes.hashLong(Hashes.hashBoolean(this.name.hashCode() * 31, 31, this.isDirectory), 31, this.size);
    }

    public final String toString() {
        return "Entry(name=" + this.name + ", isDirectory=" + this.isDirectory + ", size=" + this.size + ", lastModified=" + this.lastModified + ")";
    }
}
