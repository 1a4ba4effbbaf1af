package app.backup;

/**
 * Composable lambda that forwards nine captured values to TabDialogs.TabRow.
 */
public final class BackupSettingsContent2 implements r3.f_2 {
    public final r3.a_2 $action;
    public final r3.g $content;
    public final g0.r_2 $default;
    public final boolean $enabled;
    public final int $height;
    public final r3.d_2 $onChange;
    public final int $shape;
    public final StorageTab $state;
    public final int $width;

    public BackupSettingsContent2(StorageTab state, r3.d_2 onChange, int width, int height, r3.a_2 action, g0.r_2 defaultValue, boolean enabled, c0.f_2 content, int shape) {
        this.$state = state;
        this.$onChange = onChange;
        this.$width = width;
        this.$height = height;
        this.$action = action;
        this.$default = defaultValue;
        this.$enabled = enabled;
        this.$content = content;
        this.$shape = shape;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        U.o_2 composer = (U.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // $shape supplies the flags argument with its low bit set. $width and $height go through
        // as ordinary arguments, so swapping them here changes the row.
        int iUpdateChangedFlags = U.b_2.D(this.$shape | 1);
        // This cast holds because the constructor only accepts a c0.f_2.
        c0.f_2 composableLambda = (c0.f_2) this.$content;
        TabDialogs.TabRow(this.$state, this.$onChange, this.$width, this.$height, this.$action, this.$default, this.$enabled, composableLambda, composer, iUpdateChangedFlags);
        return d3.m_2.a;
    }
}
