/*
 * Runs as a one-argument callback that takes a native volume handle and passes NtfsNative.rename
 * the MFT references of source and target, source's current name, the reference of newParent,
 * newName and the replaceExisting flag. It returns the native int result.
 */
package app.fs.cache;

import app.midefen.otgmaster.ntfs.NtfsNative;
import app.midefen.otgmaster.ntfs.NtfsNode;

import kotlin.jvm.functions.Function1;

/**
 * Renames or moves an NTFS node and clears the volume's cache.
 */
public final class RenameFunction implements Function1 {
    public final FsEntry source;
    public final FsEntry target;
    public final FsEntry newParent;
    public final String newName;
    public final boolean replaceExisting;

    public RenameFunction(FsEntry source, FsEntry target, FsEntry newParent, String newName, boolean replaceExisting) {
        this.source = source;
        this.target = target;
        this.newParent = newParent;
        this.newName = newName;
        this.replaceExisting = replaceExisting;
    }

    @Override
    public final Object invoke(Object o) {
        long h = (Long) o;
        int r = NtfsNative.rename(h, ((NtfsNode) source.node).getMref(), ((NtfsNode) target.node).getMref(), ((NtfsNode) source.node).getName(), ((NtfsNode) newParent.node).getMref(), newName, replaceExisting);
        ((NtfsVolume) source.volume).clearCache();
        return r;
    }

}
