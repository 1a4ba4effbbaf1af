/*
 * Restart lambda for three two-string rows. Kind 0 runs showSecondaryRow again, kind 1 runs
 * showInfoRow, and any other kind runs DriveUtils.labeledValueRow, each with the stored primary
 * and secondary text. The Integer argument is unboxed but not used. The stored changedBits, with
 * the lowest bit set, are converted by updateChangedFlags and passed on.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.drive.DriveUtils;

public final class TextComposable implements Function2 {
    public final int kind;
    public final String primaryText;
    public final String secondaryText;
    public final int changedBits;

    /**
     * Argument order differs from field order: changedBits comes first, then kind.
     */
    public TextComposable(int changedBits, int kind, String primaryText, String secondaryText) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        int kind = this.kind;
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        switch (kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                BackupScreensKt.showSecondaryRow(primaryText, secondaryText, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                BackupScreensKt.showInfoRow(primaryText, secondaryText, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DriveUtils.labeledValueRow(primaryText, secondaryText, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
