/*
 * Captures a run's progress at one moment: its phase, the file and byte counts so far, the item
 * being worked on and optional totals. The short constructor sets both totals to 0. Equality and
 * hash cover all six fields, so two snapshots that differ only in current are distinct.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringFormatter;
import app.util.Hashes;

/** Progress of a run: its phase, counts so far, the current item and the totals. */
public final class RunProgress {
    public final String phase;
    public final long files;
    public final long bytes;
    public final String current;
    public final long totalFiles;
    public final long totalBytes;

    public RunProgress(String phase, long files, long bytes, String current) {
        // The totals default to 0, so code computing a ratio such as bytes / totalBytes must check
        // for 0 first, since integer division by 0 throws ArithmeticException.
        this(phase, files, bytes, current, 0L, 0L);
    }

    public RunProgress(String phase, long files, long bytes, String current, long totalFiles, long totalBytes) {
        // Only current is null-checked; phase is stored as given.
        Intrinsics.checkNotNullParameter(current, "current");
        this.phase = phase;
        this.files = files;
        this.bytes = bytes;
        this.current = current;
        this.totalFiles = totalFiles;
        this.totalBytes = totalBytes;
    }

    /**
     * Fields are compared in declaration order, the numbers by value and the strings null-safely.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunProgress)) {
            return false;
        }
        RunProgress runProgress = (RunProgress) other;
        if (!Intrinsics.areEqual(this.phase, runProgress.phase)) {
            return false;
        }
        if (this.files != runProgress.files) {
            return false;
        }
        if (this.bytes != runProgress.bytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.current, runProgress.current)) {
            return false;
        }
        if (this.totalFiles != runProgress.totalFiles) {
            return false;
        }
        return this.totalBytes == runProgress.totalBytes;
    }

    public final int hashCode() {
        return Long.hashCode(this.totalBytes) + Hashes.hashLong(StringFormatter.hashCombine(this.current, Hashes.hashLong(Hashes.hashLong(this.phase.hashCode() * 31, 31, this.files), 31, this.bytes), 31), 31, this.totalFiles);
    }

    public final String toString() {
        return "RunProgress(phase=" + this.phase + ", files=" + this.files + ", bytes=" + this.bytes + ", current=" + this.current + ", totalFiles=" + this.totalFiles + ", totalBytes=" + this.totalBytes + ")";
    }
}
