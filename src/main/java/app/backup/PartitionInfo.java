/*
 * Describes one partition: a required filesystem option, which throws when null, an optional path
 * and a writable flag. It has no equality or validation beyond that check.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import volume.format.FsOption;

public final class PartitionInfo {
    public final FsOption filesystem;
    public final String path;
    public final boolean writable;

    public PartitionInfo(FsOption fsOption, String str, boolean z) {
        Intrinsics.checkNotNullParameter(fsOption, "filesystem");
        this.filesystem = fsOption;
        this.path = str;
        this.writable = z;
    }
}
