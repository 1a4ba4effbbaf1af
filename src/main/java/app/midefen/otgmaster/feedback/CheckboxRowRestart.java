/*
 * Keeps the label, checked value, callback and flags of one checkbox row, so a later recomposition
 * can call FeedbackContent again with those values.
 */
package app.midefen.otgmaster.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes FeedbackActivity.FeedbackContent (a labelled checkbox row) with the arguments of
 * the first composition.
 */
public final class CheckboxRowRestart implements Function2 {
    public final FeedbackActivity activity;
    public final String label;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changed;

    public CheckboxRowRestart(FeedbackActivity activity, String label, boolean checked, Function1 onCheckedChange, int changed) {
        this.activity = activity;
        this.label = label;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        // The arguments are the ones captured in the constructor, not current state. changed | 1
        // forces this rerun of the row to draw.
        activity.FeedbackContent(label, checked, onCheckedChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
