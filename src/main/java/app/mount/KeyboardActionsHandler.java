package app.mount;

import J.KeyboardActionScope;
import d3.Unit;
import app.function.Function1;
import s3.Intrinsics;

/**
 * Keyboard action callback. Both branches pass the same actions object to l0.i_2.a, so the index
 * does not change behaviour.
 */
public final class KeyboardActionsHandler implements Function1 {
    public final int $switchIndex;
    public final l0.i_2 actions;

    public KeyboardActionsHandler(l0.i_2 actions, int i) {
        this.$switchIndex = i;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$switchIndex) {
            case 0:
                // The receiver must be a non-null KeyboardActionScope. It is checked but otherwise
                // unused.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                l0.i_2.a(this.actions);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                l0.i_2.a(this.actions);
                return Unit.INSTANCE;
        }
    }
}
