/*
 * Entry record for one file or directory, holding a long node pointer, a name, a directory flag, a
 * size and two timestamps; name and size can be replaced later through setters, while the rest
 * stay fixed after construction.
 */
package app.midefen.otgmaster.exfat;

public final class ExFatNode {
    public static final int $stable = 8;
    private final long createdAt;
    private final boolean isDirectory;
    private final long lastModified;
    private String name;
    private final long nodePtr;
    private long size;

    /**
     * The pointer is kept as a plain long and only handed back by getNodePtr; nothing here checks
     * or dereferences it.
     */
    public ExFatNode(long nodePtr, String name, boolean isDirectory, long size, long createdAt, long lastModified) {
        this.nodePtr = nodePtr;
        this.name = name;
        this.isDirectory = isDirectory;
        this.size = size;
        this.createdAt = createdAt;
        this.lastModified = lastModified;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final String getName() {
        return this.name;
    }

    public final long getNodePtr() {
        return this.nodePtr;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean isDirectory() {
        return this.isDirectory;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSize(long size) {
        this.size = size;
    }
}
