/*
 * Binds a one-argument callback to a ThemeMode so it can be run later as a no-argument function
 * that returns Unit.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MountAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final ThemeMode argument;

    public MountAction(Function1 action, ThemeMode argument, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Both kinds call the action once with the stored argument and return Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
