/*
 * Captures the arguments of a dropdown settings row and, on each invoke, hands them with the
 * composer to DriveUtils.dropdownField, acting as a two-argument composable lambda.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.drive.DriveUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SettingsRowContent2 implements Function2 {
    public final String title;
    /**
     * value and options are untyped, so dropdownField receives whatever Object and List the caller
     * supplied; nothing in this class ties value to an entry in options.
     */
    public final Object value;
    public final List options;
    public final Function1 onSelect;
    public final String summary;
    public final Function1 onEnable;
    public final Function1 onDisable;
    /**
     * iconRes is never passed to dropdownField as a separate argument. In this class it is used
     * only to build the changed bits.
     */
    public final int iconRes;
    public final int flags;

    public SettingsRowContent2(String title, Object value, List options, Function1 onSelect, String summary, Function1 onEnable, Function1 onDisable, int iconRes, int flags) {
        this.title = title;
        this.value = value;
        this.options = options;
        this.onSelect = onSelect;
        this.summary = summary;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.iconRes = iconRes;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Integer second argument is cast and ignored, so a caller cannot change the changed
        // bits this row receives.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // iconRes, with its low bit set, feeds updateChangedFlags for the changed value, while flags is passed
        // unchanged as the final argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.iconRes | 1);
        DriveUtils.dropdownField(this.title, this.value, this.options, this.onSelect, this.summary, this.onEnable, this.onDisable, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
