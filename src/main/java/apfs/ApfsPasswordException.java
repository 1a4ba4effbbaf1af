package apfs;

/**
 * The APFS volume is encrypted and no password, or a wrong one, was given.
 */
public final class ApfsPasswordException extends ApfsException {
    public ApfsPasswordException(String message) {
        super(message);
    }
}
