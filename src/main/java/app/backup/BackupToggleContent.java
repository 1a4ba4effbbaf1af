package app.backup;

/**
 * Composable lambda that forwards its captured fields to TabDialogs.AnimatedTabPanel.
 */
public final class BackupToggleContent implements r3.f_2 {
    public final r3.f_2 $content;
    public final boolean $enabled;
    public final r3.a_2 $onClick;
    public final int $width;

    public BackupToggleContent(boolean enabled, r3.a_2 onClick, c0.f_2 content, int width) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$content = content;
        this.$width = width;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        U.o_2 composer = (U.o_2) composerArg;
        ((Integer) changedArg).getClass();
        int iUpdateChangedFlags = U.b_2.D(this.$width | 1);
        // The constructor only accepts a c0.f_2, so this cast cannot fail for instances it builds.
        c0.f_2 composableLambda = (c0.f_2) this.$content;
        TabDialogs.AnimatedTabPanel(this.$enabled, this.$onClick, composableLambda, composer, iUpdateChangedFlags);
        return d3.m_2.a;
    }
}
