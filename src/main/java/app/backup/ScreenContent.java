/*
 * Re-runs BackupActions.pageEntry with the page index, offset range, title and subtitle stored
 * here. It is called with a Composer and an Integer whose value is ignored.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public final String subtitle;
    public final int flags;
    public final String title;
    public final int pageIndex;
    /**
     * Both offsets are passed on unchanged; their order is not checked here.
     */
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
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.flags;
        // The lowest bit of flags is always set before updateChangedFlags; the second argument is only
        // unboxed and its value is never used.
        int value = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        BackupActions.pageEntry(this.pageIndex, this.startOffset, this.endOffset, this.title, this.subtitle, composer, value);
        return Unit.INSTANCE;
    }
}
