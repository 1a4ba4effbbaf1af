package app.backup;

public final class ActionRowLambda implements r3.f_2 {
    public final long value;
    public final r3.a_2 onAction;
    public final r3.a_2 onCancel;
    public final int changedFlags;

    public ActionRowLambda(long value, r3.a_2 onAction, r3.a_2 onCancel, int changedFlags) {
        this.value = value;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        U.o_2 composer2 = (U.o_2) obj;
        ((Integer) obj2).intValue();
        // The passed int is ignored; the flags sent on are the stored changedFlags with bit 0 set.
        int changed = U.b_2.D(changedFlags | 1);
        a.a_2.c(value, onAction, onCancel, composer2, changed);
        return d3.m_2.a;
    }
}
