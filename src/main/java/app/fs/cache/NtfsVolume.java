/*
 * Exposes a natively mounted NTFS volume through VolumeHandle, driving it by a native handle. One
 * ReentrantLock serializes every native call in this class with unmount. Each guarded method
 * checks the unmounted flag first: label reads and withDevice throw IOException, while the size
 * queries return 0. The root node is loaded lazily through LoaderTask kind 0, and a kind-0
 * BoundedCache keeps at most 32 NtfsNode arrays by Long key in least-recently-used order;
 * clearCache and unmount empty it.
 */
package app.fs.cache;

import android.util.Log;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.midefen.otgmaster.ntfs.NtfsNative;
import app.midefen.otgmaster.ntfs.NtfsNode;
import drive.ErrnoUtils;
import vfs.VeraFile;
import vfs.VolumeHandle;
import app.text.StringFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class NtfsVolume implements VolumeHandle {
    public final BoundedCache cache;
    public final long handle;
    public final ReentrantLock lock;
    public RawBlockDevice device;
    /**
     * Null means the volume is writable. Otherwise the text is appended to the IOException that
     * checkWritable throws.
     */
    public final String readOnlyReason;
    /**
     * Set only in unmount while the lock is held, and never cleared afterwards.
     */
    public volatile boolean unmounted;
    /**
     * Computes the root node on the first getValue through LoaderTask kind 0; a failed load throws
     * from getValue.
     */
    public final Lazy root;

    public NtfsVolume(RawBlockDevice device, long handle, String readOnlyReason) {
        this.device = device;
        this.handle = handle;
        this.readOnlyReason = readOnlyReason;
        this.lock = new ReentrantLock();
        // Access order is on, so reads refresh an entry and eviction removes the least recently
        // used one.
        this.cache = new BoundedCache(16, 0.75f, true, 0);
        this.root = LazyKt.lazy(new LoaderTask(0, this));
    }

    @Override // vfs.VolumeHandle
    public final VeraFile root() {
        // The first call triggers the lazy root load and can throw IOException if the volume is
        // unmounted or its root cannot be read.
        return new FsEntry(this, null, (NtfsNode) this.root.getValue());
    }

    @Override // vfs.VolumeHandle
    public final String getLabel() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // The flag is checked under the lock so unmount cannot free the handle between the
                // check and the native call.
                if (this.unmounted) {
                    throw new IOException("NTFS filesystem is unmounted");
                }
                return NtfsNative.volumeLabel(Long.valueOf(this.handle));
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // vfs.VolumeHandle
    public final long getVolumeSize() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Unlike getLabel, an unmounted volume reports size 0 instead of failing.
            if (this.unmounted) {
                return 0L;
            }
            return NtfsNative.capacity(this.handle);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override // vfs.VolumeHandle
    public final long getFreeSpace() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.unmounted) {
                return 0L;
            }
            return NtfsNative.freeSpace(this.handle);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void checkWritable() throws IOException {
        String reason = this.readOnlyReason;
        if (reason != null) {
            throw new IOException("NTFS volume is read-only: ".concat(reason));
        }
    }

    // error is a negated errno value
    public final void failWith(String what, int error) {
        try {
            // error is negated back to a positive errno before formatting, so -5 becomes 5. This
            // method always throws.
            throw new IOException(StringFormatter.join(what, ": ", ErrnoUtils.errnoMessage(-error)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void clearCache() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.cache.clear();
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void unmount() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A repeated call returns early, so the native unmount runs at most once.
            if (this.unmounted) {
                return;
            }
            // The flag is set and the cache cleared before the native call, so later callers fail
            // fast even if the native unmount reports an error.
            this.unmounted = true;
            this.cache.clear();
            int result = NtfsNative.unmount(this.handle);
            // A non-zero result is a negated errno. It is only logged, and the volume stays marked
            // unmounted.
            if (result != 0) {
                Log.e("NTFS", "unmount: " + ErrnoUtils.errnoMessage(-result));
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final Object withDevice(Function1 mapper) throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.unmounted) {
                throw new IOException("NTFS filesystem is unmounted");
            }
            // mapper runs with the lock held, so the handle cannot be unmounted while it works.
            // Its result is returned unchanged.
            return mapper.invoke(Long.valueOf(this.handle));
        } finally {
            reentrantLock.unlock();
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
