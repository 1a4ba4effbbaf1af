package app.text;

/**
 * The shrinker's outlines of repeated string code (StringBuilder chains, data-class hash steps),
 * written once under the name callers use. Members in alphabetical order.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends value and suffix, e.g. the last field and ")" of a toString, and builds. */
    public static String appendIntAndSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    /** One hash step: (value's hash + offset) * multiplier. */
    public static int hashString(String value, int offset, int multiplier) {
        return (value.hashCode() + offset) * multiplier;
    }
}
