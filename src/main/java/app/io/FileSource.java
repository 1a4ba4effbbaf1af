package app.io;

import app.driver.ValueSource;

/**
 * A block source backed by a file (a disk image or a raw device node) rather than a USB link; the
 * NTFS driver is told so when it mounts one.
 */
public interface FileSource extends ValueSource {
}
