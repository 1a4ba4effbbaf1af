package app.text;

/**
 * The small string and hash helpers that the code calls in many places (one class, written once).
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** (hash of the text + offset) * multiplier, the step that chains fields into a hash code. */
    public static int combineString(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    /** The text followed by the number. */
    public static String concat(String text, int value) {
        return text + value;
    }

    /** The three parts one after the other. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** The number between a prefix and a suffix. */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The text between a prefix and a suffix. */
    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
