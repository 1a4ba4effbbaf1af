package credential.errors;

/**
 * Common base for credential creation failures that carry a DOM error type.
 */
public abstract class CreateCredentialDomException extends y1.c_2 {
    /**
     * Passes the type string and message to the parent unchanged.
     */
    public CreateCredentialDomException(String type,
                                        CharSequence errorMessage) {
        super(type, errorMessage);
    }
}
