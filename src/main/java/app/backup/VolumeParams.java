package app.backup;

import kotlin.jvm.internal.Intrinsics;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import volume.format.FsOption;

import java.util.List;

public final class VolumeParams {
    public final EncryptionType type;
    public final char[] password;
    public final Integer pim;
    public final CipherOption cipher;
    public final KdfOption hash;
    public final List keyfiles;
    public final FsOption filesystem;
    public final String name;
    public final boolean hidden;
    public final boolean readOnly;

    /**
     * type, cipher, hash, keyfiles and filesystem are each passed to checkNotNullParameter with
     * their names; password, pim and name are not. The password array is kept by reference, so
     * clearing the caller's array also clears this one.
     */
    public VolumeParams(EncryptionType type, char[] password, Integer pim, CipherOption cipher, KdfOption hash, List keyfiles, FsOption filesystem, String name, boolean hidden, boolean readOnly) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(keyfiles, "keyfiles");
        Intrinsics.checkNotNullParameter(filesystem, "filesystem");
        this.type = type;
        this.password = password;
        this.pim = pim;
        this.cipher = cipher;
        this.hash = hash;
        this.keyfiles = keyfiles;
        this.filesystem = filesystem;
        this.name = name;
        this.hidden = hidden;
        this.readOnly = readOnly;
    }
}
