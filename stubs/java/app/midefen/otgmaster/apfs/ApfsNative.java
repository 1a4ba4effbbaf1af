/*
 * Stand-in for the app's native APFS driver, which this build cannot have: every call reports
 * that the driver is not available (mount returns 0, lastErrno gives ENOSYS), so the app's APFS
 * code takes its failure path. Only the members the app calls.
 */
package app.midefen.otgmaster.apfs;

import app.midefen.otgmaster.block.RawBlockDevice;

public final class ApfsNative {
    /** ENOSYS: the driver is not in this build. */
    public static final int ENOSYS = 38;

    private ApfsNative() {
    }

    /** Returns a volume handle, or 0 when the volume could not be mounted. */
    public static long mount(RawBlockDevice device, long sizeBytes, byte[] password, int flags) {
        return 0L;
    }

    public static int lastErrno() {
        return ENOSYS;
    }

    public static ApfsNode root(long handle) {
        return null;
    }

    public static ApfsNode[] readDir(long handle, long id) {
        return null;
    }

    /** Releases the handle; 0, or a negated errno value. */
    public static int unmount(long handle) {
        return -ENOSYS;
    }

    public static int readFile(long handle, long id, long offset, int length, byte[] buffer, int bufferOffset) {
        return -ENOSYS;
    }
}
