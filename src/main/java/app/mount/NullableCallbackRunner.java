/*
 * Deferred call that passes a stored, possibly null string to a one-argument callback. When text
 * is null the callback is not invoked. In both cases the result is Unit.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NullableCallbackRunner implements Function0 {
    public final Function1 callback;
    public final int index;
    public final String text;

    public NullableCallbackRunner(String str, Function1 function1, int i2) {
        this.index = i2;
        this.text = str;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // The two branches are the same, so index does not change what happens, and any int is
        // accepted.
        switch (this.index) {
            case 0:
                String str = this.text;
                if (str != null) {
                    this.callback.invoke(str);
                }
                break;
            default:
                String str2 = this.text;
                if (str2 != null) {
                    this.callback.invoke(str2);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
