/*
 * A Compose restart lambda that calls DriveUtils.checkboxRow again with the arguments captured at
 * construction, using the composer it is invoked with. It lets a recompose scope replay the row
 * with the same title, enabled state, click callback, subtitle, loading state, message and flags.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.drive.DriveUtils;

public final class BackupDialogCall implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function1 onClick;
    public final String subtitle;
    public final boolean loading;
    public final String message;
    public final int changed;
    public final int flags;

    /**
     * All arguments are stored exactly as given, and each invocation replays them.
     */
    public BackupDialogCall(String title, boolean enabled, Function1 onClick, String subtitle, boolean loading, String message, int changed, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.loading = loading;
        this.message = message;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set on the saved change flags before they go through updateChangedFlags; the flags
        // argument is passed on unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DriveUtils.checkboxRow(this.title, this.enabled, this.onClick, this.subtitle, this.loading, this.message, composer, updatedChanged, this.flags);
        return Unit.INSTANCE;
    }
}
