/*
 * Restart lambda that runs one of three composables again with its captured target and flag: kind
 * 0 shows a job summary, kind 1 draws a switch row, and any other kind draws the USB state panel.
 * The Composer and an Integer arrive as the two arguments. The Integer is unboxed but not used,
 * and the stored changedBits supply the changed mask instead.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.backup2.BackupJob2;
import app.drive.DriveUtils;
import app.usb.util.DeviceUiUtils;

public final class ComposableAction implements Function2 {
    public final Object target;
    public final boolean flag;
    public final int changedBits;
    /**
     * Chooses which composable invoke calls. It is fixed by the constructor and decides how target
     * is cast.
     */
    public final int kind;

    /**
     * Always kind 1, so target must be an Function1 for the switch row.
     */
    public ComposableAction(int changedBits, Function1 target, boolean flag) {
        kind = 1;
        this.flag = flag;
        this.target = target;
        this.changedBits = changedBits;
    }

    /**
     * Kind 0 needs a BackupJob2 target, and any kind other than 0 or 1 needs a BackupFormState. A
     * mismatch fails with ClassCastException only when invoke runs.
     */
    public ComposableAction(Object target, boolean flag, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        int changed = changedBits;
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) object0;
                ((Integer) object1).intValue();
                // OR-ing 1 sets the lowest bit before updateChangedFlags, which Compose reads as a
                // forced update. For example, changedBits 6 becomes 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BackupScreensKt.showJobSummary((BackupJob2) target, flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) object0;
                ((Integer) object1).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DriveUtils.switchRow(flag, (Function1) target, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) object0;
                ((Integer) object1).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DeviceUiUtils.UsbStatePanel((BackupFormState) target, flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
