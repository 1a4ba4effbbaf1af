/*
 * Kotlin Function1 callback for Compose keyboard actions: when invoked with the
 * KeyboardActionScope receiver, it clears focus through the captured FocusManager and returns
 * Unit.
 */
package app.mount;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keyboard action callback. Both branches pass the same actions object to clearFocus, so the index
 * does not change behaviour.
 */
public final class KeyboardActionsHandler implements Function1 {
    public final int $switchIndex;
    public final FocusManager actions;

    /**
     * The FocusManager is captured at construction and reused on every invocation; i is stored
     * only to choose the switch branch.
     */
    public KeyboardActionsHandler(FocusManager actions, int i) {
        this.$switchIndex = i;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$switchIndex) {
            case 0:
                // The cast fails with ClassCastException for an argument that is not a scope, and
                // a null argument fails the check before focus is touched.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                this.actions.clearFocus(false);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                this.actions.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}
