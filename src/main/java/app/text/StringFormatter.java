package app.text;

import androidx.compose.runtime.Composer;

/**
 * Small steps that many callers share (the shrunk build's outlines). Members are kept in
 * alphabetical order.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** (hash + hash of the text) * multiplier, the step that chains fields into a hash code. */
    public static int combineHash(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** prefix + value + suffix, e.g. ("Mounted ", " drives") with 3 gives "Mounted 3 drives". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String formatWith(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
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

    private static void switchGroup(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
    }
}
