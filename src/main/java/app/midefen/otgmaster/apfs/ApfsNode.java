/*
 * Immutable record of one directory entry: a numeric id, a name, a directory flag, a size and
 * three timestamps, all set once by the constructor and read only through getters.
 */
package app.midefen.otgmaster.apfs;

public final class ApfsNode {
    public static final int $stable = 0;
    private final long createdAt;
    private final long id;
    private final boolean isDirectory;
    private final long lastAccessed;
    private final long lastModified;
    private final String name;
    private final long size;

    /**
     * Values are stored exactly as passed, with no range or null checks; the timestamps come last,
     * in the order created, modified, accessed.
     */
    public ApfsNode(long id, String name, boolean isDirectory, long size, long createdAt, long lastModified, long lastAccessed) {
        this.id = id;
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

    public final long getId() {
        return this.id;
    }

    public final long getLastAccessed() {
        return this.lastAccessed;
    }

    public final long getLastModified() {
        return this.lastModified;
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
}
