/*
 * Handles the result of the biometric prompt shown before stored volumes are unlocked
 * automatically. Both outcomes clear the activity's resumedOnce flag and call
 * restoreStagedVolumes, but only success goes on to unlock. On success, each pending device's
 * saved credentials are read from the activity's credential store by key prefix. If none parse, a
 * single older entry is used once instead. Each volume candidate whose startBlock equals a
 * credential's volumeOffset is then unlocked through MainActivity.attemptUnlock, with the cipher
 * and KDF looked up by enum name and falling back to their defaults.
 */
package app.mount;

import androidx.biometric.BiometricPrompt;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.SharedPreferences;

import volume.format.SetupSupplier;
import app.midefen.otgmaster.MainActivity;
import credentials.Credential;
import app.credentials.CredentialStore;
import app.privolia.CipherOption;
import app.privolia.EncryptionType;
import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CredentialAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainActivity activity;
    /**
     * Devices to try once authentication succeeds. onAuthenticationSucceeded reads them as
     * UsbDeviceCandidate elements, so an element of another type fails with ClassCastException.
     */
    public final List pendingDevices;

    public CredentialAuthCallback(MainActivity activity, List pendingDevices) {
        this.activity = activity;
        this.pendingDevices = pendingDevices;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        MainActivity mainActivity = this.activity;
        // The flag is reset and staged volumes are restored here as well as on success, so both
        // outcomes leave the activity in the same state; no unlock is attempted on error.
        mainActivity.resumedOnce = false;
        mainActivity.restoreStagedVolumes();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        MainActivity mainActivity = this.activity;
        mainActivity.resumedOnce = false;
        mainActivity.restoreStagedVolumes();
        List devices = this.pendingDevices;
        for (UsbDeviceCandidate device : (List<UsbDeviceCandidate>) devices) {
            MainActivity mainActivity2 = mainActivity;
            CredentialStore store = mainActivity2.credentialStore;
            // A credentialStore that was never assigned throws here, which also abandons the
            // devices not yet processed.
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                throw null;
            }
            String deviceKey = device.deviceName;
            Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
            // Stays empty when the preferences are null or nothing parses, and in that case the
            // device is skipped.
            List credentials = EmptyList.INSTANCE;
            EncryptedSharedPreferences prefs = (EncryptedSharedPreferences) store.prefs;
            if (prefs != null) {
                String prefix = CredentialStore.keyPrefix(deviceKey);
                // Scans every stored entry and keeps only keys that begin with this device's
                // prefix, compared case-sensitively.
                Iterable entries = (Iterable) ((HashMap) prefs.getAll()).entrySet();
                ArrayList list = new ArrayList<>();
                for (Object entry : entries) {
                    Object key = ((Map.Entry) entry).getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                    if (StringsKt.startsWith((String) key, prefix, false)) {
                        list.add(entry);
                    }
                }
                ArrayList parsed = new ArrayList<>();
                for (Map.Entry entry : (ArrayList<Map.Entry>) list) {
                    Object value = entry.getValue();
                    // Non-string values, and strings for which parseCredential returns null, are
                    // dropped without notice.
                    String str = value instanceof String ? (String) value : null;
                    Credential credential = str == null ? null : CredentialStore.parseCredential(str);
                    if (credential != null) {
                        parsed.add(credential);
                    }
                }
                // The legacy entry is consulted only when no per-volume entry parsed. It is
                // re-saved as a PRIVOLIA credential and its old key is removed, so the migration
                // runs at most once per device.
                if (!parsed.isEmpty()) {
                    credentials = parsed;
                } else {
                    // Moves a single legacy entry into the per-volume store.
                    String legacyKey = "cred_".concat(CredentialStore.keyHash(deviceKey));
                    String legacyValue = prefs.getString(legacyKey, null);
                    if (legacyValue != null) {
                        Credential credential = CredentialStore.parseCredential(legacyValue);
                        if (credential != null) {
                            EncryptionType type = EncryptionType.PRIVOLIA;
                            String pim = credential.pim;
                            List keyfiles = credential.keyfiles;
                            // The migrated credential is saved with type PRIVOLIA, and only after
                            // that is the old key removed; apply() commits the removal
                            // asynchronously.
                            store.saveCredential(deviceKey, credential.volumeOffset, credential.password, pim, keyfiles, credential.cipherName, credential.hashName, type);
                            SharedPreferences.Editor editor = prefs.edit();
                            String keyToRemove = "cred_".concat(CredentialStore.keyHash(deviceKey));
                            SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) editor;
                            prefsEditor.remove(keyToRemove);
                            prefsEditor.apply();
                            // The legacy credential is used straight away, so the device can still
                            // unlock in this same pass.
                            credentials = CollectionsKt.listOf(credential);
                        }
                    }
                }
            }
            if (!credentials.isEmpty()) {
                Iterator candidateIterator = device.candidates.iterator();
                while (candidateIterator.hasNext()) {
                    // For each candidate, the first credential whose volumeOffset equals the
                    // candidate's startBlock is chosen, and a candidate without one is skipped.
                    // Example: with credentials at offsets 0 and 2048 and candidates at startBlock
                    // 2048 and 4096, only the 2048 volume is unlocked.
                    Object match = candidateIterator.next();
                    VolumeCandidate candidate = (VolumeCandidate) match;
                    Iterator credentialIterator = credentials.iterator();
                    while (true) {
                        if (!credentialIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = credentialIterator.next();
                        if (((Credential) next).volumeOffset == candidate.startBlock) {
                            match = next;
                            break;
                        }
                    }
                    Credential matched = (Credential) match;
                    if (matched != null) {
                        // The key is the device name, so every match on the same device is put
                        // under one key.
                        mainActivity2.keyedStore.put(device.deviceName, matched);
                        EnumEntries cipherEntries = CipherOption.ENTRIES;
                        Object foundCipher = null;
                        cipherEntries.getClass();
                        // The cipher is matched by exact enum name; a cipherName that is unknown
                        // or null falls back to CipherOption.DEFAULT.
                        for (Object entry : cipherEntries) {
                            CipherOption option = (CipherOption) entry;
                            if (Intrinsics.areEqual(option.name(), matched.cipherName)) {
                                foundCipher = entry;
                                break;
                            }
                        }
                        CipherOption cipher = (CipherOption) foundCipher;
                        if (cipher == null) {
                            CipherOption.Companion.getClass();
                            cipher = CipherOption.DEFAULT;
                        }
                        EnumEntries kdfEntries = KdfOption.ENTRIES;
                        Object foundKdf = null;
                        kdfEntries.getClass();
                        // The KDF uses the same lookup by name, with KdfOption.DEFAULT as the
                        // fallback.
                        for (Object entry : kdfEntries) {
                            KdfOption option = (KdfOption) entry;
                            if (Intrinsics.areEqual(option.name(), matched.hashName)) {
                                foundKdf = entry;
                                break;
                            }
                        }
                        KdfOption kdf = (KdfOption) foundKdf;
                        if (kdf == null) {
                            KdfOption.Companion.getClass();
                            kdf = KdfOption.DEFAULT;
                        }
                        // A PIM string that is not numeric becomes null instead of failing: "485"
                        // gives 485, while "12a" gives null.
                        Integer pim = StringsKt.toIntOrNull(matched.pim);
                        Boolean readOnly = (Boolean) mainActivity2.readOnlyDefault.getValue();
                        SetupSupplier onFinished = new SetupSupplier(9);
                        // Uses the current value of readOnlyDefault and passes no mount options.
                        // The call is made once per matched candidate, so one device can receive
                        // several unlock attempts.
                        MainActivity.attemptUnlock(mainActivity2, device.deviceName, candidate, matched.password, pim, matched.keyfiles, cipher, kdf, true, readOnly, null, false, onFinished, 3584);
                    }
                }
            }
        }
    }
}
