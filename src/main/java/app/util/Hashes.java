/*
 * Small shared helpers: hash steps that fold a value into a running total, an integer scale
 * formula, string-building shortcuts, a Composer call pair, and a null-parameter error builder.
 * The hash steps are chained by callers such as BitmapPainter.hashCode, where each result becomes
 * the next call's offset. throwParameterIsNull walks the current stack to find the method that
 * received the null and throws a NullPointerException naming it.
 */
package app.util;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Color;

import app.interop.Mangled;

public abstract class Hashes {

    /**
     * Each hash step computes (hash + offset) * multiplier, wrapping on int overflow: hashInt(5,
     * 10, 31) gives (5 + 10) * 31 = 465.
     */
    public static int hashInt(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    public static int hashFloat(float value, int offset, int multiplier) {
        return (Float.hashCode(value) + offset) * multiplier;
    }

    /**
     * Unlike hashInt and hashFloat, the value comes last here and in hashBoolean.
     */
    public static int hashLong(int offset, int multiplier, long value) {
        return (Long.hashCode(value) + offset) * multiplier;
    }

    public static int hashBoolean(int offset, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + offset) * multiplier;
    }

    /**
     * Integer division truncates toward zero, so (7 + 5 - 2) / 4 gives 2; a zero divisor throws
     * ArithmeticException.
     */
    public static long scaleSum(long xValue, long yValue, long zValue, long divisor) {
        return (xValue + yValue - zValue) / divisor;
    }

    public static String appendAndBuild(StringBuilder stringBuilder, float value, char c) {
        stringBuilder.append(value);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }


    /**
     * Stores first as the remembered value before calling apply with second and value.
     */
    public static void startAndApply(int first, Composer composer, int second, Function2 value) {
        composer.updateRememberedValue(first);
        composer.apply(second, value);
    }

    /**
     * Appends the long formatted as a Color, then the given suffix.
     */
    public static void appendLongText(long value, StringBuilder stringBuilder, String str) {
        stringBuilder.append((Object) Mangled.call(Color.class, "toString-impl", value));
        stringBuilder.append(str);
    }


    /**
     * Does nothing unless flag is 0.
     */
    public static void throwParameterIsNull(String str, int flag) {
        if (flag == 0) {
            // Retrieve the current stack trace
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

            // Skip to the first Intrinsics frame
            String callerClassName = Intrinsics.class.getName();
            // Finds the first frame belonging to Intrinsics.
            int index = 0;
            while (index < stackTrace.length && !stackTrace[index].getClassName().equals(callerClassName)) {
                index++;
            }
            if (index == stackTrace.length) {
                // Called directly rather than through Intrinsics: name the frame after this class's frames
                callerClassName = Hashes.class.getName();
                index = 0;
                while (!stackTrace[index].getClassName().equals(callerClassName)) {
                    index++;
                }
            }
            // Skip all Intrinsics frames; the next one is the caller
            while (stackTrace[index].getClassName().equals(callerClassName)) {
                index++;
            }

            StackTraceElement caller = stackTrace[index];
            String message = "Parameter specified as non-null is null: " + "method " + caller.getClassName() + "." +
                    caller.getMethodName() + ", parameter " + str;

            NullPointerException exception = new NullPointerException(message);
            // Trims the trace so its top frame is the method that received the null.
            exception.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, index, stackTrace.length));
            throw exception;
        }
    }

}
