package app.backup;

/**
 * Replays a BackupActions.showBackupDialog call with the label, tag, icon, selection and click
 * callback held by this object.
 */
public final class LabelContent implements r3.f_2 {
    public final String label;
    public final String tag;
    public final int iconRes;
    public final boolean selected;
    public final r3.a_2 onClick;
    public final int changedFlags;
    public final int styleFlags;

    public LabelContent(String label, String tag, int iconRes, boolean selected, r3.a_2 onClick, int changedFlags, int styleFlags) {
        this.label = label;
        this.tag = tag;
        this.iconRes = iconRes;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.styleFlags = styleFlags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        ((Integer) obj2).intValue();
        int i = this.changedFlags;
        // Only changedFlags gets its lowest bit set and goes through U.b_2.D. styleFlags is passed
        // on unchanged as the last argument.
        int value = U.b_2.D(i | 1);
        BackupActions.showBackupDialog(this.label, this.tag, this.iconRes, this.selected, this.onClick, composer, value, this.styleFlags);
        return d3.m_2.a;
    }
}
