package app.privolia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The cipher choices of the PrivoLia forms. algorithmIds lists the CipherAlgorithm native ids in
 * the order encryption applies them (a cascade named A-B-C runs C first). AUTO tries every cipher
 * when mounting and can't create a volume (enabled is false). A label that is not plain is shown
 * through the "recommended" string.
 */
public enum CipherOption {
    AUTO("auto", "Auto-detect", true, "Auto-detect", false),
    AES("aes", "AES", false, "AES", true, CipherAlgorithm.AES),
    SERPENT("serpent", "Serpent", true, "Serpent", true, CipherAlgorithm.SERPENT),
    TWOFISH("twofish", "Twofish", true, "Twofish", true, CipherAlgorithm.TWOFISH),
    AES_TWOFISH("aes-twofish", "AES-Twofish", true, "AES-Twofish", true, CipherAlgorithm.TWOFISH, CipherAlgorithm.AES),
    AES_TWOFISH_SERPENT("aes-twofish-serpent", "AES-Twofish-Serpent", true, "AES-Twofish-Serpent", true, CipherAlgorithm.SERPENT, CipherAlgorithm.TWOFISH, CipherAlgorithm.AES),
    SERPENT_AES("serpent-aes", "Serpent-AES", true, "Serpent-AES", true, CipherAlgorithm.AES, CipherAlgorithm.SERPENT),
    SERPENT_TWOFISH_AES("serpent-twofish-aes", "Serpent-Twofish-AES", true, "Serpent-Twofish-AES", true, CipherAlgorithm.AES, CipherAlgorithm.TWOFISH, CipherAlgorithm.SERPENT),
    TWOFISH_SERPENT("twofish-serpent", "Twofish-Serpent", true, "Twofish-Serpent", true, CipherAlgorithm.SERPENT, CipherAlgorithm.TWOFISH);

    public static final Companion Companion = new Companion();
    /** The choice a fresh form starts with. */
    public static final CipherOption DEFAULT = AUTO;
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries ENTRIES = entries;

    public final String id;
    public final String label;
    public final boolean plainLabel;
    public final String displayName;
    public final boolean enabled;
    private final CipherAlgorithm[] algorithms;

    CipherOption(String id, String label, boolean plainLabel, String displayName, boolean enabled, CipherAlgorithm... algorithms) {
        this.id = id;
        this.label = label;
        this.plainLabel = plainLabel;
        this.displayName = displayName;
        this.enabled = enabled;
        this.algorithms = algorithms;
    }

    public final int[] algorithmIds() {
        int[] ids = new int[this.algorithms.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = this.algorithms[i].nativeId;
        }
        return ids;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
