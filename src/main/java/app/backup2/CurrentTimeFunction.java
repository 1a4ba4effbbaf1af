/*
 * Wraps System.currentTimeMillis as a Kotlin no-argument function reference whose invoke returns
 * the current time boxed as a Long. The shared CURRENT_TIME instance is the clock copyWithManifest
 * reads for its start time and duration.
 */
package app.backup2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeFunction extends FunctionReferenceImpl
        implements Function0 {

    public static final CurrentTimeFunction CURRENT_TIME =
            new CurrentTimeFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
