/*
 * Holds the arguments of one settingsRow call, so that the composer can rerun just that row when
 * its recompose scope is invalidated.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mount.DriveUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of DriveUtils.settingsRow: composes the row again with the same arguments. */
public final class SettingsRowRestart implements Function2 {
    public final String key;
    public final String title;
    public final String summary;
    public final Function2 content;
    /**
     * The changed flags of the first call, kept so the restart can reuse them.
     */
    public final int changed;

    public SettingsRowRestart(String key, String title, String summary, Function2 content, int changed) {
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Setting bit 1 forces the row to recompose instead of skipping; updateChangedFlags adapts
        // the saved flags for the restart call.
        DriveUtils.settingsRow(this.key, this.title, this.summary, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
