/*
 * Adapts a two-argument composable call into a call to BackupActions.showDurationPicker. The kind,
 * path, enabled flag, change callback and the two flag words it passes were all captured at
 * construction.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ContentPanel implements Function2 {
    public final int kind;
    public final String path;
    public final boolean enabled;
    public final Function1 onChange;
    public final int changed;
    public final int mask;

    public ContentPanel(int kind, String path, boolean enabled, Function1 onChange, int changed, int mask) {
        this.kind = kind;
        this.path = path;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
        this.mask = mask;
    }

    /**
     * Only changed is ORed with 1 before updateChangedFlags; mask passes through as is. The second argument is
     * unboxed and otherwise ignored.
     */
    @Override
    public final Object invoke(Object c, Object i) {
        // A first argument that is not a Composer fails this cast, and a non-Integer second
        // argument fails the unboxing below.
        Composer composer = (Composer) c;
        ((Integer) i).intValue();
        BackupActions.showDurationPicker(this.kind, this.path, this.enabled, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.mask);
        return Unit.INSTANCE;
    }
}
