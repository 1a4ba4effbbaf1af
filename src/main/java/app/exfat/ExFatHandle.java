package app.exfat;

import app.fs.cache.BlockDevice;
import vfs.VeraFile;
import vfs.VolumeHandle;

/**
 * An exFAT volume mounted by the native driver (libexfat): the block device it runs on, the
 * driver's handle and whether it was mounted read-only. File access goes through the driver
 * only; the driver in this build offers none, so the root can't be opened.
 */
public final class ExFatHandle implements VolumeHandle {
    public final BlockDevice source;
    public final long handle;
    public final boolean readOnly;

    public ExFatHandle(BlockDevice source, long handle, boolean readOnly) {
        this.source = source;
        this.handle = handle;
        this.readOnly = readOnly;
    }

    @Override
    public VeraFile root() {
        throw new UnsupportedOperationException("the exFAT driver of this build gives no file access");
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public long getVolumeSize() {
        return source.blockCount * source.blockSize;
    }

    // Unknown without the driver; nothing is counted as free.
    @Override
    public long getFreeSpace() {
        return 0L;
    }
}
