/*
 * Callable reference to DriveScreenKt.formatSize, shared through the single INSTANCE field
 * wherever a one-argument function is expected.
 */
package app.mount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FormatSizeReference extends FunctionReferenceImpl implements Function1 {
    public static final FormatSizeReference INSTANCE = new FormatSizeReference(1, DriveScreenKt.class, "formatSize", "formatSize(J)Ljava/lang/String;", 1);

    public FormatSizeReference(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives boxed, and any Number is narrowed with longValue. A Double of 1.9,
        // for example, becomes 1 before formatting.
        return DriveScreenKt.formatSize(((Number) obj).longValue());
    }
}
