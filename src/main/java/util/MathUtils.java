package util;

/**
 * Shared arithmetic steps of the ext4 code.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * (value + divisor - one) / divisor, the whole blocks or groups that value fills: called as
     * ceilDiv(n, size, 1, size), 4097 bytes in 4096-byte blocks gives 2. Integer division, so
     * a zero divisor throws ArithmeticException.
     */
    public static long ceilDiv(long value, long divisor, long one, long divisorAgain) {
        return (value + divisor - one) / divisorAgain;
    }
}
