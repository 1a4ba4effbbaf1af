/*
 * Wraps one driver node together with its parent chain and routes every operation through the
 * owning volume. Reads go through call to either volume kind, while every mutating operation first
 * passes writableNtfs, so APFS entries refuse them with an IOException. listFiles builds child
 * entries whose parent is this entry, which is what lets getPath rebuild a path by walking up to
 * the root. After a native write, truncate, rename or create returns without error, the cached
 * node's size, time or name is updated here, so later getters show the change without rereading
 * the node.
 */
package app.fs.cache;

import app.midefen.otgmaster.apfs.ApfsNode;
import app.midefen.otgmaster.ntfs.NtfsNode;
import app.util.ApfsVolume;
import vfs.VeraFile;
import vfs.VolumeHandle;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A file or folder on a volume of a native driver: node is the driver's NtfsNode (volume an
 * NtfsVolume) or ApfsNode (volume an ApfsVolume, read-only). Each call goes through the volume's
 * withDevice, so it runs under the volume lock on the live handle.
 */
public final class FsEntry implements VeraFile {
    public final VolumeHandle volume;
    public final FsEntry parent;
    /**
     * Every method branches on isNtfs: an NtfsNode takes the NTFS path and anything else is cast
     * to ApfsNode.
     */
    public final Object node;

    public FsEntry(VolumeHandle volume, FsEntry parent, Object node) {
        this.volume = volume;
        this.parent = parent;
        this.node = node;
    }

    private boolean isNtfs() {
        return node instanceof NtfsNode;
    }

    /**
     * Picks withDevice by the node's type, not the volume's, so node and volume must come from the
     * same driver or the cast fails.
     */
    private Object call(Function1 function) throws IOException {
        return isNtfs() ? ((NtfsVolume) volume).withDevice(function) : ((ApfsVolume) volume).withDevice(function);
    }

    /**
     * Gate for every mutating method: APFS nodes fail here before anything reaches the device, and
     * NTFS nodes must then pass checkWritable.
     */
    private NtfsVolume writableNtfs() throws IOException {
        if (!isNtfs()) {
            throw new IOException("APFS volumes are read-only");
        }
        NtfsVolume ntfs = (NtfsVolume) volume;
        ntfs.checkWritable();
        return ntfs;
    }

    @Override
    public String getName() {
        return isNtfs() ? ((NtfsNode) node).getName() : ((ApfsNode) node).getName();
    }

    @Override
    public String getPath() {
        if (parent == null) {
            return "/";
        }
        // Example: the root gives "/", so a child named "a" becomes "/a" and its child "b" becomes
        // "/a/b"; the endsWith check avoids "//a". Each call recurses up to the root, so the cost
        // grows with depth.
        String parentPath = parent.getPath();
        return (parentPath.endsWith("/") ? parentPath : parentPath + "/") + getName();
    }

    @Override
    public long getSize() {
        return isNtfs() ? ((NtfsNode) node).getSize() : ((ApfsNode) node).getSize();
    }

    @Override
    public long getMtime() {
        return isNtfs() ? ((NtfsNode) node).getLastModified() : ((ApfsNode) node).getLastModified();
    }

    @Override
    public boolean isDirectory() {
        return isNtfs() ? ((NtfsNode) node).isDirectory() : ((ApfsNode) node).isDirectory();
    }

    @Override
    public boolean isRoot() {
        return parent == null;
    }

    @Override
    public VeraFile getParent() {
        return parent;
    }

    @Override
    public VeraFile[] listFiles() throws IOException {
        if (!isDirectory()) {
            throw new IOException("Not a directory: " + getName());
        }
        Object[] nodes;
        if (isNtfs()) {
            // The last DirListingFunction argument selects the listing kind: 1 with the NTFS mref,
            // 2 with the APFS id.
            nodes = (Object[]) call(new DirListingFunction(volume, ((NtfsNode) node).getMref(), 1));
        } else {
            nodes = (Object[]) call(new DirListingFunction(volume, ((ApfsNode) node).getId(), 2));
        }
        VeraFile[] files = new VeraFile[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            files[i] = new FsEntry(volume, this, nodes[i]);
        }
        return files;
    }

