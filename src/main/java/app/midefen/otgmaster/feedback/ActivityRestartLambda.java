/*
 * Holds a screen's changed flags so FeedbackActivity.FeedbackScreen can be run again for that
 * screen when its scope recomposes.
 */
package app.midefen.otgmaster.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes FeedbackActivity.FeedbackScreen with the caller's changed flags. kind tells which
 * screen of the activity made it.
 */
public final class ActivityRestartLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final FeedbackActivity activity;

    public ActivityRestartLambda(int changed, int kind, FeedbackActivity activity) {
        this.changed = changed;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        // changed | 1 forces the rerun to execute its body rather than skip.
        activity.FeedbackScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
