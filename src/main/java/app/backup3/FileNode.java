/*
 * File node of the mounted backup tree, whose TreeNode content is a list of blob ids. read maps a
 * byte position to the blob that holds it using the lazily computed blockOffsets. It loads that
 * blob through the repository's cache under the repository lock and copies what fits, repeating
 * until the buffer is full. Writing, renaming and listing fail; size and time come from the node.
 */
package app.backup3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Binder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.List;

import org.json.JSONException;

import app.provider.tasks.DocumentActionTask;
import vfs.VeraFile;

public final class FileNode extends BaseNode {
    /**
     * Read as a long[] indexed by blob: entry i is where blob i starts, and the entry at
     * content.size() is the end that reads may not reach.
     */
    public final Lazy blockOffsets;
    public final TreeNode node;
    public final IxdetecRepository repo;

    public FileNode(IxdetecRepository repo, TreeNode treeNode, VeraFile parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(treeNode, "node");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.repo = repo;
        this.node = treeNode;
        this.blockOffsets = LazyKt.lazy(new DocumentActionTask(this, 12, repo));
    }

    @Override
    public long getSize() {
        // Only entries of type file report a size; all other types report 0.
        return this.node.getType().equals("file") ? this.node.getSize() : 0L;
    }

    @Override
    public void delete() {
        BackupUtils.throwReadOnly();
        throw null;
    }

    @Override
    public void rename(String name) {
        Intrinsics.checkNotNullParameter(name, "_");
        BackupUtils.throwReadOnly();
        throw null;
    }

    @Override
    public String getName() {
        return this.node.getName();
    }

    @Override
    public void read(long position, ByteBuffer byteBuffer) throws IOException {
        if (!this.node.getType().equals("file")) {
            throw BackupUtils.rethrow(new IOException(this.node.getName() + " is a " + this.node.getType() + ", not a file"));
        }
        List content;
        try {
            content = this.node.getContent();
        } catch (JSONException e) {
            throw BackupUtils.rethrow(e);
        }
        while (byteBuffer.hasRemaining()) {
            // Reaching the end throws instead of returning a short read, so the buffer's remaining
            // space must not exceed the bytes left in the file.
            if (position >= ((long[])this.blockOffsets.getValue())[content.size()]) {
                throw BackupUtils.rethrow(new IOException("read past the end of ".concat(this.node.getName())));
            }
            // Find the last blob that starts at or before the position.
            int high = content.size() - 1;
            int low = 0;
            while (low < high) {
                // The upper-middle midpoint keeps the search moving when high is low + 1. Example:
                // offsets 0, 100, 250, 400 with position 120 give mid 1 (low = 1), then mid 2
                // (high = 1), so blob 1 is read from offset 20.
                int mid = (low + high + 1) >>> 1;
                if (((long[])this.blockOffsets.getValue())[mid] <= position) {
                    low = mid;
                } else {
                    high = mid - 1;
                }
            }
            IxdetecRepository ixdetec = this.repo;
            String id = (String) content.get(low);
            Intrinsics.checkNotNullParameter(id, "id");
            // The blob is loaded with the caller's Binder identity cleared, and the finally block
            // restores it even when the load throws.
            long identity = Binder.clearCallingIdentity();
            byte[] blob;
            try {
                // The repository lock covers both lookup and load, so two readers of the same
                // missing blob cannot load it twice, and loads for this repository run one at a
                // time.
                synchronized (ixdetec.lock) {
                    blob = (byte[]) ixdetec.lruCache.get(id);
                    if (blob == null) {
                        blob = ixdetec.store.loadBlob(id);
                        ixdetec.lruCache.put(id, blob);
                    }
                }
            } catch (GeneralSecurityException | JSONException e) {
                // Checked failures of the load (a damaged blob, bad JSON) reach the caller unchanged.
                throw BackupUtils.rethrow(e);
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
            int offset = (int) (position - ((long[])this.blockOffsets.getValue())[low]);
            // Copies up to the end of this blob or of the buffer, whichever comes first; the next
            // loop turn continues in the following blob.
            int count = Math.min(byteBuffer.remaining(), blob.length - offset);
            byteBuffer.put(blob, offset, count);
            position += (long) count;
        }
    }

    @Override
    public VeraFile[] listFiles() {
        throw BackupUtils.rethrow(new IOException(this.node.getName().concat(" is not a folder")));
    }

    @Override
    public long getMtime() {
        String modTime = this.node.getModTime();
        return modTime != null ? BackupUtils.parseTimestamp(modTime) : 0L;
    }

    @Override
    public boolean isDirectory() {
        return false;
    }
}
