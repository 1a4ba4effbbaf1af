/*
 * Wraps a single state change as a no-argument callback. The constructor fixes a MutableState and
 * a case index, and every invoke applies the action chosen by that index to the same state. The
 * actions are: set TRUE, set FALSE, set null, set an empty list, toggle a Boolean, or pass true or
 * false to DriveScreenKt.setFlag. One class serves all these cases, so the type of value the state
 * must hold depends on which index was used.
 */
package app.backup;

import kotlin.collections.EmptyList;

import androidx.compose.runtime.MutableState;

import app.mount.DriveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final MutableState state;
    /**
     * Fixed at construction and never reassigned, so each call repeats the same action. For
     * example, case 1 called twice still leaves FALSE, while case 2 called twice returns the state
     * to its starting value.
     */
    public final int caseIndex;

    public StateSetter(MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Indexes from 0 to 28 have explicit cases; any other value, negative included, falls to
        // default and toggles.
        switch (this.caseIndex) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // A toggle reads the current value as a Boolean, so a state holding null or a
                // non-Boolean throws instead of toggling. Example: TRUE becomes FALSE.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                // Delegates to DriveScreenKt.setFlag instead of writing the value directly; cases
                // 13 and 26 do the same with true, and case 15 with false.
                DriveScreenKt.setFlag(mutableState, true);
                return unit;
            case 13:
                DriveScreenKt.setFlag(mutableState, true);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                DriveScreenKt.setFlag(mutableState, false);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                // Resets a list-valued state to the shared empty list rather than to null.
                mutableState.setValue(EmptyList.INSTANCE);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(null);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                float f = DriveScreenKt.maxContentWidth;
                mutableState.setValue(null);
                return unit;
            case 26:
                DriveScreenKt.setFlag(mutableState, true);
                return unit;
            case 27:
                float f2 = DriveScreenKt.maxContentWidth;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            default:
                // Reached by any index not listed above, and behaves like the toggle cases, so it
                // also needs a non-null Boolean in the state.
                float f3 = DriveScreenKt.maxContentWidth;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
        }
    }
}
