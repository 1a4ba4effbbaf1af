package credential.errors;

import androidx.credentials.exceptions.CreateCredentialException;

/**
 * Common base for credential creation failures that carry a DOM error type.
 */
public abstract class CreateCredentialDomException extends CreateCredentialException {
    /**
     * Passes the type string and message to the parent unchanged.
     */
    public CreateCredentialDomException(String type,
                                        CharSequence errorMessage) {
        super(type, errorMessage);
    }
}
