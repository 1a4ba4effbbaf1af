package app.backup;

public final class ScrollThresholdAction implements r3.a_2 {
    public final int kind;
    public final s3.s_2 state;
    public final z0.t_2 scope;
    public final r3.a_2 action;

    public ScrollThresholdAction(s3.s_2 state, z0.t_2 scope, r3.a_2 action, int kind) {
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
    public final Object c() {
        switch (this.kind) {
            case 0:
                if (this.state.k > ((z0.E_2) this.scope).c() * TabDialogs.CompactWidth) {
                    this.action.c();
                }
                break;
            default:
                if (this.state.k < -(((z0.E_2) this.scope).c() * TabDialogs.RowHeight)) {
                    this.action.c();
                }
                break;
        }
        return d3.m_2.a;
    }
}
