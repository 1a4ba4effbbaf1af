package app.text;

/**
 * The shrinker's outlines of repeated string building, one static member per shape that callers
 * use. Members are kept in alphabetical order.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** {@code a + b}. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** {@code a + b + c}. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code prefix + value + suffix}; the outline takes the number first. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and returns its text. */
    public static String format(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** {@code a + b + c}, e.g. a parent path, "/" and a child name. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code prefix + value}. */
    public static String withNumber(String prefix, int value) {
        return prefix + value;
    }
}
