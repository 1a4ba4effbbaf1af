/*
 * Three block ciphers, each with a fixed integer id, 0 to 2 in declaration order.
 */
package app.privolia;

public enum CipherAlgorithm {
    AES(0),
    SERPENT(1),
    TWOFISH(2);

    public final int nativeId;

    CipherAlgorithm(int nativeId) {
        this.nativeId = nativeId;
    }
}
