package app.backup;

import androidx.biometric.BiometricPrompt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Biometric prompt callback that runs onSuccess once the user has passed the screen-lock check.
 * Errors and failed attempts run nothing; the prompt itself tells the user.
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
