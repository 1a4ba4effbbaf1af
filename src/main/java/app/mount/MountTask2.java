/*
 * Runnable with two jobs on the activity, picked by caseId. Case 0 drains pendingCallbacks into
 * one success message. Any other caseId drains pendingMounts and shows a BiometricPrompt whose
 * CredentialAuthCallback receives the drained list. Both jobs copy the list and then clear it, so
 * entries added after the clear wait for a later run. The prompt is shown only on the first
 * non-empty run; once resumedOnce is set, restoreStagedVolumes is called instead.
 */
package app.mount;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import android.os.Build;

import app.midefen.otgmaster.MainActivity;

import java.util.List;
import java.util.concurrent.Executor;

public final class MountTask2 implements Runnable {
    public final int caseId;
    public final MainActivity activity;

    public MountTask2(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String formatCount;
        int i = this.caseId;
        final MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                List snapshotList = CollectionsKt.toList(mainActivity.pendingCallbacks);
                mainActivity.pendingCallbacks.clear();
                // One entry gives "Mounted: " plus that entry. Three give
                // StringFormatter.concat(3, "Mounted ", " drives"). An empty list takes the second
                // form with size 0.
                Pair message = snapshotList.size() == 1 ? new Pair("Mounted: " + snapshotList.get(0), Boolean.TRUE) : new Pair(StringFormatter.concat(snapshotList.size(), "Mounted ", " drives"), Boolean.TRUE);
                mainActivity.messageEvent.setValue(message);
                return;
            default:
                List snapshotList2 = CollectionsKt.toList(mainActivity.pendingMounts);
                mainActivity.pendingMounts.clear();
                // An empty drain returns before resumedOnce is touched, so the first real batch
                // still gets the prompt.
                if (snapshotList2.isEmpty()) {
                    return;
                }
                if (mainActivity.resumedOnce) {
                    mainActivity.restoreStagedVolumes();
                    return;
                }
                // The flag is set before the prompt is shown, so a later run arriving while the
                // prompt is open goes to restoreStagedVolumes.
                mainActivity.resumedOnce = true;
                Executor mainThreadExecutor = ContextCompat.getMainExecutor(mainActivity);
                Intrinsics.checkNotNullExpressionValue(mainThreadExecutor, "getMainExecutor(...)");
                CredentialAuthCallback credentialAuthCallback = new CredentialAuthCallback(mainActivity, snapshotList2);
                BiometricPrompt authPrompt = new BiometricPrompt(mainActivity, mainThreadExecutor, credentialAuthCallback);
                // The subtitle names the single device's displayName when there is one, or the
                // count when there are several.
                if (snapshotList2.size() == 1) {
                    formatCount = mainActivity.getString(2131689512, ((UsbDeviceCandidate) snapshotList2.get(0)).displayName);
                } else {
                    formatCount = mainActivity.getString(2131689511, Integer.valueOf(snapshotList2.size()));
                }
                Intrinsics.checkNotNull(formatCount);
                BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                promptInfoBuilder.setTitle(mainActivity.getString(2131689513));
                promptInfoBuilder.setSubtitle(formatCount);
                // The negative button text is set only below API 30.
                if (Build.VERSION.SDK_INT >= 30) {
                    // strong biometrics or device credential
                    promptInfoBuilder.setAllowedAuthenticators(32783);
                } else {
                    promptInfoBuilder.setAllowedAuthenticators(15);
                    promptInfoBuilder.setNegativeButtonText(mainActivity.getString(2131689510));
                }
                authPrompt.authenticate(promptInfoBuilder.build());
                return;
        }
    }
}
