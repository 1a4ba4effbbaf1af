package app.privolia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The header key derivations of the PrivoLia forms. id is the native KDF id of PrivoLiaNative
 * (PBKDF2-HMAC with a hash, or Argon2id); AUTO (no id) tries each when mounting and can't create a
 * volume. A label that is not plain is shown through the "recommended" string.
 */
public enum KdfOption {
    AUTO(null, "Auto-detect", true, "Auto", false),
    SHA512(0, "HMAC-SHA-512", true, "SHA-512", true),
    SHA256(1, "HMAC-SHA-256", true, "SHA-256", true),
    WHIRLPOOL(2, "HMAC-Whirlpool", true, "Whirlpool", true),
    STREEBOG(3, "HMAC-Streebog", true, "Streebog", true),
    BLAKE2S(4, "HMAC-BLAKE2s-256", true, "BLAKE2s-256", true),
    ARGON2(5, "Argon2id", false, "Argon2id", true);

    public static final Companion Companion = new Companion();
    /** The choice a fresh form starts with. */
    public static final KdfOption DEFAULT = AUTO;
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries ENTRIES = entries;

    public final Integer id;
    public final String label;
    public final String displayName;
    private final boolean plainLabel;
    private final boolean enabled;

    KdfOption(Integer id, String label, boolean plainLabel, String displayName, boolean enabled) {
        this.id = id;
        this.label = label;
        this.plainLabel = plainLabel;
        this.displayName = displayName;
        this.enabled = enabled;
    }

    public final boolean hasPlainLabel() {
        return this.plainLabel;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
