package app.text;

/**
 * The shrinker's outlines of repeated string building and hash steps, one static member per shape
 * that callers use. Members are kept in alphabetical order.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and returns its text. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and returns its text. */
    public static String appendClosing(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** {@code a + b}. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** {@code a + b + c}. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code a + b + c}. */
    public static String concatParts(String a, String b, String c) {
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

    /** One step of a data class's hashCode: {@code (value.hashCode() + result) * multiplier}. */
    public static int hashCombine(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    /** One step of a data class's hashCode: {@code (value.hashCode() + result) * multiplier}. */
    public static int hashInto(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    /** {@code a + b + c}, e.g. a parent path, "/" and a child name. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code dir + name}, where dir ends with its separator. */
    public static String joinPaths(String dir, String name) {
        return dir + name;
    }

    /** {@code prefix + value}. */
    public static String withNumber(String prefix, int value) {
        return prefix + value;
    }

    /** {@code value + suffix}. */
    public static String withSuffix(String value, String suffix) {
        return value + suffix;
    }
}
