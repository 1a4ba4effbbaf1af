/*
 * A click handler that passes the stored argument to the callback and then sets the shared open
 * state to false.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * Both variants run identical code, so the variant value does not change the behaviour.
 */
public final class DismissAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object argument;
    public final MutableState isOpen$delegate;

    public DismissAction(Function1 callback, Object argument, MutableState isOpen, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
        this.isOpen$delegate = isOpen;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The callback runs before the state is cleared, so if it throws, the open
                    // state stays unchanged.
                    callback.invoke(argument);
                    Boolean closed = Boolean.FALSE;
                    isOpen$delegate.setValue(closed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(argument);
                    Boolean closed = Boolean.FALSE;
                    isOpen$delegate.setValue(closed);
                    return Unit.INSTANCE;
                }
        }
    }
}