    @Override
    public void read(long off, ByteBuffer dst) throws IOException {
        if (isDirectory()) {
            throw new IOException("Cannot read a directory as a file");
        }
        // Clamps the request to what is left of the file: size 100, off 90 and 64 bytes free in
        // dst gives 10; an offset at or past the end gives 0 and returns without touching the
        // device.
        int want = (int) Math.max(0L, Math.min(dst.remaining(), getSize() - off));
        if (want == 0) {
            return;
        }
        byte[] buffer = new byte[want];
        // The mode argument is 1 for an NTFS read and 2 for an APFS read; write passes 0.
        int read = (Integer) call(new FileIoFunction(this, off, want, buffer, 0, isNtfs() ? 1 : 2));
        if (read < 0) {
            fail("read failed", read);
        }
        // Only the bytes actually read are put, so dst advances by read, which can be less than
        // want.
        dst.put(buffer, 0, read);
    }

    @Override
    public void write(long off, ByteBuffer src) throws IOException {
        NtfsVolume ntfs = writableNtfs();
        int length = src.remaining();
        byte[] buffer = new byte[length];
        src.get(buffer);
        int written = (Integer) ntfs.withDevice(new FileIoFunction(this, off, length, buffer, 0, 0));
        if (written < 0) {
            fail("write failed", written);
        }
        NtfsNode ntfsNode = (NtfsNode) node;
        // Size grows only when the write reaches past the end: size 100, off 90, 20 written gives
        // 110, while writing inside the file keeps 100.
        ntfsNode.setSize(Math.max(ntfsNode.getSize(), off + written));
        ntfsNode.setLastModified(System.currentTimeMillis());
    }

    @Override
    public void truncate() throws IOException {
        NtfsVolume ntfs = writableNtfs();
        int result = (Integer) ntfs.withDevice(new DirListingFunction(this));
        if (result < 0) {
            fail("truncate failed", result);
        }
        ((NtfsNode) node).setSize(0L);
    }

    @Override
    public void rename(String newName) throws IOException {
        NtfsVolume ntfs = writableNtfs();
        if (parent == null) {
            throw new IOException("Cannot rename the root");
        }
        // Source and destination parent are both this entry's parent, so the entry is renamed in
        // place.
        int result = (Integer) ntfs.withDevice(new RenameFunction(this, parent, parent, newName, false));
        if (result < 0) {
            fail("rename failed", result);
        }
        ((NtfsNode) node).setName(newName);
    }

    @Override
    public VeraFile createDirectory(String name) throws IOException {
        return create(name, true);
    }

    @Override
    public VeraFile createFile(String name) throws IOException {
        return create(name, false);
    }

    private VeraFile create(String name, boolean directory) throws IOException {
        NtfsVolume ntfs = writableNtfs();
        if (!isDirectory()) {
            throw new IOException("Not a directory: " + getName());
        }
        NtfsNode created = (NtfsNode) ntfs.withDevice(new CreateNodeFunction(this, name, directory));
        if (created == null) {
            // A null node means the native create failed; lastErrno is negated to match the
            // negated-errno convention of fail.
            ntfs.failWith("NTFS create failed", -app.midefen.otgmaster.ntfs.NtfsNative.lastErrno());
        }
        return new FsEntry(volume, this, created);
    }

    // The native drivers offer no delete.
    @Override
    public void delete() throws IOException {
        // Runs the write check first, so APFS or read-only volumes report that reason instead of
        // the missing delete.
        writableNtfs();
        throw new IOException("NTFS delete is not supported by this driver");
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    // result is a negated errno value
    private void fail(String what, int result) throws IOException {
        // The message is prefixed with the driver name, and the negated errno goes through
        // unchanged.
        if (isNtfs()) {
            ((NtfsVolume) volume).failWith("NTFS " + what, result);
        } else {
            ((ApfsVolume) volume).failWith("APFS " + what, result);
        }
    }
}
