/*
 * Runs as a one-argument callback that takes a native volume handle, creates a file or directory
 * named name under the NTFS node of context, then clears the owning NtfsVolume cache and returns
 * the created node.
 */
package app.fs.cache;

import app.midefen.otgmaster.ntfs.NtfsNative;
import app.midefen.otgmaster.ntfs.NtfsNode;

import kotlin.jvm.functions.Function1;

/**
 * Creates an NTFS node under the given entry and clears the volume's cache.
 */
public final class CreateNodeFunction implements Function1 {
    public final FsEntry context;
    public final String name;
    public final boolean isDirectory;

    public CreateNodeFunction(FsEntry context, String name, boolean isDirectory) {
        this.context = context;
        this.name = name;
        this.isDirectory = isDirectory;
    }

    @Override
    public final Object invoke(Object o) {
        long h = (Long) o;
        NtfsNode r = NtfsNative.create(h, ((NtfsNode) context.node).getMref(), name, isDirectory);
        ((NtfsVolume) context.volume).clearCache();
        return r;
    }

}
