package app.backup;

import app.backup2.BackupJob2;
import app.drive.DriveUtils;
import app.usb.util.DeviceUiUtils;

public final class ComposableAction implements r3.f_2 {
    public final Object target;
    public final boolean flag;
    public final int changedBits;
    public final int kind;

    /**
     * Always kind 1, so target must be an r3.d_2 for the switch row.
     */
    public ComposableAction(int changedBits, r3.d_2 target, boolean flag) {
        kind = 1;
        this.flag = flag;
        this.target = target;
        this.changedBits = changedBits;
    }

    /**
     * Kind 0 needs a BackupJob2 target, and any kind other than 0 or 1 needs a BackupFormState. A
     * mismatch fails with ClassCastException only when l runs.
     */
    public ComposableAction(Object target, boolean flag, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        // Every branch sets bit 0 before passing the flags on. The integer argument is only cast,
        // never used.
        int changed = changedBits;
        switch (kind) {
            case 0 -> {
                U.o_2 composer = (U.o_2) object0;
                ((Integer) object1).intValue();
                int changedFlags = U.b_2.D(changed | 1);
                BackupScreensKt.showJobSummary((BackupJob2) target, flag, composer, changedFlags);
                return d3.m_2.a;
            }
            case 1 -> {
                U.o_2 composer = (U.o_2) object0;
                ((Integer) object1).intValue();
                int changedFlags = U.b_2.D(changed | 1);
                DriveUtils.switchRow(flag, (r3.d_2) target, composer, changedFlags);
                return d3.m_2.a;
            }
            default -> {
                U.o_2 composer = (U.o_2) object0;
                ((Integer) object1).intValue();
                int changedFlags = U.b_2.D(changed | 1);
                DeviceUiUtils.UsbStatePanel((BackupFormState) target, flag, composer, changedFlags);
                return d3.m_2.a;
            }
        }
    }
}
