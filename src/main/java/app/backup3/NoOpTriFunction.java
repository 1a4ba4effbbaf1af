/*
 * Accepts two Long values and a non-null String, ignores them and returns Unit. Other argument
 * types fail with ClassCastException.
 */
package app.backup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpTriFunction implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Long) obj).longValue();
        ((Long) obj2).longValue();
        Intrinsics.checkNotNullParameter((String) obj3, "<unused var>");
        return Unit.INSTANCE;
    }
}
