package app.backup;

import app.usb.util.DeviceUiUtils;
import app.util.ExceptionUtils;

/**
 * One class is shared by five button-style composables, and kind picks which one runs. Each
 * receives $action plus flags built from $width with the low bit set.
 */
public final class BackupActionLambda implements r3.f_2 {
    public final r3.a_2 $action;
    // Selects which composable this shared lambda class renders.
    public final int kind;
    public final int $width;

    public BackupActionLambda(int width, int kind, r3.a_2 action) {
        this.kind = kind;
        this.$action = action;
        this.$width = width;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        int i = this.kind;
        U.o_2 composer = (U.o_2) composerArg;
        Integer num = (Integer) changedArg;
        // Kinds 0 to 3 map to fixed callees. Any other value, negative included, falls through to
        // showDismissButton. Every branch touches num, so a null changedArg throws.
        switch (i) {
            case 0:
                num.intValue();
                BackupActions.OpenButton(this.$action, composer, U.b_2.D(this.$width | 1));
                return d3.m_2.a;
            case 1:
                num.intValue();
                int iUpdateChangedFlags = U.b_2.D(this.$width | 1);
                ExceptionUtils.showConfirmButton(this.$action, composer, iUpdateChangedFlags);
                return d3.m_2.a;
            case 2:
                num.intValue();
                int iUpdateChangedFlags2 = U.b_2.D(this.$width | 1);
                ExceptionUtils.showCloseButton(this.$action, composer, iUpdateChangedFlags2);
                return d3.m_2.a;
            case 3:
                num.intValue();
                int iUpdateChangedFlags3 = U.b_2.D(this.$width | 1);
                DeviceUiUtils.DismissableDialog(this.$action, composer, iUpdateChangedFlags3);
                return d3.m_2.a;
            default:
                num.getClass();
                int iUpdateChangedFlags4 = U.b_2.D(this.$width | 1);
                TabDialogs.showDismissButton(this.$action, composer, iUpdateChangedFlags4);
                return d3.m_2.a;
        }
    }
}
