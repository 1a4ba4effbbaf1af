/*
 * Click guard around an action, driven by a MutableState flag. Kind 0 runs the action only when
 * FileThumbnails.readBoolean on the state returns false, and leaves the state untouched. Any other
 * kind first sets the state to true, so later calls are skipped.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.volume.VolumeUtils;

public final class GuardedAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState guardState;

    public GuardedAction(Function0 action, MutableState guardState, int kind) {
        this.kind = kind;
        this.action = action;
        this.guardState = guardState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (!FileThumbnails.readBoolean(guardState)) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default: {
                // Runs the action once and marks the state as set
                MutableState state = guardState;
                if (!VolumeUtils.isTrue(state)) {
                    // The flag is set before invoke, so a repeated or re-entrant call during the
                    // action is already blocked.
                    state.setValue(Boolean.TRUE);
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
