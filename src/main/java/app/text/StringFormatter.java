package app.text;

import androidx.compose.runtime.Composer;

/**
 * The shrinker's outlines of repeated string building, hash steps and composer group steps, one
 * static member per shape that callers use. Members are kept in alphabetical order.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * One step of a data class's hashCode: {@code (hash of value + result) * multiplier}, a null
     * value hashing as 0.
     */
    public static int combineHash(String value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }

    /**
     * Closes the open group ({@code isNode} picks a node or a replace group), opens the replace
     * group {@code key} and returns the value remembered in its first slot.
     */
    public static Object rememberCached(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
