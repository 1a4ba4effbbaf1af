/*
 * Presents a repository index as a volume. root() returns a RootNode built around this instance,
 * and getLabel returns the given label. listPaths queries the index under a shared lock, and size
 * and free space are reported as 0.
 */
package app.backup3;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Binder;

import app.fs.cache.BoundedCache;
import app.fs.cache.LoaderTask;
import app.ixdetec.index.RepoIndex;


import vfs.VeraFile;
import vfs.VolumeHandle;

import kotlin.jvm.internal.Intrinsics;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class IxdetecRepository implements VolumeHandle {
    /**
     * Uses dots between the hour, minute and second fields.
     */
    public static final DateTimeFormatter TIMESTAMP_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH.mm.ss");
    public final RepoIndex store;
    public final String label;
    public final Object lock = new Object();
    public final BoundedCache lruCache = new BoundedCache(8, 0.75F, true, 2);
    public final Lazy index = LazyKt.lazy(new LoaderTask(10, this));
    public final VeraFile handler;

    public IxdetecRepository(RepoIndex repoIndex, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.store = repoIndex;
        this.label = label;
        this.handler = new RootNode(this);
    }

    @Override // vfs.VolumeHandle
    public final VeraFile root() {
        return this.handler;
    }

    @Override // vfs.VolumeHandle
    public final String getLabel() {
        return this.label;
    }

    public final ArrayList listPaths(String str) {
        ArrayList listNodes;
        // Clears the Binder caller identity so the index is queried as this process, and the
        // finally block restores it even when listNodes throws. The lock serialises index access.
        long jClearCallingIdentity = Binder.clearCallingIdentity();
        try {
            synchronized (this.lock) {
                listNodes = this.store.listNodes(str);
            }
            return listNodes;
        } finally {
            Binder.restoreCallingIdentity(jClearCallingIdentity);
        }
    }

    @Override // vfs.VolumeHandle
    public final long getVolumeSize() {
        return 0L;
    }

    @Override // vfs.VolumeHandle
    public final long getFreeSpace() {
        return 0L;
    }
}
