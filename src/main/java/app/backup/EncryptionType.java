package app.backup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The container an encryption creates: a PrivoLia volume (the whole form: keyfiles, cipher, key
 * derivation, PIM) or an ELROVIA one (a password only).
 */
public enum EncryptionType {
    PRIVOLIA,
    ELROVIA;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
