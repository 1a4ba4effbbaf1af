/*
 * A no-argument click action that starts one of two launches on the same launcher. Variant 0
 * launches with the current selection's folder as input. Any other variant clears the state first
 * and then launches with a fixed file name.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;

public final class DriveKeyAction implements Function0 {
    // Selects which of the two lambda bodies invoke runs.
    public final int variant;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState state;

    public DriveKeyAction(ManagedActivityResultLauncher launcher, MutableState state, int variant) {
        this.variant = variant;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ManagedActivityResultLauncher launcher = this.launcher;
        MutableState state = this.state;
        switch (this.variant) {
            case 0: {
                List retentionOptions = BackupScreensKt.retentionOptions;
                // The folder comes straight from the selection held in state and is passed to
                // launch unchanged, even when it is null.
                launcher.launch(((BackupSelection) state.getValue()).folder);
                return unit;
            }
            default:
                // The state is cleared before the launch, so it holds null while the launched
                // screen is open.
                state.setValue(null);
                launcher.launch("otgmaster.key");
                return unit;
        }
    }
}
