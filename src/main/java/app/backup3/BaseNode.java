/*
 * Base for the read-only nodes of a mounted backup, exposed through VeraFile. delete, truncate,
 * write, createFile and createDirectory all fail with the read-only IOException from BackupUtils,
 * and close and flush do nothing. read defaults to a folder error, which FileNode overrides.
 * getPath builds an absolute path by following parent links up to the node whose parent is null.
 */
package app.backup3;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.text.StringFormatter;
import vfs.VeraFile;

public abstract class BaseNode implements VeraFile {
    public final VeraFile parent;

    public BaseNode(VeraFile parent) {
        this.parent = parent;
    }

    @Override
    public void delete() {
        BackupUtils.throwReadOnly();
        // This line is never reached, because throwReadOnly always throws; the throw only ends the
        // method for the compiler.
        throw null;
    }

    @Override
    public final void truncate() {
        BackupUtils.throwReadOnly();
        throw null;
    }

    @Override
    public final void write(long position, ByteBuffer byteBuffer) {
        BackupUtils.throwReadOnly();
        throw null;
    }

    @Override
    public void read(long position, ByteBuffer byteBuffer) throws IOException {
        throw BackupUtils.rethrow(new IOException(StringFormatter.concat(getName(), " is a folder")));
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final VeraFile getParent() {
        return this.parent;
    }

    @Override
    public final VeraFile createFile(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        BackupUtils.throwReadOnly();
        throw null;
    }

    @Override
    public final VeraFile createDirectory(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        BackupUtils.throwReadOnly();
        throw null;
    }

    @Override
    public boolean isRoot() {
        // Only RootNode counts as the root; a DirNode for a snapshot does not.
        return this instanceof RootNode;
    }

    @Override
    public long getSize() {
        // Folders report size 0; FileNode overrides this.
        return 0;
    }

    @Override
    public final String getPath() {
        // A mounted backup's paths run from its root through snapshot and folder names.
        if (this.parent == null) {
            return "/";
        }
        String parentPath = this.parent.getPath();
        // Example: the root gives "/", so a child named a gets "/a" and its child b gets "/a/b",
        // with no doubled slash.
        return parentPath.endsWith("/") ? parentPath + getName() : parentPath + "/" + getName();
    }
}
