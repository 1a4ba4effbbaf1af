package app.backup3;

import java.security.GeneralSecurityException;

/**
 * Thrown by IxdetecKeys.decrypt for too-short input or a MAC mismatch.
 */
public final class CryptoException extends GeneralSecurityException {
    public CryptoException(String str) {
        super(str);
    }
}
