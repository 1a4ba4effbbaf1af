/*
 * Adapts a selectable row to the composer's two-argument lambda form. The label, description, icon
 * resource, click callback and flags are captured at construction, and each invoke hands them,
 * with the composer, to DriveUtils.selectableRow.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.drive.DriveUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final String label;
    public final String description;
    public final int iconRes;
    public final Function1 onClick;
    public final int flags;

    public ActionButtonContent(String label, String description, int iconRes, Function1 onClick, int flags) {
        this.label = label;
        this.description = description;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer on the next line, but its value is dropped, so
        // the changed bits depend only on the captured flags and not on what the caller passes.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags get their low bit set before updateChangedFlags derives the value passed on as
        // changed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DriveUtils.selectableRow(this.label, this.description, this.iconRes, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
