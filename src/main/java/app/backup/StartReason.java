package app.backup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callbacks that set one state. Kinds 10 and 13 switch a flag on and kinds 11, 14 and 15 open
 * an info dialog; kind 12 switches a flag off; kinds 16 to 21 are the close and cancel buttons of
 * the backup dialogs and put the state back to closed; kinds 22 and 23
 * select the first and the second tab.
 */
public final class StartReason implements Function0 {
    public final MutableState state;
    public final int kind;

    public StartReason(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(0);
                break;
            case 23:
                this.state.setValue(1);
                break;
            default:
                // Closes what the state opens: a flag goes back to false, a state that holds the
                // item the dialog is about (a shown password, a job) to null.
                this.state.setValue(this.state.getValue() instanceof Boolean ? Boolean.FALSE : null);
                break;
        }
        return Unit.INSTANCE;
    }
}
