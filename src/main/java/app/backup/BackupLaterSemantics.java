package app.backup;

public final class BackupLaterSemantics implements r3.d_2 {
    public final int index;

    public BackupLaterSemantics(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object receiver) {
        N0.i_2 semanticsPropertyReceiver = (N0.i_2) receiver;
        s3.k.e(semanticsPropertyReceiver, "$this$semantics");
        // Each index gets its own tag, for example index 3 gives "backup_later_3".
        N0.s_2.d(semanticsPropertyReceiver, "backup_later_" + this.index);
        return d3.m_2.a;
    }
}
