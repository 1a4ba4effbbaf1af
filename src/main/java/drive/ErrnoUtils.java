/*
 * Turns an errno number from the native file-system drivers into readable text, keeping the
 * symbolic name in parentheses, for use in error messages.
 */
package drive;

/**
 * Words for the errno values that the native file-system drivers report.
 */
public final class ErrnoUtils {
    /**
     * Private so the class is never instantiated; its one method is static.
     */
    private ErrnoUtils() {
    }

    /** The message for a positive errno, e.g. 5 gives "I/O error (EIO)". */
    public static String errnoMessage(int errno) {
        switch (errno) {
            case 1: return "operation not permitted (EPERM)";
            case 2: return "no such file or directory (ENOENT)";
            case 5: return "I/O error (EIO)";
            case 12: return "out of memory (ENOMEM)";
            case 13: return "permission denied (EACCES)";
            case 16: return "device or resource busy (EBUSY)";
            case 17: return "file exists (EEXIST)";
            case 20: return "not a directory (ENOTDIR)";
            case 21: return "is a directory (EISDIR)";
            case 22: return "invalid argument (EINVAL)";
            case 27: return "file too large (EFBIG)";
            case 28: return "no space left on device (ENOSPC)";
            case 30: return "read-only file system (EROFS)";
            case 36: return "file name too long (ENAMETOOLONG)";
            case 38: return "not supported by this driver (ENOSYS)";
            case 39: return "directory not empty (ENOTEMPTY)";
            // Any value not listed above, including zero and negatives, falls through to the bare
            // number, so 4 gives "errno 4" and -5 gives "errno -5".
            default: return "errno " + errno;
        }
    }
}
