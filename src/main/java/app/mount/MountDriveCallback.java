package app.mount;

import app.midefen.otgmaster.MainActivity;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.MountOptions;
import app.privolia.VolumeCandidate;

import java.util.List;

/**
 * Passes a password unlock straight to attemptUnlock$default, with false and null for two
 * arguments and mask 1408.
 */
public final class MountDriveCallback implements r3.b_2 {
    public final MainActivity activity;

    public MountDriveCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final Object f(Object deviceNameObj, VolumeCandidate candidate, String password, Integer pim, List keyfiles, CipherOption cipher, KdfOption kdf, MountOptions options, Object readOnly, Object cb) {
        String deviceName = (String) deviceNameObj;
        // readOnly arrives boxed, so a null value would throw on unboxing. candidate, pim and
        // options are passed on without a null check.
        boolean isReadOnly = ((Boolean) readOnly).booleanValue();
        r3.a_2 onComplete = (r3.a_2) cb;
        s3.k.e(deviceName, "deviceName");
        s3.k.e(password, "pwd");
        s3.k.e(keyfiles, "keyfiles");
        s3.k.e(cipher, "cipher");
        s3.k.e(kdf, "hash");
        MainActivity.attemptUnlock$default(this.activity, deviceName, candidate, password, pim, keyfiles, cipher, kdf, false, null, options, isReadOnly, onComplete, 1408);
        return d3.m_2.a;
    }
}
