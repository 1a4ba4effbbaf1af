package app.backup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Click callbacks that set one state, chosen by kind: kinds 2 and 8 toggle a Boolean, 12, 13
 * and 21 set it true (open the drawer or a dialog), 10, 14, 15, 16 and 22 set it false (close
 * it), 19 empties a list (the keyfiles), and every other kind clears a target to null (closes
 * the dialog that target opens).
 */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
            case 8:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 12:
            case 13:
            case 21:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
            case 14:
            case 15:
            case 16:
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(EmptyList.INSTANCE);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
