/*
 * Holds one file or directory entry as immutable data: name, attribute bits, first cluster, size
 * in bytes, whether the data is contiguous, and an optional last-modified time in milliseconds;
 * only the name is null-checked.
 */
package app.exfat.recovery;

import kotlin.jvm.internal.Intrinsics;

/** A file or directory entry */
public final class ExFatFileEntry {
    public final String name;
    public final int attributes;
    public final long firstCluster;
    public final long size;
    public final boolean contiguous;
    public final Long modifiedMillis;

    public ExFatFileEntry(String str, int i, long j, long j2, boolean z, Long l) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.attributes = i;
        this.firstCluster = j;
        this.size = j2;
        this.contiguous = z;
        this.modifiedMillis = l;
    }
}
