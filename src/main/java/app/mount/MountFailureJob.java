/*
 * Coroutine body run after a mount attempt fails, built from the callback, error and device
 * details captured at construction. The credential removal depends on two things: canRetry must be
 * true, and the error must fall outside the excluded exception types. In that case the stored
 * credentials for the candidate's start block and device name are removed. A user-facing failure
 * Pair is then posted on messageEvent. A second string is formatted from deviceLabel and a
 * description of the error.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.credentials.CredentialStore;
import app.midefen.otgmaster.MainActivity;
import app.privolia.IllegalParameterException;
import app.privolia.PrivoLiaException;
import app.privolia.VolumeCandidate;
import elrovia.Luks2Exception;

import java.io.IOException;

/**
 * Handles a failed mount. It runs completeAfterSave first, may forget the saved credentials, then
 * publishes a failure message.
 */
public final class MountFailureJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 completeAfterSave;
    public final Exception error;
    /**
     * This flag only gates credential removal. The failure Pair is posted whether or not it is
     * set.
     */
    public final boolean canRetry;
    public final MainActivity activity;
    public final String deviceName;
    public final VolumeCandidate candidate;
    public final String deviceLabel;

    public MountFailureJob(Function0 provider, Exception exc, boolean z, MainActivity mainActivity, String str, VolumeCandidate volumeCandidate, String str2, Continuation continuation) {
        super(2, continuation);
        this.completeAfterSave = provider;
        this.error = exc;
        this.canRetry = z;
        this.activity = mainActivity;
        this.deviceName = str;
        this.candidate = volumeCandidate;
        this.deviceLabel = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        MountFailureJob job = (MountFailureJob) create(p1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MountFailureJob(this.completeAfterSave, this.error, this.canRetry, this.activity, this.deviceName, this.candidate, this.deviceLabel, continuation);
    }

    /**
     * A failed resume value is rethrown by throwOnFailure before completeAfterSave runs, so in
     * that case nothing here happens.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This runs before the credential checks, so it has already happened if a missing
        // credentialStore then stops the job with an exception.
        this.completeAfterSave.invoke();
        Exception ex = this.error;
        // The notice stays empty unless credentials are removed. When they are, it becomes a space
        // followed by the formatted text and is appended to the message.
        String notice = "";
        // The saved credentials are forgotten only when retry is allowed and the error is none of
        // these four types.
        if (this.canRetry && !(ex instanceof IOException) && !(ex instanceof IllegalParameterException) && !(ex instanceof Luks2Exception) && !(ex instanceof PrivoLiaException)) {
            CredentialStore credentialStore = this.activity.credentialStore;
            // A null credentialStore stops the job before anything is removed.
            if (credentialStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                throw null;
            }
            // Credentials are keyed by the candidate's startBlock together with deviceName, so
            // other volumes on the same device keep theirs.
            credentialStore.forget(this.candidate.startBlock, this.deviceName);
            // The keyedStore entry is removed only after the forget call has returned.
            this.activity.keyedStore.remove(this.deviceName);
            // deviceLabel is the only format argument. This line is reached only after both
            // removals have returned.
            String saved = this.activity.getString(2131689808, new Object[]{this.deviceLabel});
            Intrinsics.checkNotNullExpressionValue(saved, "getString(...)");
            notice = " ".concat(saved);
        }
        // An exception created without a message falls back to the fixed text, giving "Mount
        // failed: Unknown error" plus any notice.
        String message = ex.getMessage();
        if (message == null) {
            message = "Unknown error";
        }
        // The pair's second element is Boolean.FALSE on this failure path.
        this.activity.messageEvent.setValue(new Pair("Mount failed: ".concat(message).concat(notice), Boolean.FALSE));
        // The cast only tests the error's type. An IllegalParameterException gets the fixed phrase
        // about the second set of credentials, and any other error is described by
        // DriveScreenKt.describeError.
        String string = this.activity.getString(2131689827, new Object[]{this.deviceLabel, (ex instanceof IllegalParameterException ? (IllegalParameterException) ex : null) != null ? "the second set of credentials was not accepted" : DriveScreenKt.describeError(ex)});
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return Unit.INSTANCE;
    }
}
