package app.backup;

import java.util.List;

public final class DriveKeyAction implements r3.a_2 {
    // Selects which of the two lambda bodies c runs.
    public final int variant;
    public final d.h_2 launcher;
    public final U.Y_2 state;

    /**
     * The caller chooses variant. Any value other than 0 runs the default body.
     */
    public DriveKeyAction(d.h_2 launcher, U.Y_2 state, int variant) {
        this.variant = variant;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object c() {
        d3.m_2 unit = d3.m_2.a;
        d.h_2 launcher = this.launcher;
        U.Y_2 state = this.state;
        switch (this.variant) {
            case 0: {
                List retentionOptions = BackupScreensKt.retentionOptions;
                // The launcher receives the current folder, which may be null.
                launcher.G(((BackupSelection) state.getValue()).folder);
                return unit;
            }
            default:
                // The state is cleared before the launch with the fixed file name.
                state.setValue(null);
                launcher.G("otgmaster.key");
                return unit;
        }
    }
}
