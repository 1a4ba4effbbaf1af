package app.backup;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class ScrollThresholdAction implements Function0 {
    public final int kind;
    public final Ref.FloatRef state;
    public final PointerInputScope scope;
    public final Function0 action;

    public ScrollThresholdAction(Ref.FloatRef state, PointerInputScope scope, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.action = action;
    }

    /**
     * Kind 0 fires only when element exceeds getDensity() × CompactWidth. Any other kind fires only
     * when element is below -(getDensity() × RowHeight). For example, with getDensity() at 2 and
     * CompactWidth at 50, element must pass 100; equality never fires.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.state.element > this.scope.getDensity() * TabDialogs.CompactWidth) {
                    this.action.invoke();
                }
                break;
            default:
                if (this.state.element < -(this.scope.getDensity() * TabDialogs.RowHeight)) {
                    this.action.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
