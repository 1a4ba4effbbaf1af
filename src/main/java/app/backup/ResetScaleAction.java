package app.backup;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.geometry.Offset;

public final class ResetScaleAction implements Function1 {
    public final Ref.FloatRef $state;
    // Selects which lambda body runs; both reset the value.
    public final int kind;

    public ResetScaleAction(Ref.FloatRef state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        // The argument is cast even though it is never used, so a non-Offset value throws before
        // $state.element is reset to 0.
        Offset gestureScope = (Offset) arg;
        switch (i) {
            case 0:
                this.$state.element = 0.0F;
                return Unit.INSTANCE;
            default:
                this.$state.element = 0.0F;
                return Unit.INSTANCE;
        }
    }
}
