/*
 * Kinds of volume encryption a candidate can carry, plus unencrypted and unknown.
 */
package app.privolia;

public enum EncryptionType {
    PRIVOLIA,
    LUKS1,
    ELROVIA,
    BITLOCKER,
    APFS,
    UNENCRYPTED,
    UNKNOWN
}
