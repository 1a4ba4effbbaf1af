/*
 * Stand-in for the app's native NTFS driver, which this build cannot have: every call reports
 * that the driver is not available (mount returns 0, lastErrno gives ENOSYS), so the app's NTFS
 * code takes its failure path. Only the members the app calls.
 */
package app.midefen.otgmaster.ntfs;

import app.midefen.otgmaster.block.RawBlockDevice;

public final class NtfsNative {
    /** ENOSYS: the driver is not in this build. */
    public static final int ENOSYS = 38;

    private NtfsNative() {
    }

    /** Returns a volume handle, or 0 when the volume could not be mounted. */
    public static long mount(RawBlockDevice device, long sizeBytes, boolean fileBacked) {
        return 0L;
    }

    public static int lastErrno() {
        return ENOSYS;
    }

    public static int readOnlyReason(long handle) {
        return 0;
    }

    public static int unmount(long handle) {
        return -ENOSYS;
    }

    public static NtfsNode root(long handle) {
        return null;
    }

    public static String volumeLabel(long handle) {
        return null;
    }

    public static long capacity(long handle) {
        return 0L;
    }

    public static long freeSpace(long handle) {
        return 0L;
    }

    public static NtfsNode[] readDir(long handle, long mref) {
        return null;
    }

    public static int readFile(long handle, long mref, long offset, int length, byte[] buffer, int bufferOffset) {
        return -ENOSYS;
    }

    public static int writeFile(long handle, long mref, long offset, int length, byte[] buffer, int bufferOffset) {
        return -ENOSYS;
    }

    public static int setLength(long handle, long mref, long length) {
        return -ENOSYS;
    }

    public static NtfsNode create(long handle, long parentMref, String name, boolean isDirectory) {
        return null;
    }

    public static int rename(long handle, long mref, long targetMref, String oldName, long newParentMref, String newName, boolean replaceExisting) {
        return -ENOSYS;
    }
}
