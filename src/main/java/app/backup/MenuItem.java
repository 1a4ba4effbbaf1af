/*
 * An immutable menu entry holding a key, a title, a subtitle and the action to run on click.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItem {
    public final String key;
    public final String title;
    public final String subtitle;
    public final Function0<Unit> onClick;

    /**
     * Passing a null title or onClick throws as soon as the entry is built.
     */
    public MenuItem(String key, String title, String subtitle, Function0 onClick) {
        // Unlike title and onClick, key and subtitle are not passed to checkNotNullParameter.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }
}
