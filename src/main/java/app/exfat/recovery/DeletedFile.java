package app.exfat.recovery;

import app.util.Hashes;

import kotlin.jvm.internal.Intrinsics;

/** A file found to be deleted */
public final class DeletedFile {
    /** The full path of the deleted file, with directories joined by "/" */
    public final String path;
    /** The file's own name, the last part of its path */
    public final String name;
    /** The file size in bytes */
    public final long size;
    /** The number of the first cluster referenced by the directory entry */
    public final long firstCluster;
    /** The recovery state */
    public final FileRecoveryState state;
    /** The last-modified date of the file */
    public final Long modifiedMillis;
    /** Whether the data is stored contiguously */
    public final boolean contiguous;

    public DeletedFile(String str, long j, long j2, FileRecoveryState fileRecoveryState, Long l, boolean z) {
        Intrinsics.checkNotNullParameter(str, "path");
        this.path = str;
        this.name = str.substring(str.lastIndexOf('/') + 1);
        this.size = j;
        this.firstCluster = j2;
        this.state = fileRecoveryState;
        this.modifiedMillis = l;
        this.contiguous = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletedFile)) {
            return false;
        }
        DeletedFile deletedFile = (DeletedFile) obj;
        String str = deletedFile.path;

        String str2 = this.path;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        if (this.size != deletedFile.size) {
            return false;
        }
        if (this.firstCluster != deletedFile.firstCluster) {
            return false;
        }
        if (this.state != deletedFile.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifiedMillis, deletedFile.modifiedMillis)) {
            return false;
        }
        return this.contiguous == deletedFile.contiguous;
    }

    @Override
    public final int hashCode() {
        int hash = Hashes.hashLong(
                Hashes.hashLong(this.path.hashCode() * 31, 31, this.size),
                31, this.firstCluster);
        int hashCode = (this.state.hashCode() + hash) * 31;

        Long modifiedMillis = this.modifiedMillis;

        return Boolean.hashCode(this.contiguous) + (((hashCode + (modifiedMillis == null ? 0 : modifiedMillis.hashCode())) * 31));
    }

    @Override
    public final String toString() {
        return "DeletedFile(path=" + this.path + ", size=" + this.size + ", firstCluster=" + this.firstCluster + ", state=" + this.state + ", modifiedMillis=" + this.modifiedMillis + ", contiguous=" + this.contiguous + ")";
    }
}
