/*
 * Checked exception with a required non-null message, checked after super runs.
 */
package app.privolia;

import kotlin.jvm.internal.Intrinsics;

public final class PrivoLiaException extends Exception {
    public PrivoLiaException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
