package app.backup;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen-lock check before a backup password is shown: runs onSuccess once the user has
 * authenticated. An error or a failed attempt shows nothing.
 */
public final class PromptCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function0 onSuccess;

    public PromptCallback(Function0 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.onSuccess.invoke();
    }
}
