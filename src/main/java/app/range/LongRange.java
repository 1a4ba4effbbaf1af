/*
 * Inclusive long range with step 1; equality and hashing treat every empty range, where first
 * exceeds last, as one value.
 */
package app.range;

// A range of values of type Long.
public final class LongRange extends LongProgression {
    public static final LongRange EMPTY;

    public boolean equals(java.lang.Object other) {
        if (other instanceof LongRange) {
            LongRange b = (LongRange) other;
            // Bounds matter unless both ranges are empty, so 3..1 equals 9..0.
            if (this.first <= this.last || b.first <= b.last) {
                if ((this.first != b.first) || (this.last != b.last)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    public int hashCode() {
        // Each bound is folded to 32 bits by xoring its two halves; every empty range gives -1.
        return this.first > this.last ? -1
                : (int) (31 * (this.first ^ (this.first >>> 32)) + (this.last ^ (this.last >>> 32)));
    }


    public java.lang.String toString() {
        return this.first + ".." + this.last;
    }


    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }


    /**
     * The third argument is never read; this builds the same range as the two-argument form.
     */
    public LongRange(long start, long endInclusive, int ignored) {
        super(start, endInclusive);
    }


    static {
        // 1..0 is empty because first exceeds last.
        EMPTY = new LongRange(1, 0, 0);
    }

}
