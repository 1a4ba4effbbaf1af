/*
 * Holds one file-system entry as a small mutable record: an mref value, a name, a directory flag,
 * a size and creation, modification and access times. The mref, directory flag, creation time and
 * access time are fixed at construction. Name, size and modification time can be changed through
 * setters, so a holder can update the entry in place. A null name is rejected both in the
 * constructor and in setName.
 */
package app.midefen.otgmaster.ntfs;

import kotlin.jvm.internal.Intrinsics;

public final class NtfsNode {
    public static final int $stable = 8;
    private final long createdAt;
    private final boolean isDirectory;
    private final long lastAccessed;
    private long lastModified;
    private String name;
    private final long mref;
    private long size;

    /**
     * Values are stored exactly as passed, with no check on size or on the timestamps, so their
     * units and ranges are whatever the caller uses.
     */
    public NtfsNode(long mref, String name, boolean isDirectory, long size, long createdAt, long lastModified,
            long lastAccessed) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.mref = mref;
        this.name = name;
        this.isDirectory = isDirectory;
        this.size = size;
        this.createdAt = createdAt;
        this.lastModified = lastModified;
        this.lastAccessed = lastAccessed;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getLastAccessed() {
        return this.lastAccessed;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final long getMref() {
        return this.mref;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean isDirectory() {
        return this.isDirectory;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSize(long size) {
        this.size = size;
    }
}
