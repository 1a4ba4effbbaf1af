package app.backup;

/**
 * Replays a BackupActions.pageEntry call with the page index, byte range, texts and flags held by
 * this object.
 */
public final class ScreenContent implements r3.f_2 {
    public final String subtitle;
    public final int flags;
    public final String title;
    public final int pageIndex;
    public final long startOffset;
    public final long endOffset;

    public ScreenContent(int pageIndex, long startOffset, long endOffset, String title, String subtitle, int flags) {
        this.pageIndex = pageIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        ((Integer) obj2).intValue();
        int i = this.flags;
        // The lowest bit of flags is always set before U.b_2.D; the second argument is only
        // unboxed and its value is never used.
        int value = U.b_2.D(i | 1);
        BackupActions.pageEntry(this.pageIndex, this.startOffset, this.endOffset, this.title, this.subtitle, composer, value);
        return d3.m_2.a;
    }
}
