package app.backup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Click callbacks that set one state. Kinds 2 and 8 toggle a visibility flag; kinds 12, 13 and 21
 * open the drawer or a dialog; kind 19 clears the picked keyfiles; every other kind closes what the
 * state opens (see close).
 */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    /**
     * Puts a dialog state back to closed: a flag to false, a state that holds the item the dialog
     * is about (a drive, a job, a shown password) to null.
     */
    public static void close(MutableState state) {
        state.setValue(state.getValue() instanceof Boolean ? Boolean.FALSE : null);
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.kind) {
            case 2:
            case 8:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 12:
            case 13:
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                state.setValue(EmptyList.INSTANCE);
                break;
            default:
                close(state);
                break;
        }
        return Unit.INSTANCE;
    }
}
