/*
 * Holds the result of comparing the bytes a run needs against its target volume: a SpaceVerdict,
 * the needed bytes, and the free bytes, capacity and free fraction left afterwards, each of which
 * may be null. Getters exist only for capacity and verdict; the other fields are read directly.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.util.Hashes;

/** The result of comparing what a run needs to the space on the volume it writes to. */
public final class SpaceCheck {
    public final SpaceVerdict verdict;
    public final long neededBytes;
    /**
     * freeBytes, capacityBytes and freeFractionAfter are boxed so that a missing measurement can
     * be stored as null.
     */
    public final Long freeBytes;
    public final Long capacityBytes;
    public final Double freeFractionAfter;

    public SpaceCheck(SpaceVerdict spaceVerdict, long neededBytes, Long freeBytes, Long capacityBytes, Double freeFractionAfter) {
        this.verdict = spaceVerdict;
        this.neededBytes = neededBytes;
        this.freeBytes = freeBytes;
        this.capacityBytes = capacityBytes;
        this.freeFractionAfter = freeFractionAfter;
    }

    public final Long getCapacityBytes() {
        return this.capacityBytes;
    }

    public final SpaceVerdict getVerdict() {
        return this.verdict;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpaceCheck)) {
            return false;
        }
        SpaceCheck spaceCheck = (SpaceCheck) other;
        // verdict is compared with ==, which is identity comparison for enum constants.
        if (this.verdict != spaceCheck.verdict) {
            return false;
        }
        if (this.neededBytes != spaceCheck.neededBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.freeBytes, spaceCheck.freeBytes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capacityBytes, spaceCheck.capacityBytes)) {
            return false;
        }
        // Double.equals is used here, so NaN matches NaN and 0.0 does not match -0.0, unlike a
        // primitive ==.
        if (!Intrinsics.areEqual(this.freeFractionAfter, spaceCheck.freeFractionAfter)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashLong = Hashes.hashLong(this.verdict.hashCode() * 31, 31, this.neededBytes);
        Long free = this.freeBytes;
        // Each nullable field adds 0 to the hash when it is null, and the running value is then
        // multiplied by 31 before the next field is added.
        int hashCode = (hashLong + (free == null ? 0 : free.hashCode())) * 31;
        Long capacity = this.capacityBytes;
        int hashCode2 = (hashCode + (capacity == null ? 0 : capacity.hashCode())) * 31;
        Double fraction = this.freeFractionAfter;
        return hashCode2 + (fraction != null ? fraction.hashCode() : 0);
    }

    public final String toString() {
        return "SpaceCheck(verdict=" + this.verdict + ", neededBytes=" + this.neededBytes + ", freeBytes=" + this.freeBytes + ", capacityBytes=" + this.capacityBytes + ", freeFractionAfter=" + this.freeFractionAfter + ")";
    }
}
