/*
 * Button-content lambda that draws the SELECT_NONE piece when allSelected is true and the
 * SELECT_ALL piece otherwise; both values are fixed when the lambda is built.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Label of the recovery list's select-all button: "Select none" once everything is selected. */
public final class SelectAllButtonContent implements Function3 {
    public final int kind;
    public final boolean allSelected;

    public SelectAllButtonContent(int kind, boolean allSelected) {
        this.kind = kind;
        this.allSelected = allSelected;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipped only when the flags report the scope unchanged (bits under 17 equal 16) and the
        // composer allows skipping; kind never affects what is drawn.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BackupScreensKt.BackupPiece(this.allSelected ? BackupDialogs.SELECT_NONE : BackupDialogs.SELECT_ALL, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
