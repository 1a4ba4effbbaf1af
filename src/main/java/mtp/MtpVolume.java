/*
 * Wraps one storage of an MtpDeviceSession as a VolumeHandle whose root is an MtpFile with no
 * parent, no info and the ROOT handle. The label and capacity are read once, at construction. Free
 * space is asked of the device on every call, under the session lock.
 */
package mtp;

import android.mtp.MtpStorageInfo;

import java.io.IOException;

import vfs.VeraFile;
import vfs.VolumeHandle;

/** One storage of an MTP device, mounted read-only. */
public final class MtpVolume implements VolumeHandle {
    /** The object handle that stands for a storage's root folder. */
    static final int ROOT = 0xFFFFFFFF;

    public final MtpDeviceSession session;
    public final int storageId;
    private final String description;
    private final long capacity;
    private final MtpFile root;

    public MtpVolume(MtpDeviceSession session, MtpStorageInfo info) {
        this.session = session;
        this.storageId = info.getStorageId();
        String text = info.getDescription();
        // A blank description falls back to the id in hex; for example, storage id 65537 gives
        // "Storage 10001".
        this.description = text == null || text.trim().isEmpty() ? "Storage " + Integer.toHexString(this.storageId) : text.trim();
        this.capacity = info.getMaxCapacity();
        this.root = new MtpFile(this, null, ROOT, null);
    }

    public String description() {
        return this.description;
    }

    @Override
    public VeraFile root() {
        return this.root;
    }

    @Override
    public String getLabel() {
        return this.description;
    }

    @Override
    public long getVolumeSize() {
        return this.capacity;
    }

    @Override
    public long getFreeSpace() {
        synchronized (this.session.lock) {
            MtpStorageInfo info = this.session.device.getStorageInfo(this.storageId);
            // If the device returns no storage info, free space is reported as 0.
            return info != null ? info.getFreeSpace() : 0L;
        }
    }

    static IOException readOnly() {
        return new IOException("MTP drives are mounted read-only");
    }
}
