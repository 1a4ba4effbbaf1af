/*
 * Builds, once at class load, a table from Kind ordinals to the case numbers 1 to 5 used by switch
 * statements over Kind.
 */
package app.feedback.ui;

import model.Kind;

public abstract class SwitchMaps {
    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$model$Kind;

    static {
        // The table has one slot per Kind value. Ordinals 1 and 2 map to themselves, 0 to 3, 3 to
        // 4 and 4 to 5, and any other slot stays 0.
        int[] map = new int[Kind.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$Kind = map;
    }
}
