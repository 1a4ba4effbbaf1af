/*
 * Carries the inputs to one mount attempt: password, pim, keyfiles, cipher and hash choice.
 */
package app.privolia;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MountOptions {
    public final char[] password;
    public final Integer pim;
    public final List keyfiles;
    public final CipherOption cipher;
    public final KdfOption hash;

    public MountOptions(char[] password, Integer pim, List keyfiles, CipherOption cipher, KdfOption hash) {
        // keyfiles, cipher and hash must be non-null, while password and pim may be null. The
        // password array is kept by reference, not copied.
        Intrinsics.checkNotNullParameter(keyfiles, "keyfiles");
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        Intrinsics.checkNotNullParameter(hash, "hash");
        this.password = password;
        this.pim = pim;
        this.keyfiles = keyfiles;
        this.cipher = cipher;
        this.hash = hash;
    }
}
