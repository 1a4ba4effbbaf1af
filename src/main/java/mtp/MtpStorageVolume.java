package mtp;

import android.mtp.MtpConstants;
import android.mtp.MtpDevice;
import android.mtp.MtpObjectInfo;
import android.mtp.MtpStorageInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import vfs.VeraFile;
import vfs.VolumeHandle;

/** One storage of an MTP device as a read-only volume: folders are listed and files read over MTP. */
public final class MtpStorageVolume implements VolumeHandle {
    public final MtpDeviceSession session;
    public final int storageId;

    public MtpStorageVolume(MtpDeviceSession session, int storageId) {
        this.session = session;
        this.storageId = storageId;
    }

    private MtpStorageInfo info() {
        return this.session.mtpDevice.getStorageInfo(this.storageId);
    }

    /** The storage's name as the device gives it ("Internal shared storage"...). */
    public String description() {
        MtpStorageInfo info = info();
        String description = info != null ? info.getDescription() : null;
        return description != null && !description.isEmpty() ? description : "Storage " + Integer.toHexString(this.storageId);
    }

    @Override
    public VeraFile root() {
        return new Node(null, 0xFFFFFFFF, null);
    }

    @Override
    public String getLabel() {
        return description();
    }

    @Override
    public long getVolumeSize() {
        MtpStorageInfo info = info();
        return info != null ? info.getMaxCapacity() : 0L;
    }

    @Override
    public long getFreeSpace() {
        MtpStorageInfo info = info();
        return info != null ? info.getFreeSpace() : 0L;
    }

    @Override
    public String toString() {
        return description();
    }

    /** A folder or file of the storage; the root has no object info. */
    private final class Node implements VeraFile {
        private final Node parent;
        private final int handle;
        private final MtpObjectInfo info;

        Node(Node parent, int handle, MtpObjectInfo info) {
            this.parent = parent;
            this.handle = handle;
            this.info = info;
        }

        private MtpDevice device() {
            return MtpStorageVolume.this.session.mtpDevice;
        }

        @Override
        public String getName() {
            return this.info == null ? "" : this.info.getName();
        }

        @Override
        public String getPath() {
            return this.parent == null ? "/" : (this.parent.isRoot() ? "" : this.parent.getPath()) + "/" + getName();
        }

        @Override
        public long getSize() {
            return this.info == null ? 0L : this.info.getCompressedSizeLong();
        }

        @Override
        public long getMtime() {
            return this.info == null ? 0L : this.info.getDateModified();
        }

        @Override
        public boolean isDirectory() {
            return this.info == null || this.info.getFormat() == MtpConstants.FORMAT_ASSOCIATION;
        }

        @Override
        public boolean isRoot() {
            return this.parent == null;
        }

        @Override
        public VeraFile getParent() {
            return this.parent;
        }

        @Override
        public VeraFile[] listFiles() throws IOException {
            int[] handles = device().getObjectHandles(MtpStorageVolume.this.storageId, 0, this.handle);
            if (handles == null) {
                throw new IOException("the device did not list " + getPath());
            }
            ArrayList<VeraFile> children = new ArrayList<>();
            for (int child : handles) {
                MtpObjectInfo childInfo = device().getObjectInfo(child);
                if (childInfo != null) {
                    children.add(new Node(this, child, childInfo));
                }
            }
            return children.toArray(new VeraFile[0]);
        }

        @Override
        public void read(long off, ByteBuffer dst) throws IOException {
            byte[] buffer = new byte[dst.remaining()];
            long read = device().getPartialObject64(this.handle, off, buffer.length, buffer);
            if (read < buffer.length) {
                throw new IOException("short MTP read of " + getPath());
            }
            dst.put(buffer);
        }

        private IOException readOnly() {
            return new IOException("MTP storages are mounted read-only");
        }

        @Override
        public void write(long off, ByteBuffer src) throws IOException {
            throw readOnly();
        }

        @Override
        public void truncate() throws IOException {
            throw readOnly();
        }

        @Override
        public void rename(String newName) throws IOException {
            throw readOnly();
        }

        @Override
        public VeraFile createDirectory(String name) throws IOException {
            throw readOnly();
        }

        @Override
        public VeraFile createFile(String name) throws IOException {
            throw readOnly();
        }

        @Override
        public void delete() throws IOException {
            throw readOnly();
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }
}
