package app.options;

/**
 * How FileSystemOpener mounts a volume: readOnly makes it hand the drivers a device that refuses
 * writes.
 */
public final class FileSystemOptions {
    public final boolean readOnly;

    public FileSystemOptions(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
