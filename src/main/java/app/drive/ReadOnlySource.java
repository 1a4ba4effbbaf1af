package app.drive;

import app.driver.ValueSource;

/**
 * A block source that must not be written: the file-system probes mount what they find on it
 * read-only.
 */
public interface ReadOnlySource extends ValueSource {
}
