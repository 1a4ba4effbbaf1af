package credentials;

import java.util.List;

import app.privolia.EncryptionType;

import kotlin.jvm.internal.Intrinsics;

/**
 * A drive password remembered for one volume: the volume's start block on its device, the
 * password, the PIM as typed (empty for none), the keyfile URIs as strings, the names of the
 * cipher and hash options, and the container type.
 */
public final class Credential {
    public final String password;
    public final String pim;
    public final List keyfiles;
    public final String cipherName;
    public final String hashName;
    public final long volumeOffset;
    public final EncryptionType type;

    public Credential(String password, String pim, List keyfiles, String cipherName, String hashName, long volumeOffset, EncryptionType type) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(pim, "pim");
        Intrinsics.checkNotNullParameter(keyfiles, "keyfiles");
        Intrinsics.checkNotNullParameter(cipherName, "cipherName");
        Intrinsics.checkNotNullParameter(hashName, "hashName");
        this.password = password;
        this.pim = pim;
        this.keyfiles = keyfiles;
        this.cipherName = cipherName;
        this.hashName = hashName;
        this.volumeOffset = volumeOffset;
        this.type = type;
    }

}
