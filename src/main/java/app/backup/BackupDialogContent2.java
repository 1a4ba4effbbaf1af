package app.backup;

import app.drive.DriveUtils;
import app.mount.DriveScreenKt;

/**
 * Shared by three dialog composables. Each constructor fixes kind, which decides how the
 * Object-typed target, $action and $content are cast in l.
 */
public final class BackupDialogContent2 implements r3.f_2 {
    public final Object $action;
    public final d3.c_2 $content;
    // Selects which composable this shared lambda class renders.
    public final int kind;
    public final int $width;
    public final Object target;
    public final String text;

    /**
     * Kind 2: target and $action hold Strings and $content holds a c0.f_2, which is rendered as a
     * settings row.
     */
    public BackupDialogContent2(String text, String target, String action, c0.f_2 content, int width) {
        this.kind = 2;
        this.text = text;
        this.target = target;
        this.$action = action;
        this.$content = content;
        this.$width = width;
    }

    /**
     * Kind 1: $content is a one-argument r3.d_2, unlike kind 0, where both callbacks are r3.a_2.
     */
    public BackupDialogContent2(DriveSummary driveSummary, String text, r3.d_2 content, r3.a_2 action, int width) {
        this.kind = 1;
        this.target = driveSummary;
        this.text = text;
        this.$content = content;
        this.$action = action;
        this.$width = width;
    }

    public BackupDialogContent2(DriveSummary driveSummary, String text, r3.a_2 action, r3.a_2 content, int width) {
        this.kind = 0;
        this.target = driveSummary;
        this.text = text;
        this.$action = action;
        this.$content = content;
        this.$width = width;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        int i = this.kind;
        U.o_2 composer = (U.o_2) composerArg;
        // The casts hold only because kind is set by the matching constructor. A new constructor
        // must set kind consistently with these branches.
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                DriveUtils.confirmDialog((DriveSummary) this.target, this.text, (r3.a_2) this.$action, (r3.a_2) this.$content, composer, U.b_2.D(this.$width | 1));
                return d3.m_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                DriveUtils.encryptDriveDialog((DriveSummary) this.target, this.text, (r3.d_2) this.$content, (r3.a_2) this.$action, composer, U.b_2.D(this.$width | 1));
                return d3.m_2.a;
            default:
                ((Integer) changedArg).getClass();
                int iUpdateChangedFlags = U.b_2.D(this.$width | 1);
                c0.f_2 composableLambda = (c0.f_2) ((r3.g) this.$content);
                DriveScreenKt.SettingsRow(this.text, (String) this.target, (String) this.$action, composableLambda, composer, iUpdateChangedFlags);
                return d3.m_2.a;
        }
    }
}
