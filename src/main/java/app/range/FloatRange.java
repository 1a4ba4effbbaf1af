/*
 * Inclusive float range whose equality and hashing treat all empty ranges as one value.
 */
package app.range;

public final class FloatRange {
    public final float start;

    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    //Checks if the range is empty.
    public final boolean isEmpty() {
        // The negated <= also makes a range with a NaN bound empty, because every comparison with
        // NaN is false.
        return !(start <= endInclusive);
    }

    public final boolean equals(Object o) {
        if (o instanceof FloatRange) {
            // Two empty ranges are equal whatever their bounds; otherwise both bounds must match,
            // e.g. 2..1 equals 5..0 but 1..2 differs from 1..3.
            if (!isEmpty() || !((FloatRange) o).isEmpty()) {
                FloatRange other = (FloatRange) o;
                float otherStart = other.start;
                if (this.start != otherStart || endInclusive != other.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Every empty range hashes to -1, in step with equals.
        return isEmpty() ? -1 : (Float.hashCode(start) * 31 + Float.hashCode(endInclusive));
    }

    public final String toString() {
        return start + ".." + endInclusive;
    }

    public static boolean lessThanOrEqual(Float a, Float b) {
        return a <= b;
    }

}
