/*
 * Runs as a one-argument callback whose work depends on opcode, which the constructor sets.
 * Opcodes 0 to 2 take a boxed Long volume handle. Opcodes 1 and 2 are read-through caches: a
 * cached listing for mref is returned as it is, and only a miss reaches the native readDir. Opcode
 * 3 takes a BackupJob2 instead and returns an updated copy of it.
 */
package app.fs.cache;

import app.midefen.otgmaster.apfs.ApfsNative;
import app.midefen.otgmaster.apfs.ApfsNode;
import app.midefen.otgmaster.ntfs.NtfsNative;
import app.midefen.otgmaster.ntfs.NtfsNode;

import app.util.ApfsVolume;

import app.backup2.BackupJob2;
import app.backup2.RunRecord;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vfs.VolumeHandle;

/**
 * Opcode 0 sets an NTFS file's length, 1 and 2 list an NTFS or APFS directory
 * through the volume's cache, and 3 copies a backup job with a run record's state.
 */
public final class DirListingFunction implements Function1 {
    public final int opcode;
    public final long mref;
    public final Object target;

    /**
     * Selects opcode 3, where mref is stored as a timestamp rather than a node reference.
     */
    public DirListingFunction(long mref, RunRecord target) {
        this.opcode = 3;
        this.mref = mref;
        this.target = target;
    }

    /**
     * Selects opcode 0 with mref fixed at 0, so the value that setLength gets as its last argument
     * is 0.
     */
    public DirListingFunction(FsEntry target) {
        this.opcode = 0;
        this.target = target;
        mref = 0;
    }

    /**
     * Callers pick opcode 1 for an NTFS volume or 2 for an APFS volume, and the target must be of
     * the matching volume class.
     */
    public DirListingFunction(VolumeHandle target, long mref, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.mref = mref;
    }

    @Override
    public final Object invoke(Object o) {
        switch (opcode) {
            case 0:
                return NtfsNative.setLength((Long) o, ((NtfsNode) ((FsEntry) this.target).node).getMref(), mref);
            case 1: {
                long h = (Long) o;
                NtfsVolume volume = (NtfsVolume) target;
                BoundedCache cache = volume.cache;
                // A hit returns the same cached array and makes no native call.
                NtfsNode[] nodes = (NtfsNode[]) cache.get(mref);
                if (nodes == null) {
                    nodes = NtfsNative.readDir(h, mref);
                    // A null result from the native reader signals failure; lastErrno is negated
                    // before it is passed to failWith.
                    if (nodes == null) {
                        volume.failWith("NTFS directory listing failed", -NtfsNative.lastErrno());
                        throw null;
                    }
                    // Only successful listings are cached, so a failed read is retried on the next
                    // call.
                    volume.cache.put(mref, nodes);
                }
                return nodes;
            }
            case 2: {
                long h = (Long) o;
                ApfsVolume volume = (ApfsVolume) target;
                BoundedCache cache = volume.dirCache;
                ApfsNode[] nodes = (ApfsNode[]) cache.get(mref);
                if (nodes == null) {
                    nodes = ApfsNative.readDir(h, mref);
                    if (nodes == null) {
                        volume.failWith("APFS directory listing failed", -ApfsNative.lastErrno());
                        throw null;
                    }
                    volume.dirCache.put(mref, nodes);
                }
                return nodes;
            }
            // Any opcode outside 0 to 2 takes this branch, not only 3.
            default: {
                BackupJob2 job = (BackupJob2) o;
                Intrinsics.checkNotNullParameter(job, "it");
                // The same mref value fills both the finished and the updated timestamps.
                Long finishedAt = mref;
                Long updatedAt = mref;
                RunRecord record = (RunRecord) target;
                String snapshotId = record.snapshotId;
                // A null snapshotId in the record keeps the job's lastSnapshotId instead of
                // clearing it.
                return BackupJob2.copy(job, null, null, null, finishedAt, updatedAt,
                        snapshotId == null ? job.lastSnapshotId : snapshotId, record.status.name(), record.message,
                        null, null, null, null, null, null, null, 1982975);
            }
        }
    }
}
