/*
 * Packs many small deferred actions into one Function0. kind picks a branch in invoke, and target
 * is cast to the type that branch expects, so the creator must pair kind and target correctly or a
 * ClassCastException results. Some branches produce a value: the NTFS or APFS root node read under
 * the volume lock, the exFAT allocation bitmap, a superblock field, a snapshot list or a new
 * BlockAllocator. Others perform a side effect and return Unit. Any throwable, including a checked
 * IOException, leaves invoke unwrapped through rethrow, because Function0 declares no checked
 * exceptions.
 */
package app.fs.cache;

import android.os.Binder;

import app.util.ApfsVolume;
import app.midefen.otgmaster.apfs.ApfsNative;
import app.midefen.otgmaster.apfs.ApfsNode;
import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.midefen.otgmaster.ntfs.NtfsNative;
import app.midefen.otgmaster.ntfs.NtfsNode;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.backup.BackupFormState;
import app.backup.DriveOperation;
import control.ControlHandle;
import app.exfat.recovery.ExFatVolume;
import app.exfat.recovery.Extent;
import app.ext4.BlockAllocator;
import app.ext4.Ext4Volume;
import vfs.VolumeHandle;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.backup2.ProgressReporter;
import app.backup2.RunProgress;
import app.backup3.IxdetecRepository;
import app.support.DriveUtils;
import app.provider.tasks.OpenFileState;
import device.TimedEntry;
import app.driver.ValueSource;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class LoaderTask implements Function0 {
    /**
     * Branch selector for invoke. Values 0 through 12 each have their own case, and any other
     * value finishes a FeedbackActivity.
     */
    public final int kind;
    /**
     * Input for the chosen branch; its runtime type must match what that kind casts it to.
     */
    public final Object target;

    public LoaderTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ApfsNode apfsRoot;
        Object fileSystem;
        NtfsNode ntfsRoot;
        try {
            switch (this.kind) {
                case 0:
                    NtfsVolume ntfsVolume = (NtfsVolume) this.target;
                    // The lock is held only around the unmounted check and the native root call,
                    // so unmount cannot release the handle between the two.
                    ReentrantLock reentrantLock = ntfsVolume.lock;
                    reentrantLock.lock();
                    try {
                        if (ntfsVolume.unmounted) {
                            throw new IOException("NTFS filesystem is unmounted");
                        }
                        ntfsRoot = NtfsNative.root(Long.valueOf(ntfsVolume.handle));
                    } finally {
                        reentrantLock.unlock();
                    }
                    // A null root means the native read failed. The error number is negated
                    // because failWith negates it back: errno 5 is passed as -5 and reported as
                    // errno 5. NtfsVolume.failWith always throws, so the throw after it is never
                    // reached.
                    if (ntfsRoot == null) {
                        ntfsVolume.failWith("NTFS root directory unreadable", -NtfsNative.lastErrno());
                        throw null;
                    }
                    return ntfsRoot;
                case 1:
                    OpenFileState openFileState = (OpenFileState) this.target;
                    Set grantedUris = PrivoLiaDocumentProvider.grantedUris;
                    // The drive id taken from the stream's path selects a mount, whose current
                    // filesystem is then compared with the volume the stream was opened on.
                    String rootId = DriveUtils.stripAfterColon(openFileState.path);
                    fileSystem = null;
                    if (rootId != null) {
                        AppLog appLog = AppLog.INSTANCE;
                        MountedDrive mount = AppLog.findMount(rootId);
                        if (mount != null) {
                            fileSystem = mount.fileSystem;
                        }
                    }
                    // Close the stream unless its path now belongs to another volume or its volume was retired
                    if (fileSystem == null || fileSystem == openFileState.volume) {
                        VolumeHandle volumeHandle = openFileState.volume;
                        if (volumeHandle != null) {
                            Set retired = PrivoLiaDocumentProvider.retired;
                            boolean contains;
                            // The retired set is read under its own monitor, and only membership
                            // is checked.
                            synchronized (retired) {
                                contains = retired.contains(volumeHandle);
                            }
                            if (!contains) {
                                openFileState.stream.close();
                            }
                        } else {
                            // With no recorded volume there is nothing to compare against, so the
                            // stream is closed.
                            openFileState.stream.close();
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    ExFatVolume exFatVolume = (ExFatVolume) this.target;
                    // Scan the root directory for the allocation bitmap entry (type 0x81)
                    byte[] directory = exFatVolume.readFileBytes(new Extent(exFatVolume.rootDirCluster, (long) exFatVolume.clusterSize * 64, false), 64L);
                    int i = 0;
                    // Directory entries are 32 bytes each, and this bound stops the loop before a
                    // partial entry at the end of the buffer.
                    while (i + 32 <= directory.length) {
                        if ((directory[i] & 255) == 129) {
                            ByteBuffer entry = ByteBuffer.wrap(directory, i, 32).order(ByteOrder.LITTLE_ENDIAN);
                            // Absolute ByteBuffer indexes count from the array start, not from i,
                            // which is why the reads use i + 20 and i + 24. Both reads stay inside
                            // the 32-byte window. For example, an entry at i = 64 takes its first
                            // cluster from bytes 84 to 87, read as an unsigned value.
                            long bitmapCluster = entry.getInt(i + 20) & 4294967295L;
                            long bitmapLength = entry.getLong(i + 24);
                            // exFAT has at most 2^32 - 11 clusters, one bit each
                            if (bitmapLength < 0 || bitmapLength > (1L << 29)) {
                                throw new IOException("exFAT allocation bitmap length invalid: " + bitmapLength);
                            }
                            // The read result is cut or zero-padded to exactly bitmapLength bytes.
                            // The length check above keeps the int cast exact, since 2^29 fits in
                            // an int.
                            byte[] bitmap = Arrays.copyOf(exFatVolume.readFileBytes(new Extent(bitmapCluster, bitmapLength, true), Long.MAX_VALUE), (int) bitmapLength);
                            return bitmap;
                        }
                        i += 32;
                    }
                    throw new IOException("exFAT allocation bitmap not found");
                case 3:
                    ((Number) this.target).floatValue();
                    return (Float) this.target;
                case 4:
                    // Returns the operation's current fraction. A null fraction makes the
                    // floatValue call throw a NullPointerException.
                    Float fraction = ((DriveOperation) this.target).fraction;
                    fraction.floatValue();
                    return fraction;
                case 5:
                    EmptyList emptyList = EmptyList.INSTANCE;
                    ((BackupFormState) this.target).volumes.setValue(emptyList);
                    return Unit.INSTANCE;
                case 6:
                    ValueSource valueSource = (ValueSource) this.target;
                    TimedEntry timedEntry;
                    // Any source other than a TimedEntry reports timestamp 0.
                    if (valueSource instanceof TimedEntry) {
                        timedEntry = (TimedEntry) valueSource;
                    } else {
                        timedEntry = null;
                    }
                    return Long.valueOf(timedEntry != null ? timedEntry.timestamp : 0L);
                case 7:
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                case 8:
                    ApfsVolume apfsVolume = (ApfsVolume) this.target;
                    ReentrantLock reentrantLock2 = apfsVolume.lock;
                    reentrantLock2.lock();
                    try {
                        if (apfsVolume.unmounted) {
                            throw new IOException("APFS filesystem is unmounted");
                        }
                        apfsRoot = ApfsNative.root(Long.valueOf(apfsVolume.handle));
                    } finally {
                        reentrantLock2.unlock();
                    }
                    // Follows the same pattern as the NTFS branch, using the APFS volume's lock
                    // and native calls.
                    if (apfsRoot == null) {
                        apfsVolume.failWith("APFS root directory unreadable", -ApfsNative.lastErrno());
                        throw null;
                    }
                    return apfsRoot;
                case 9:
                    // Reports a "prune" step with zero counts and an empty detail string through
                    // the handle's reporter.
                    ControlHandle controlHandle = (ControlHandle) this.target;
                    ((ProgressReporter) controlHandle.reporter).onProgress(new RunProgress("prune", 0L, 0L, "", 0L, 0L));
                    return Unit.INSTANCE;
                case 10:
                    IxdetecRepository ixdetecRepository = (IxdetecRepository) this.target;
                    // Calling identity is cleared so the store is read under this process's own
                    // identity. It is restored in finally even if listing fails, and the
                    // repository lock is taken only inside that window.
                    long clearCallingIdentity = Binder.clearCallingIdentity();
                    List snapshots;
                    try {
                        synchronized (ixdetecRepository.lock) {
                            snapshots = ixdetecRepository.store.listSnapshots();
                        }
                    } finally {
                        Binder.restoreCallingIdentity(clearCallingIdentity);
                    }
                    return snapshots;
                case 11:
                    // Reads the 32-bit little-endian field at byte 20 of the superblock as an
                    // unsigned value. A stored 0xFFFFFFFF therefore becomes 4294967295 rather than
                    // -1.
                    return Long.valueOf(ByteBuffer.wrap(((BlockAllocator) this.target).fs.readSuperblock()).order(ByteOrder.LITTLE_ENDIAN).getInt(20) & 4294967295L);
                case 12:
                    return new BlockAllocator((Ext4Volume) this.target);
                default:
                    ((FeedbackActivity) this.target).finish();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOExceptions thrown above, leave invoke as they are,
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable is thrown as is while callers
        // need not declare it. The RuntimeException return type lets call sites write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
