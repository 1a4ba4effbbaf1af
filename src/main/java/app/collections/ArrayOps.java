/*
 * Shared empty arrays, binary searches over the first size elements of a sorted int or long array,
 * and helpers that throw standard exceptions with a caller-supplied message.
 */
package app.collections;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Performs no range checks; callers must ensure bounds.
 */
public abstract class ArrayOps {

    /**
     * Shared zero-length constants; callers can reuse them instead of allocating new empty arrays.
     */
    public static final int[] emptyIntArray = new int[0];

    public static final long[] emptyLongArray = new long[0];

    public static final Object[] emptyArray = new Object[0];

    /**
     * Returns the key's index if found, otherwise ~insertion point: for [1, 3, 5] and key 4, low
     * ends at 2 and the result is -3; size 0 gives -1.
     */
    public static final int binarySearchInt(int size, int intKey, int[] intArray) {
        Intrinsics.checkNotNullParameter(intArray, "array");
        int low = 0;
        int high = size - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = intArray[mid];

            if (midVal < intKey) {
                low = mid + 1;
            } else if (midVal > intKey) {
                high = mid - 1;
            } else {
                return mid;
            }
        }

        // Bitwise NOT makes every miss negative, so a result of 0 or more always means found.
        return ~low;
    }

    public static final int binarySearchLong(long[] longArray, int size, long longKey) {
        Intrinsics.checkNotNullParameter(longArray, "array");
        int low = 0;
        int high = size - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midVal = longArray[mid];

            if (midVal < longKey) {
                low = mid + 1;
            } else if (midVal > longKey) {
                high = mid - 1;
            } else {
                return mid;
            }
        }

        return ~low;
    }

    /**
     * Each of these helpers always throws and never returns normally.
     */
    public static final void throwIllegalArgument(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IndexOutOfBoundsException(message);
    }

    public static final void throwNoSuchElement(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new NoSuchElementException(message);
    }
}
