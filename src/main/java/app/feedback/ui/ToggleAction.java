package app.feedback.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.midefen.otgmaster.feedback.FeedbackActivity;

/**
 * Each invoke() call reports the opposite of enabled, so the owner receives the requested new toggle
 * state.
 */
public final class ToggleAction implements Function0 {
    public final Function1 onChanged;
    public final boolean enabled;

    public ToggleAction(Function1 onChanged, boolean enabled) {
        this.onChanged = onChanged;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int i = FeedbackActivity.STATE_INDEX;
        Boolean b = !enabled;
        onChanged.invoke(b);
        return Unit.INSTANCE;
    }
}
