package app.backup;

import volume.format.FsOption;

import kotlin.jvm.internal.Intrinsics;

/**
 * A format request from the format dialog: the file system to create, the new volume label (path
 * is the name the dialog gives it) and whether the whole volume is overwritten first.
 */
public final class FilesystemHandle {
    public final FsOption fileSystem;
    public final String path;
    public final boolean fullFormat;

    public FilesystemHandle(FsOption fileSystem, String path, boolean fullFormat) {
        Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
        Intrinsics.checkNotNullParameter(path, "path");
        this.fileSystem = fileSystem;
        this.path = path;
        this.fullFormat = fullFormat;
    }
}
