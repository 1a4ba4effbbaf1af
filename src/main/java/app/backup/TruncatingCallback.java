/*
 * Wraps a one-argument callback so every string it receives is first cut to at most length
 * characters. For example, length 3 turns "backup" into "bac", and shorter strings pass through
 * whole.
 */
package app.backup;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TruncatingCallback implements Function1 {
    public final Function1 callback;
    public final int length;

    public TruncatingCallback(int length, Function1 function1) {
        this.callback = function1;
        this.length = length;
    }

    /**
     * The callback never receives str itself, only StringsKt.take(str, length), with length fixed
     * at construction.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null argument fails here, so the wrapped callback is never called.
        Intrinsics.checkNotNullParameter(str, "it");
        // A negative length makes take throw IllegalArgumentException.
        this.callback.invoke(StringsKt.take(str, this.length));
        return Unit.INSTANCE;
    }
}
