/*
 * IOException carrying a non-null message together with the cause it wraps.
 */
package app.backup3;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
