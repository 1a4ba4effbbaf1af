package credential.errors;

import androidx.credentials.exceptions.GetCredentialException;

/**
 * Common base for credential retrieval failures that carry a DOM error type.
 */
public abstract class GetCredentialDomException extends GetCredentialException {
    /**
     * Passes the type string and message to the parent unchanged.
     */
    public GetCredentialDomException(String type,
                                     CharSequence errorMessage) {
        super(type, errorMessage);
    }
}
