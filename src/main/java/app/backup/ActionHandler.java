package app.backup;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Buttons of the encrypt dialog acting on one state: kind 28 asks for the submit (the state turns
 * true), kind 29 clears the list of key files.
 */
public final class ActionHandler implements Function0 {
    public final MutableState state;
    public final int kind;

    public ActionHandler(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 29:
                this.state.setValue(CollectionsKt.emptyList());
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
