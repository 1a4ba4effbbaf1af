/*
 * Presents one MTP object, or a storage's root, as a VeraFile that can only be read. Folders are
 * listed and file bytes fetched through the session's MtpDevice, and each device call is made
 * while holding the session's lock. Each listed child keeps a link to its parent, so a path is
 * rebuilt by walking up to the root. Every changing call fails with the volume's read-only error,
 * and flush and close do nothing.
 */
package mtp;

import android.mtp.MtpConstants;
import android.mtp.MtpObjectInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import vfs.VeraFile;

/** A file or folder of an MTP storage, read through the device's object calls. */
final class MtpFile implements VeraFile {
    private final MtpVolume volume;
    private final MtpFile parent;
    /**
     * The object handle passed to the device; the root built by MtpVolume uses MtpVolume.ROOT.
     */
    private final int handle;
    // Null for the storage root.
    private final MtpObjectInfo info;

    MtpFile(MtpVolume volume, MtpFile parent, int handle, MtpObjectInfo info) {
        this.volume = volume;
        this.parent = parent;
        this.handle = handle;
        this.info = info;
    }

    @Override
    public String getName() {
        return this.info == null ? "" : this.info.getName();
    }

    @Override
    public String getPath() {
        // The root has no parent and is "/". A child of the root becomes "/" + "DCIM" = "/DCIM",
        // and its child becomes "/DCIM" + "/" + "Camera".
        if (this.parent == null) {
            return "/";
        }
        String parentPath = this.parent.getPath();
        return (parentPath.endsWith("/") ? parentPath : parentPath + "/") + getName();
    }

    @Override
    public long getSize() {
        // Folders, the root included, report 0, so the root's null info is never read here.
        return isDirectory() ? 0L : this.info.getCompressedSizeLong();
    }

    @Override
    public long getMtime() {
        return this.info == null ? 0L : this.info.getDateModified();
    }

    @Override
    public boolean isDirectory() {
        // A null info means the storage root, which counts as a folder, as do objects of
        // association format.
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
        if (!isDirectory()) {
            throw new IOException(getName() + " is not a folder");
        }
        ArrayList<VeraFile> list = new ArrayList<>();
        synchronized (this.volume.session.lock) {
            // Asks for the direct children of this handle within this storage, with 0 as the
            // format argument.
            int[] handles = this.volume.session.device.getObjectHandles(this.volume.storageId, 0, this.handle);
            if (handles == null) {
                throw new IOException("the device did not list " + getPath());
            }
            for (int child : handles) {
                MtpObjectInfo childInfo = this.volume.session.device.getObjectInfo(child);
                // A child whose info the device does not return is skipped instead of failing the
                // whole listing.
                if (childInfo != null) {
                    list.add(new MtpFile(this.volume, this, child, childInfo));
                }
            }
        }
        return list.toArray(new VeraFile[0]);
    }

    @Override
    public void read(long off, ByteBuffer dst) throws IOException {
        if (isDirectory()) {
            throw new IOException(getPath() + " is a folder");
        }
        long size = getSize();
        // Reads in chunks of at most 1 MiB, capped by the room left in dst and the bytes left in
        // the file. For example, a 3,000,000-byte file read from 0 into a large buffer takes
        // 1,048,576, then 1,048,576, then 902,848 bytes.
        while (dst.hasRemaining() && off < size) {
            int want = (int) Math.min(dst.remaining(), Math.min(size - off, 1 << 20));
            byte[] buffer = new byte[want];
            long got;
            // The lock is held per chunk, not for the whole read, so other device requests can run
            // between chunks.
            synchronized (this.volume.session.lock) {
                got = this.volume.session.device.getPartialObject64(this.handle, off, want, buffer);
            }
            // A count of zero or less ends the read early. Bytes already put stay in dst, and
            // dst's position shows how far the read got.
            if (got <= 0) {
                break;
            }
            dst.put(buffer, 0, (int) got);
            off += got;
        }
    }

    @Override
    public void write(long off, ByteBuffer src) throws IOException {
        throw MtpVolume.readOnly();
    }

    @Override
    public void truncate() throws IOException {
        throw MtpVolume.readOnly();
    }

    @Override
    public void rename(String newName) throws IOException {
        throw MtpVolume.readOnly();
    }

    @Override
    public VeraFile createDirectory(String name) throws IOException {
        throw MtpVolume.readOnly();
    }

    @Override
    public VeraFile createFile(String name) throws IOException {
        throw MtpVolume.readOnly();
    }

    @Override
    public void delete() throws IOException {
        throw MtpVolume.readOnly();
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
