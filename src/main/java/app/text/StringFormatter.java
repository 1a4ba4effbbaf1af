package app.text;

import androidx.compose.runtime.Composer;

/**
 * The shrinker's outlines of repeated string building, hash steps and composer group switches,
 * one static member per shape that callers use. Members are kept in alphabetical order.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** {@code value + suffix}, e.g. a font family name and its weight suffix. */
    public static String append(String value, String suffix) {
        return value + suffix;
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and returns its text. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and returns its text. */
    public static String appendAndClose(StringBuilder sb, String value, String suffix) {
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

    /** Appends value and suffix, e.g. the last field and ")" of a toString, and builds. */
    public static String appendIntAndSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and returns its text. */
    public static String build(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * (hash + hash of the text) * multiplier, the step that chains fields into a hash code; a null
     * text (a nullable field such as DisconnectedDrive.title) hashes as 0.
     */
    public static int combineHash(String text, int hash, int multiplier) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** (hash of the text + offset) * multiplier, the step that chains fields into a hash code. */
    public static int combineString(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, int second) {
        return first + second;
    }

    /** prefix + value + suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + first + middle + second, e.g. ("size ", " is not ") with 1, 2 gives "size 1 is not 2". */
    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** {@code first + second}. */
    public static String concatPair(String first, String second) {
        return first + second;
    }

    /** {@code a + b + c}. */
    public static String concatParts(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code first + second + third}. */
    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Ends the current replace group (a node when isNode is set), starts the replace group key and
     * returns its remembered value.
     */
    public static Object endAndStartReplaceGroup(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Appends {@code value} and the closing {@code c} to {@code sb} and returns its text, the end
     * of a data class's toString.
     */
    public static String finish(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /** {@code prefix + value}, e.g. a fixed message and the detail that follows it. */
    public static String format(String prefix, String value) {
        return prefix + value;
    }

    /** {@code prefix + value}, e.g. a slot key "p" and an index. */
    public static String format(String prefix, int value) {
        return prefix + value;
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and returns its text. */
    public static String format(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** {@code prefix + value + suffix}; the outline takes the number first. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String formatWith(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * One step of a data class's hashCode: {@code (hash + hash of the text) * multiplier}; a null
     * text (a nullable field such as FeedbackContents.usbMake) hashes as 0.
     */
    public static int hash(String text, int hash, int multiplier) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** One step of a data class's hashCode: {@code (value.hashCode() + result) * multiplier}. */
    public static int hashCombine(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    /** One step of a data class's hashCode: {@code (value.hashCode() + result) * multiplier}. */
    public static int hashInto(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    /** One hash step: (value's hash + offset) * multiplier. */
    public static int hashString(String value, int offset, int multiplier) {
        return (value.hashCode() + offset) * multiplier;
    }

    /** {@code a + b + c}, e.g. a parent path, "/" and a child name. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code dir + name}, where dir ends with its separator. */
    public static String joinPaths(String dir, String name) {
        return dir + name;
    }

    /** One step of a data class's hashCode: {@code (value.hashCode() + result) * multiplier}. */
    public static int mixHash(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    /** A new builder holding {@code prefix + value + suffix}, for more to be appended. */
    public static StringBuilder prefixedBuilder(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /**
     * Ends the current replace group (a node when isNode is set), starts the replace group key and
     * returns its remembered value.
     */
    public static Object rememberCached(Composer composer, boolean isNode, int key) {
        switchGroup(composer, isNode, key);
        return composer.rememberedValue();
    }

    /**
     * Ends the current replace group (a node when isNode is set), starts the replace group key and
     * returns its remembered value, which the caller compares with Composer.Empty.
     */
    public static Object rememberKeyed(Composer composer, boolean isNode, int key) {
        return endAndStartReplaceGroup(composer, isNode, key);
    }

    private static void switchGroup(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
    }

    /**
     * Ends the current group (a node when isNode is set), starts the replace group key and tells
     * whether instance changed since the last composition.
     */
    public static boolean switchGroupChanged(Composer composer, boolean isNode, int key, Object instance) {
        switchGroup(composer, isNode, key);
        return composer.changedInstance(instance);
    }

    /** Ends the current group, starts the replace group key and returns its remembered value. */
    public static Object switchGroupRemembered(Composer composer, boolean isNode, int key) {
        switchGroup(composer, isNode, key);
        return composer.rememberedValue();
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
