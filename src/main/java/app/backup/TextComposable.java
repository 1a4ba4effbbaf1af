package app.backup;

import app.drive.DriveUtils;

public final class TextComposable implements r3.f_2 {
    public final int kind;
    public final String primaryText;
    public final String secondaryText;
    public final int changedBits;

    /**
     * changedBits comes first here, unlike the field order.
     */
    public TextComposable(int changedBits, int kind, String primaryText, String secondaryText) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changedBits = changedBits;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        int kind = this.kind;
        U.o_2 composer = (U.o_2) object0;
        ((Integer) object1).intValue();
        // Kind 0 shows a secondary row, 1 an info row, and any other value a labeled value row.
        // All three set bit 0 of changedBits.
        switch (kind) {
            case 0: {
                int changedFlags = U.b_2.D(changedBits | 1);
                BackupScreensKt.showSecondaryRow(primaryText, secondaryText, composer, changedFlags);
                return d3.m_2.a;
            }
            case 1: {
                int changedFlags = U.b_2.D(changedBits | 1);
                BackupScreensKt.showInfoRow(primaryText, secondaryText, composer, changedFlags);
                return d3.m_2.a;
            }
            default: {
                int changedFlags = U.b_2.D(changedBits | 1);
                DriveUtils.labeledValueRow(primaryText, secondaryText, composer, changedFlags);
                return d3.m_2.a;
            }
        }
    }
}
