package app.exfat.recovery;

/**
 * "Extent" describes the data location referenced by a directory entry.
 *
 * Both directory content and normal files are defined by logical size and first cluster.
 *
 * @property firstCluster the first cluster of the data
 * @property size the logical data size in bytes
 * @property contiguous whether the stream-extension fragment set the NO_FAT_CHAIN_FLAG
 */
public final class Extent {
    public final long firstCluster;
    public final long size;
    public final boolean contiguous;

    public Extent(long j, long j2, boolean z) {
        this.firstCluster = j;
        this.size = j2;
        this.contiguous = z;
    }
}
