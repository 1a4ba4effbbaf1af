/*
 * Re-invokes BackupActions.showBackupDialog with the label, tag, icon resource, selection and
 * click handler held here. It is called with a Composer and an Integer whose value is ignored.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class LabelContent implements Function2 {
    public final String label;
    public final String tag;
    public final int iconRes;
    public final boolean selected;
    /**
     * Handed to showBackupDialog as given; this class does not call it.
     */
    public final Function0 onClick;
    public final int changedFlags;
    public final int styleFlags;

    public LabelContent(String label, String tag, int iconRes, boolean selected, Function0 onClick, int changedFlags, int styleFlags) {
        this.label = label;
        this.tag = tag;
        this.iconRes = iconRes;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.styleFlags = styleFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changedFlags;
        // Only changedFlags gets its lowest bit set and goes through updateChangedFlags. styleFlags is passed
        // on unchanged as the last argument.
        int value = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        BackupActions.showBackupDialog(this.label, this.tag, this.iconRes, this.selected, this.onClick, composer, value, this.styleFlags);
        return Unit.INSTANCE;
    }
}
