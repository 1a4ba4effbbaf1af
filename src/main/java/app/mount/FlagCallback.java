/*
 * No-argument callback that writes a boolean MutableState according to kind. Kind 0 goes through
 * DriveScreenKt.setFlag with false, kind 2 flips the current value, and every other kind sets the
 * state to false directly.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class FlagCallback implements Function0 {
    /**
     * Fixed at construction. Values outside 0 to 5 take the default branch, which behaves the same
     * as 1, 3, 4 and 5.
     */
    public final int kind;
    public final MutableState state;

    public FlagCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }


    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MutableState state = this.state;
        switch (kind) {
            case 0:
                // Unlike the other branches, this write goes through setFlag instead of
                // state.setValue.
                DriveScreenKt.setFlag(state, false);
                break;
            case 1: {
                float maxWidth = DriveScreenKt.maxContentWidth;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                float maxWidth = DriveScreenKt.maxContentWidth;
                // Toggle: the stored Boolean is XORed with true, so true becomes false and false
                // becomes true.
                state.setValue(Boolean.valueOf((Boolean) state.getValue() ^ true));
                break;
            }
            case 3: {
                float maxWidth = DriveScreenKt.maxContentWidth;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 4: {
                float maxWidth = DriveScreenKt.maxContentWidth;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 5: {
                float maxWidth = DriveScreenKt.maxContentWidth;
                state.setValue(Boolean.FALSE);
                break;
            }
            default: {
                float maxWidth = DriveScreenKt.maxContentWidth;
                state.setValue(Boolean.FALSE);
                break;
            }
        }
        return unit;
    }
}
