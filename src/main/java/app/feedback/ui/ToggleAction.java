package app.feedback.ui;

import app.midefen.otgmaster.feedback.FeedbackActivity;

import d3.m_2;

/**
 * Each c() call reports the opposite of enabled, so the owner receives the requested new toggle
 * state.
 */
public final class ToggleAction implements r3.a_2 {
    public final r3.d_2 onChanged;
    public final boolean enabled;

    public ToggleAction(r3.d_2 onChanged, boolean enabled) {
        this.onChanged = onChanged;
        this.enabled = enabled;
    }

    @Override
    public final Object c() {
        int i = FeedbackActivity.STATE_INDEX;
        Boolean b = !enabled;
        onChanged.invoke(b);
        return m_2.a;
    }
}
