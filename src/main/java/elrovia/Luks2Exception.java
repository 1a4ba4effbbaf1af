package elrovia;

import kotlin.jvm.internal.Intrinsics;

/** Invalid or unsupported ELROVIA: reason message for the user. */
public final class Luks2Exception extends Exception {
    public Luks2Exception(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    /**
     * The code is ignored, and this message is not null-checked.
     */
    public Luks2Exception(String message, int code) {
        super(message);
    }
}
