package app.util;

import android.util.Log;

import app.fs.cache.BoundedCache;
import app.fs.cache.FsEntry;
import app.fs.cache.LoaderTask;
import app.midefen.otgmaster.apfs.ApfsNative;
import app.midefen.otgmaster.apfs.ApfsNode;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.text.StringFormatter;
import drive.ErrnoUtils;
import vfs.VeraFile;
import vfs.VolumeHandle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An APFS volume mounted by the native driver, read-only. As with NtfsVolume, every native call
 * on the handle is made while holding lock, after checking unmounted.
 */
public final class ApfsVolume implements VolumeHandle {
    public final RawBlockDevice device;
    public final long handle;
    public final ReentrantLock lock = new ReentrantLock();
    public volatile boolean unmounted;
    // Directory listings by node id.
    public final BoundedCache dirCache = new BoundedCache(16, 0.75f, true, 1);
    // Loaded on first use by LoaderTask kind 8.
    public final Lazy root;

    public ApfsVolume(RawBlockDevice device, long handle) {
        this.device = device;
        this.handle = handle;
        this.root = LazyKt.lazy(new LoaderTask(8, this));
    }

    @Override
    public final VeraFile root() {
        return new FsEntry(this, null, (ApfsNode) this.root.getValue());
    }

    // The driver reports no volume name.
    @Override
    public final String getLabel() {
        return "APFS";
    }

    @Override
    public final long getVolumeSize() {
        return this.device.getBlockCount() * this.device.getBlockSize();
    }

    // Nothing can be written, so no space is free.
    @Override
    public final long getFreeSpace() {
        return 0L;
    }

    // error is a negated errno value; always throws.
    public final void failWith(String what, int error) {
        throw rethrow(new IOException(StringFormatter.join(what, ": ", ErrnoUtils.errnoMessage(-error))));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void unmount() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.unmounted) {
                return;
            }
            this.unmounted = true;
            this.dirCache.clear();
            int result = ApfsNative.unmount(this.handle);
            if (result != 0) {
                Log.e("APFS", "unmount: " + ErrnoUtils.errnoMessage(-result));
            }
            Log.i("APFS", "unmounted");
        } finally {
            reentrantLock.unlock();
        }
    }

    public final Object withDevice(Function1 mapper) throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.unmounted) {
                throw new IOException("APFS filesystem is unmounted");
            }
            return mapper.invoke(Long.valueOf(this.handle));
        } finally {
            reentrantLock.unlock();
        }
    }
}
