/*
 * Ten-argument Kotlin callback that unpacks a password unlock request and hands it to
 * MainActivity.attemptUnlock for this instance's activity. The device name, the read-only flag and
 * the completion callback arrive as Object and are cast here; the other arguments already come
 * typed.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.MountOptions;
import app.privolia.VolumeCandidate;

import java.util.List;

/**
 * Passes a password unlock straight to attemptUnlock, with false and null for two
 * arguments and mask 1408.
 */
public final class MountDriveCallback implements Function10<Object, VolumeCandidate, String, Integer, List, CipherOption, KdfOption, MountOptions, Object, Object, Object> {
    public final MainActivity activity;

    public MountDriveCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object deviceNameObj, VolumeCandidate candidate, String password, Integer pim, List keyfiles, CipherOption cipher, KdfOption kdf, MountOptions options, Object readOnly, Object cb) {
        String deviceName = (String) deviceNameObj;
        boolean isReadOnly = ((Boolean) readOnly).booleanValue();
        Function0 onComplete = (Function0) cb;
        // These checks throw before any unlock work starts when a required argument is null.
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(password, "pwd");
        Intrinsics.checkNotNullParameter(keyfiles, "keyfiles");
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        Intrinsics.checkNotNullParameter(kdf, "hash");
        MainActivity.attemptUnlock(this.activity, deviceName, candidate, password, pim, keyfiles, cipher, kdf, false, null, options, isReadOnly, onComplete, 1408);
        return Unit.INSTANCE;
    }
}
