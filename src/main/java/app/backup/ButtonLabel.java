package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Label of a job row's button, by kind: 1 is "Run now". flags are the row's own change flags. */
public final class ButtonLabel implements Function3 {
    public final int flags;
    public final int kind;

    public ButtonLabel(int flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BackupScreensKt.BackupPiece(BackupDialogs.RUN_NOW, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
