package app.backup;

import app.volume.VolumeUtils;

public final class GuardedAction implements r3.a_2 {
    public final int kind;
    public final r3.a_2 action;
    public final U.Y_2 guardState;

    public GuardedAction(r3.a_2 action, U.Y_2 guardState, int kind) {
        this.kind = kind;
        this.action = action;
        this.guardState = guardState;
    }

    @Override
    public final Object c() {
        // Kind 0 only reads the guard, so its action can run again and again. Other kinds set the
        // guard, so the action runs at most once while it stays true.
        switch (kind) {
            case 0:
                if (!StateChecks.isTrue(guardState)) {
                    action.c();
                }
                return d3.m_2.a;
            default: {
                // Runs the action once and marks the state as set
                U.Y_2 state = guardState;
                if (!VolumeUtils.isTrue(state)) {
                    // Set before running, so a nested call made from inside the action sees true
                    // and skips.
                    state.setValue(Boolean.TRUE);
                    action.c();
                }
                return d3.m_2.a;
            }
        }
    }
}
