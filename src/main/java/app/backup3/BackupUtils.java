/*
 * Shared helpers for the mounted backup: little-endian 32-bit packing into byte arrays, the
 * read-only failure that every write path raises, the index of a long's highest set bit, and
 * lenient timestamp parsing. rethrow lets callers throw checked exceptions such as IOException
 * from methods that do not declare them.
 */
package app.backup3;

import kotlin.Result;
import kotlin.ResultKt;

import java.io.IOException;
import java.time.OffsetDateTime;

public final class BackupUtils {
    /**
     * Assembles the four bytes at offset as an unsigned value, lowest byte first. Masking with 255
     * stops sign extension, so bytes FF FF FF FF give 4294967295, not -1. offset + 3 must lie
     * inside the array.
     */
    public static final long readLittleEndian32(int offset, byte[] bytes) {
        return ((long) (bytes[offset] & 255)) | (((long) (bytes[offset + 1] & 255)) << 8) | (((long) (bytes[offset + 2] & 255)) << 16) | (((long) (bytes[offset + 3] & 255)) << 24);
    }

    /**
     * Stores only the low 32 bits of value, least significant byte first; any higher bits are
     * dropped.
     */
    public static final void writeLittleEndian32(long value, int offset, byte[] bytes) {
        bytes[offset] = (byte) ((int) value);
        bytes[offset + 1] = (byte) ((int) (value >>> 8));
        bytes[offset + 2] = (byte) ((int) (value >>> 16));
        bytes[offset + 3] = (byte) ((int) (value >>> 24));
    }

    public static final void throwReadOnly() {
        throw rethrow(new IOException("a mounted backup is read-only; restore files to change them"));
    }

    /**
     * For value 0x100 this gives 8; for 0 it gives -1, because numberOfLeadingZeros returns 64.
     */
    public static int highestBitIndex(long value) {
        return 63 - Long.numberOfLeadingZeros(value);
    }

    /**
     * Parses an ISO-8601 time with offset into epoch milliseconds; a failure that comes back as
     * Result.Failure becomes 0.
     */
    public static long parseTimestamp(String isoTimestamp) {
        Object result0;
        try {
            result0 = OffsetDateTime.parse(isoTimestamp).toInstant().toEpochMilli();
        } catch (Throwable th) {
            result0 = ResultKt.createFailure(th);
        }
        if (result0 instanceof Result.Failure) {
            result0 = 0L;
        }
        return ((Number) result0).longValue();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
