/*
 * Reports a failed format job to the user and runs to completion without suspending. It shows a
 * message that names the job and the error, replaces the activity's pending dialog state with an
 * error entry for the job, and then calls refreshUsbState(false). The activity, job id and
 * exception are captured at construction and copied into each new instance by create.
 */
package app.mount;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.backup.DriveOperation;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Exception error;
    public final String jobId;

    public ErrorCoroutine(MainActivity mainActivity, String jobId, Exception error, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.jobId = jobId;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorCoroutine(this.activity, this.jobId, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh copy bound to the given continuation and runs its body directly,
        // with Unit as the resumed result.
        ErrorCoroutine coroutine = (ErrorCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable error = this.error;
        String message = error.getMessage();
        // An exception without a message falls back to its simple class name; for example, a bare
        // IOException is shown as "IOException". The same fallback is repeated for the dialog text
        // below.
        String reason = message == null ? error.getClass().getSimpleName() : message;
        MainActivity mainActivity = this.activity;
        String string = mainActivity.getString(R.string.format_failed_message, this.jobId, reason);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        mainActivity.showMessage(string);
        String err = error.getMessage();
        String stateText = mainActivity.getString(R.string.mount_state_error, err == null ? error.getClass().getSimpleName() : err);
        // The dialog entry has an empty text, no fraction and the formatted error text as its last
        // argument, so it replaces any progress state shown for this job.
        mainActivity.pendingDialogMessage.setValue(new DriveOperation(this.jobId, "", (Float) null, true, stateText));
        mainActivity.refreshUsbState(false);
        return Unit.INSTANCE;
    }
}
