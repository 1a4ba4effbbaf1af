/*
 * Shared singleton SecretKey that reports the HmacSHA256 algorithm and the RAW format, giving JCE
 * code a fixed key object to pass around.
 */
package app.backup3;

import javax.crypto.SecretKey;

public final class HmacKey implements SecretKey {
    public static final HmacKey INSTANCE = new HmacKey();

    @Override // javax.crypto.SecretKey, java.security.Key
    public final String getAlgorithm() {
        return "HmacSHA256";
    }

    @Override // javax.crypto.SecretKey, java.security.Key
    public final byte[] getEncoded() {
        return new byte[0];
    }

    @Override // javax.crypto.SecretKey, java.security.Key
    public final String getFormat() {
        return "RAW";
    }
}
