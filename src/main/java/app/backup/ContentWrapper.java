package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import java.util.List;

import app.drive.DriveUtils;
import app.util.ExceptionUtils;

// Extracted composable parameter lambdas.
public final class ContentWrapper implements Function2 {
    public final int kind;
    public final int changed;
    public final Object payload;
    public final List items;
    public final int flags;

    /**
     * Kind 1 passes changed through as is as the first argument, while flags is the value ORed
     * with 1 before updateChangedFlags.
     */
    public ContentWrapper(int changed, Function0 header, List rows, int flags) {
        this.kind = 1;
        this.changed = changed;
        this.payload = header;
        this.items = rows;
        this.flags = flags;
    }

    /**
     * Kind 0 works the other way round: changed is ORed with 1 before updateChangedFlags, and flags passes through
     * as is.
     */
    public ContentWrapper(List rows, String text, int changed, int flags) {
        this.kind = 0;
        this.items = rows;
        this.payload = text;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The second argument is unboxed but otherwise ignored. A non-Integer throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object c, Object i) {
        Composer composer = (Composer) c;
        ((Integer) i).intValue();
        switch (this.kind) {
            case 0:
                DriveUtils.moreActionsButton(this.items, (String) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                break;
            default:
                ExceptionUtils.showContent(this.changed, (Function0) this.payload, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
