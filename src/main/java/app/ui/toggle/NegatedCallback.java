/*
 * Zero-argument action that calls a one-argument callback with the negation of a stored boolean
 * and returns Unit.
 */
package app.ui.toggle;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegatedCallback extends Lambda implements Function0 {
    public final int index;
    public final Function1 callback;
    public final boolean value;

    public NegatedCallback(int i, Function1 function1, boolean z) {
        super(0);
        this.index = i;
        this.callback = function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        // Both branches behave the same whatever the index; a stored true sends false to the
        // callback and false sends true.
        switch (index) {
            case 0:
                this.callback.invoke(!value ? Boolean.TRUE : Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(!value ? Boolean.TRUE : Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
