package app.backup;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScrollThresholdAction implements Function0 {
    public final int kind;
    public final Ref.FloatRef state;
    public final z0.t_2 scope;
    public final Function0 action;

    public ScrollThresholdAction(Ref.FloatRef state, z0.t_2 scope, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.action = action;
    }

    /**
     * Kind 0 fires only when k exceeds c() × CompactWidth. Any other kind fires only when k is
     * below -(c() × RowHeight). For example, with c() at 2 and CompactWidth at 50, k must pass
     * 100; equality never fires.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.state.k > ((z0.E_2) this.scope).c() * TabDialogs.CompactWidth) {
                    this.action.invoke();
                }
                break;
            default:
                if (this.state.k < -(((z0.E_2) this.scope).c() * TabDialogs.RowHeight)) {
                    this.action.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
