package app.fs;

import java.io.IOException;

/**
 * No file-system driver recognised the volume. Each driver logs its own reason when it tries and
 * refuses, so the message points there.
 */
public final class NoDriverException extends IOException {
    public NoDriverException(String message) {
        super(message);
    }
}
