package app.mount;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setter of one state, as the callbacks of text fields and pickers use it: the value given is
 * stored. Kind 1 is the dismiss of the backup option chips, which closes them (false) whatever it
 * is given.
 */
public final class StateUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 1) {
            this.state.setValue(Boolean.FALSE);
        } else {
            this.state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
