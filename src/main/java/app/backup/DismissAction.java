package app.backup;

import app.function.Function1;
import app.function.Provider2;
import core.Unit;
import runtime.MutableState;

/**
 * Both variants do the same thing: pass argument to callback, then set the open state to false.
 */
public final class DismissAction implements Provider2 {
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
    public final Object provide() {
        switch (variant) {
            case 0:
                {
                    // The callback runs before the state closes, so if it throws, isOpen stays
                    // unchanged.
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
