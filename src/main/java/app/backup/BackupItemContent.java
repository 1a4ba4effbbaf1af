package app.backup;

import app.drive.DriveUtils;
import app.util.ExceptionUtils;

/**
 * Shared by two composables that take $action and $onClick. Kind decides how $content is cast.
 */
public final class BackupItemContent implements r3.f_2 {
    public final d3.c_2 $content;
    // Selects which composable this shared lambda class renders.
    public final int kind;
    public final int $width;
    public final String $action;
    public final r3.a_2 $onClick;

    public BackupItemContent(String action, r3.a_2 onClick, d3.c_2 content, int width, int kind) {
        this.kind = kind;
        this.$action = action;
        this.$onClick = onClick;
        this.$content = content;
        this.$width = width;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        int i = this.kind;
        U.o_2 composer = (U.o_2) composerArg;
        Integer num = (Integer) changedArg;
        // The constructor accepts any d3.c_2 with any kind. Callers must pair kind 0 with a c0.f_2
        // and other kinds with an r3.a_2, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                num.getClass();
                int iUpdateChangedFlags = U.b_2.D(this.$width | 1);
                c0.f_2 composableLambda = (c0.f_2) ((r3.f_2) this.$content);
                DriveUtils.contentDialog(this.$action, this.$onClick, composableLambda, composer, iUpdateChangedFlags);
                return d3.m_2.a;
            default:
                num.intValue();
                int iUpdateChangedFlags2 = U.b_2.D(this.$width | 1);
                ExceptionUtils.showLabeledAction(this.$action, this.$onClick, (r3.a_2) this.$content, composer, iUpdateChangedFlags2);
                return d3.m_2.a;
        }
    }
}
