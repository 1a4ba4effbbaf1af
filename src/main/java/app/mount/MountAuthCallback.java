/*
 * Runs one volume unlock after a biometric prompt. The constructor captures the drive key, the
 * target volume candidate, a saved credential, the cipher, the KDF, the mount options and a
 * completion callback. On success, the credential's password, PIM and keyfiles go to
 * MainActivity.attemptUnlock together with onDone. On error, no unlock is tried and onDone is
 * called directly, so the caller is answered on both paths.
 */
package app.mount;

import androidx.biometric.BiometricPrompt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.midefen.otgmaster.MainActivity;
import credentials.Credential;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.MountOptions;
import app.privolia.VolumeCandidate;

public final class MountAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainActivity activity;
    public final String driveKey;
    public final VolumeCandidate target;
    public final Credential credentials;
    public final CipherOption encryption;
    public final KdfOption hashType;
    public final MountOptions volume;
    public final Function0 onDone;

    public MountAuthCallback(MainActivity activity, String driveKey, VolumeCandidate target, Credential credentials, CipherOption encryption, KdfOption hashType, MountOptions volume, Function0 onDone) {
        this.activity = activity;
        this.driveKey = driveKey;
        this.target = target;
        this.credentials = credentials;
        this.encryption = encryption;
        this.hashType = hashType;
        this.volume = volume;
        this.onDone = onDone;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        this.onDone.invoke();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Credential credentials = this.credentials;
        String password = credentials.password;
        // A PIM string that is not numeric becomes null: "500" gives 500, while "abc" gives null.
        Integer trueCryptPim = StringsKt.toIntOrNull(credentials.pim);
        MainActivity mainActivity = this.activity;
        String key = this.driveKey;
        MountOptions mountOptions = this.volume;
        Function0 onDone = this.onDone;
        // Unlike the batch unlock in CredentialAuthCallback, this call passes the captured mount
        // options and leaves the read-only argument null. onDone is handed over here rather than
        // called.
        MainActivity.attemptUnlock(mainActivity, key, this.target, password, trueCryptPim, credentials.keyfiles, this.encryption, this.hashType, true, null, mountOptions, false, onDone, 3328);
    }
}
