package app.text;

/**
 * Small string steps that many callers share (the shrunk build's outlines). Members are kept in
 * alphabetical order.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** (hash of the text + offset) * multiplier, the step that chains fields into a hash code. */
    public static int combineString(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    /** prefix + first + middle + second, e.g. ("size ", " is not ") with 1, 2 gives "size 1 is not 2". */
    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** prefix + value + suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, int second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
