/*
 * Gives the top app bar its actions slot as a three-argument composable lambda holding the states
 * and counts captured when the bar was built. invoke receives the bar's RowScope and hands it to
 * AppBarActions together with those captured values.
 */
package app.mount;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The actions of the drive screen's top app bar (AppBarContent): mounted drives (count in
 * mountedCount, opens drivesState), the backups (unless backupsHidden; count of due backups,
 * opens backupsState) and the settings (settingsState).
 */
public final class ActionsContent implements Function3 {
    public final MutableState drivesState;
    public final boolean backupsHidden;
    public final MutableState backupsState;
    public final int mountedCount;
    public final int dueCount;
    public final MutableState settingsState;

    public ActionsContent(MutableState drivesState, boolean backupsHidden, MutableState backupsState, int mountedCount,
            int dueCount, MutableState settingsState) {
        this.drivesState = drivesState;
        this.backupsHidden = backupsHidden;
        this.backupsState = backupsState;
        this.mountedCount = mountedCount;
        this.dueCount = dueCount;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the flags show no change and the composer allows skipping.
        // Otherwise AppBarActions draws with this object's counts.
        if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trailing 0 tells AppBarActions nothing about its arguments, so it has to compare
            // them itself.
            AppBarActionsKt.AppBarActions((RowScope) scope, this.drivesState, this.backupsHidden, this.backupsState,
                    this.mountedCount, this.dueCount, this.settingsState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
