/*
 * IOException subtype for refused writes; the no-argument form carries the fixed message that
 * PrivoLiaBlockDevice throws. Other constructors wrap an IndexOutOfBoundsException under a fixed
 * out-of-space message, or take an int that they ignore.
 */
package app.privolia;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * An IOException, so sneakyThrow in PrivoLiaBlockDevice is what lets it leave writeBlocks
 * undeclared.
 */
public final class WriteProtectedException extends IOException {
    public WriteProtectedException() {
        super("this volume is write-protected until it is unmounted");
    }

    public WriteProtectedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public WriteProtectedException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    /**
     * The detail is appended after the fixed text and a colon.
     */
    public WriteProtectedException(String detail, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(detail), indexOutOfBoundsException);
    }

    /**
     * Leaves the message null.
     */
    public WriteProtectedException(int ignored) {
    }

    public WriteProtectedException(String message, int ignored) {
        super(message);
    }
}
