package credential.errors;

import androidx.credentials.exceptions.domerrors.DomError;

/**
 * Holds a passkey retrieval DOM exception.
 */
public final class GetPublicKeyCredentialDomException
        extends GetCredentialDomException {

    /**
     * The type is built before the parent constructor runs, so any failure in typeOf throws before
     * the exception is constructed.
     */
    public GetPublicKeyCredentialDomException(
            DomError domError,
            CharSequence errorMessage) {
        super(typeOf(domError), errorMessage);
    }

    /**
     * Builds the exception type from the fixed prefix and the DOM error's type;
     * the result must not be empty.
     */
    private static String typeOf(DomError domError) {
        // A null type field is concatenated as the text "null"; a value that is not a String makes
        // the cast throw.
        String type = "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + (String) domError.getType();
        if (type.length() <= 0) {
            throw new IllegalArgumentException("type must not be empty".toString());
        }
        return type;
    }
}
