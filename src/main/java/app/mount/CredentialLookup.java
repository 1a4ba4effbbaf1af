/*
 * Unlocks a partition with a saved credential. It finds the credential, maps the stored cipher and
 * hash names to options, and opens a biometric prompt whose result goes to MountAuthCallback. The
 * credential comes from keyedStore when its volumeOffset matches the candidate's startBlock, and
 * otherwise from credentialStore.find. If neither has one, a message is shown and onComplete runs
 * at once. On the prompt path, onComplete is handed to MountAuthCallback instead of being run
 * here.
 */
package app.mount;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.os.Build;

import app.midefen.otgmaster.MainActivity;

import credentials.Credential;
import app.credentials.CredentialStore;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.MountOptions;
import app.privolia.VolumeCandidate;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class CredentialLookup implements Function4 {
    public final MainActivity activity;

    public CredentialLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object nameArg, Object candidateArg, Object optionsArg, Object callbackArg) {
        String deviceName = (String) nameArg;
        VolumeCandidate candidate = (VolumeCandidate) candidateArg;
        MountOptions options = (MountOptions) optionsArg;
        Function0 onComplete = (Function0) callbackArg;
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        MainActivity activity = this.activity;
        Credential credential = (Credential) activity.keyedStore.get(deviceName);
        Object matchedVolume = null;
        long startBlock = candidate.startBlock;
        // A cached credential only counts for the same partition; otherwise the store is asked.
        lookup:
        {
            if (credential != null) {
                // Example: a cached credential with volumeOffset 2048, for a candidate that starts
                // at block 4096, is dropped, so the store is asked for block 4096.
                if (credential.volumeOffset != startBlock) {
                    credential = null;
                }
                if (credential != null) {
                    break lookup;
                }
            }
            CredentialStore store = activity.credentialStore;
            // credentialStore is a late-initialised property. Reading it before it is set throws
            // instead of returning null.
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                throw null;
            }
            credential = store.find(startBlock, deviceName);
            if (credential == null) {
                activity.showMessage("No credentials found for " + deviceName + " partition " + startBlock);
                onComplete.invoke();
                return Unit.INSTANCE;
            }
        }
        // Linear search of the CipherOption entries by enum name. A stored name that matches no
        // entry falls back to CipherOption.DEFAULT instead of failing.
        Iterator it = CipherOption.entries.iterator();
        Object cipherEntry;
        do {
            if (!it.hasNext()) {
                cipherEntry = null;
                break;
            }
            cipherEntry = it.next();
        } while (!Intrinsics.areEqual(((CipherOption) cipherEntry).name(), credential.cipherName));
        CipherOption cipherOption = (CipherOption) cipherEntry;
        if (cipherOption == null) {
            CipherOption.Companion.getClass();
            cipherOption = CipherOption.DEFAULT;
        }
        // Same lookup for the key-derivation option, matched against the credential's hashName,
        // with KdfOption.DEFAULT as the fallback.
        Iterator it2 = KdfOption.entries.iterator();
        Object kdfEntry;
        do {
            if (!it2.hasNext()) {
                kdfEntry = null;
                break;
            }
            kdfEntry = it2.next();
        } while (!Intrinsics.areEqual(((KdfOption) kdfEntry).name(), credential.hashName));
        KdfOption kdfOption = (KdfOption) kdfEntry;
        if (kdfOption == null) {
            KdfOption.Companion.getClass();
            kdfOption = KdfOption.DEFAULT;
        }
        // Callbacks from the prompt are delivered on the main thread through this executor.
        Executor mainThreadExecutor = ContextCompat.getMainExecutor(activity);
        Intrinsics.checkNotNullExpressionValue(mainThreadExecutor, "getMainExecutor(...)");
        MountAuthCallback credentialUnlockCallback = new MountAuthCallback(activity, deviceName, candidate, credential, cipherOption, kdfOption, options, onComplete);
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, mainThreadExecutor, credentialUnlockCallback);
        // discoveredVolumes is read once. The first entry whose deviceName equals the requested
        // name supplies the subtitle, and with no match the raw device name is used.
        for (Object volume : (Iterable) activity.discoveredVolumes.getValue()) {
            if (Intrinsics.areEqual(((UsbDeviceCandidate) volume).deviceName, deviceName)) {
                matchedVolume = volume;
                break;
            }
        }
        UsbDeviceCandidate device = (UsbDeviceCandidate) matchedVolume;
        String subtitle = deviceName;
        if (device != null) {
            String displayName = device.displayName;
            if (displayName != null) {
                subtitle = displayName;
            }
        }
        BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
        promptInfo.setTitle(activity.getString(2131689513));
        promptInfo.setSubtitle(subtitle);
        // From API 30 the device credential is allowed too; before that a cancel button is needed.
        if (Build.VERSION.SDK_INT >= 30) {
            // 32783 is 15 with the 32768 bit added; only the branch below sets the negative
            // button text.
            promptInfo.setAllowedAuthenticators(32783);
        } else {
            promptInfo.setAllowedAuthenticators(15);
            promptInfo.setNegativeButtonText(activity.getString(2131689510));
        }
        // authenticate returns at once. Success, error or failure is handled later by
        // MountAuthCallback.
        biometricPrompt.authenticate(promptInfo.build());
        return Unit.INSTANCE;
    }
}
