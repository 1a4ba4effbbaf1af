/*
 * Records the figures behind a held run: bytes needed, bytes free, an optional capacity, a total,
 * a reason text and an at value. Equality compares all six fields, and the hash folds in the same
 * six.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringFormatter;
import app.util.Hashes;

/**
 * A run held for the user to confirm. {@code neededBytes} is what the run expects to write,
 * {@code freeBytes} what was free then, {@code capacityBytes} the volume size (null when unknown).
 */
public final class PendingConfirmation {
    public final long neededBytes;
    public final long freeBytes;
    /**
     * Boxed so it can be null; equals compares it null-safely, so two nulls match, and hashCode
     * counts null as 0.
     */
    public final Long capacityBytes;
    public final long totalBytes;
    public final String reason;
    public final long at;

    public PendingConfirmation(long neededBytes, long freeBytes, Long capacityBytes, long totalBytes, String reason, long at) {
        // Only reason is null-checked; capacityBytes is the one other reference field and may stay
        // null.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.neededBytes = neededBytes;
        this.freeBytes = freeBytes;
        this.capacityBytes = capacityBytes;
        this.totalBytes = totalBytes;
        this.reason = reason;
        this.at = at;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingConfirmation)) {
            return false;
        }
        PendingConfirmation pendingConfirmation = (PendingConfirmation) other;
        // The primitive counts are compared with == first, before the null-safe comparisons of
        // capacity and reason.
        if (this.neededBytes != pendingConfirmation.neededBytes) {
            return false;
        }
        if (this.freeBytes != pendingConfirmation.freeBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capacityBytes, pendingConfirmation.capacityBytes)) {
            return false;
        }
        if (this.totalBytes != pendingConfirmation.totalBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, pendingConfirmation.reason)) {
            return false;
        }
        return this.at == pendingConfirmation.at;
    }

    public final int hashCode() {
        // The hash starts from neededBytes and then takes in freeBytes, capacity, totalBytes,
        // reason and finally at, in the same field order that equals uses.
        int hashLong = Hashes.hashLong(Long.hashCode(this.neededBytes) * 31, 31, this.freeBytes);
        Long capacity = this.capacityBytes;
        return Long.hashCode(this.at) + StringFormatter.hashCombine(this.reason, Hashes.hashLong((hashLong + (capacity == null ? 0 : capacity.hashCode())) * 31, 31, this.totalBytes), 31);
    }

    public final String toString() {
        return "PendingConfirmation(neededBytes=" + this.neededBytes + ", freeBytes=" + this.freeBytes + ", capacityBytes=" + this.capacityBytes + ", totalBytes=" + this.totalBytes + ", reason=" + this.reason + ", at=" + this.at + ")";
    }
}
