package app.backup;

import androidx.compose.runtime.MutableState;

import app.mount.MountedDrive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Confirm button of the "show backups again" prompt (PasswordContentLambda variant 2): shows the
 * backups (onBackupsHiddenChange(false)), closes the prompt and opens the backup dialog of the
 * drive the prompt was about. kind only tells the call sites apart.
 */
public final class MountedDriveAction implements Function0 {
    public final Function1 onBackupsHiddenChange;
    public final MountedDrive drive;
    public final MutableState promptTarget;
    public final MutableState backupDialogTarget;
    public final int kind;

    public MountedDriveAction(Function1 onBackupsHiddenChange, MountedDrive drive, MutableState promptTarget, MutableState backupDialogTarget, int kind) {
        this.onBackupsHiddenChange = onBackupsHiddenChange;
        this.drive = drive;
        this.promptTarget = promptTarget;
        this.backupDialogTarget = backupDialogTarget;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onBackupsHiddenChange.invoke(Boolean.FALSE);
        this.promptTarget.setValue(null);
        this.backupDialogTarget.setValue(this.drive);
        return Unit.INSTANCE;
    }
}
