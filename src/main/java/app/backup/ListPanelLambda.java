/*
 * Restarts ListPanels.ListPanel with the stored content list when its recompose scope asks for it.
 * invoke unboxes the Integer argument without using it, sets bit 0 of changedFlags, passes that
 * through RecomposeScopeImplKt.updateChangedFlags and calls ListPanel with the composer; both kind
 * branches do exactly this.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.lists.ListPanels;

import java.util.List;

public final class ListPanelLambda implements Function2 {
    public final int kind;
    public final List content;
    /**
     * The flags from the original call; bit 0 is set before each restart, so a stored 4 reaches
     * updateChangedFlags as 5.
     */
    public final int changedFlags;

    public ListPanelLambda(List content, int changedFlags, int kind) {
        this.kind = kind;

        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
            {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ListPanels.ListPanel(content, composer2, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ListPanels.ListPanel(content, composer2, changed);
                return Unit.INSTANCE;

            }
        }
    }
}
