/*
 * Collects what a scan found: file and directory counts, total bytes, bytes needed and changed
 * files, with isEmpty telling whether anything was found at all. Equality and hash use all five
 * fields.
 */
package app.backup2;

import app.util.Hashes;

/** Counts and sizes found by a scan. */
public final class ScanResult {
    public final long files;
    public final long dirs;
    public final long totalBytes;
    public final long neededBytes;
    public final long changedFiles;

    /**
     * Values are stored as given, with no check that changedFiles stays within files or that
     * neededBytes stays within totalBytes.
     */
    public ScanResult(long files, long dirs, long totalBytes, long neededBytes, long changedFiles) {
        this.files = files;
        this.dirs = dirs;
        this.totalBytes = totalBytes;
        this.neededBytes = neededBytes;
        this.changedFiles = changedFiles;
    }

    /**
     * Only files and dirs are checked. files=0, dirs=3 is not empty, because empty directories
     * still count; the byte and changed-file counts play no part.
     */
    public final boolean isEmpty() {
        return this.files == 0 && this.dirs == 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanResult)) {
            return false;
        }
        ScanResult scanResult = (ScanResult) other;
        if (this.files != scanResult.files) {
            return false;
        }
        if (this.dirs != scanResult.dirs) {
            return false;
        }
        if (this.totalBytes != scanResult.totalBytes) {
            return false;
        }
        if (this.neededBytes != scanResult.neededBytes) {
            return false;
        }
        return this.changedFiles == scanResult.changedFiles;
    }

    public final int hashCode() {
        return Long.hashCode(this.changedFiles) + Hashes.hashLong(Hashes.hashLong(Hashes.hashLong(Long.hashCode(this.files) * 31, 31, this.dirs), 31, this.totalBytes), 31, this.neededBytes);
    }

    public final String toString() {
        return "Scan(files=" + this.files + ", dirs=" + this.dirs + ", totalBytes=" + this.totalBytes + ", neededBytes=" + this.neededBytes + ", changedFiles=" + this.changedFiles + ")";
    }
}
