package app.backup;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a picker through its launcher. Kind 3 is the recovery screen's folder picker, opened at
 * its default folder (no start location); kind 4 the keyfile picker, which offers files of any
 * type.
 */
public final class LaunchAction implements Function0 {
    public final ManagedActivityResultLauncher launcher;
    public final int kind;

    public LaunchAction(ManagedActivityResultLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                this.launcher.launch(null);
                break;
            default:
                this.launcher.launch(new String[]{"*/*"});
                break;
        }
        return Unit.INSTANCE;
    }
}
