package apfs;

import java.io.IOException;

/**
 * The APFS driver could not open a container or volume; the message is meant for the user.
 */
public class ApfsException extends IOException {
    public ApfsException(String message) {
        super(message);
    }
}
