package app.backup;

public final class ContentPanel implements r3.f_2 {
    public final int kind;
    public final String path;
    public final boolean enabled;
    public final r3.d_2 onChange;
    public final int changed;
    public final int mask;

    public ContentPanel(int kind, String path, boolean enabled, r3.d_2 onChange, int changed, int mask) {
        this.kind = kind;
        this.path = path;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
        this.mask = mask;
    }

    /**
     * Only changed is ORed with 1 before D; mask passes through as is. The second argument is
     * unboxed and otherwise ignored.
     */
    @Override
    public final Object l(Object c, Object i) {
        U.o_2 composer = (U.o_2) c;
        ((Integer) i).intValue();
        BackupActions.showDurationPicker(this.kind, this.path, this.enabled, this.onChange, composer, U.b_2.D(this.changed | 1), this.mask);
        return d3.m_2.a;
    }
}
