/*
 * Describes one copied file as the manifest records it: path relative to the source root, byte
 * count tallied during the copy, the source's last-modified value, and the digest string copyTree
 * produced. verifyCopy re-hashes the file at that path and compares only sha256. equals and
 * hashCode cover all four fields.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.util.Hashes;

public final class ManifestFile {
    /**
     * Taken from the source FileEntry's lastModified, not from the written file.
     */
    public final long mtime;
    public final String path;
    public final String sha256;
    public final long size;

    public ManifestFile(String path, long size, long mtime, String sha256) {
        this.path = path;
        this.size = size;
        this.mtime = mtime;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestFile)) {
            return false;
        }
        ManifestFile manifestFile = (ManifestFile) obj;
        if (!Intrinsics.areEqual(this.path, manifestFile.path)) {
            return false;
        }
        if (this.size != manifestFile.size) {
            return false;
        }
        if (this.mtime != manifestFile.mtime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sha256, manifestFile.sha256)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Hashes.hashLong(Hashes.hashLong(this.path.hashCode() * 31, 31, this.size), 31, this.mtime);
        return this.sha256.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ManifestFile(path=" + this.path + ", size=" + this.size + ", mtime=" + this.mtime
                + ", sha256=" + this.sha256 + ')';
    }
}
