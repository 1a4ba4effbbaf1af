/*
 * Runs as a coroutine body that clears the activity's sdaProbeStarted flag and shows a message
 * built from the captured exception. invoke does not resume this instance: it makes a fresh copy
 * through create, bound to the given continuation, and runs invokeSuspend on that copy at once.
 * The instance that is invoked only carries the activity and error.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;
import app.message.Messages;

public final class ErrorToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public final Exception $error;

    public ErrorToastAction(MainActivity activity, Exception error, Continuation continuation) {
        // The arity 2 matches the two arguments invoke receives, the scope and the continuation.
        super(2, continuation);
        $activity = activity;
        $error = error;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ErrorToastAction action = (ErrorToastAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorToastAction(this.$activity, $error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here, so in that case the flag is not reset and no
        // message is shown.
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.$activity;
        activity.sdaProbeStarted = false;
        // describeError turns the exception into the single format argument of the message.
        Messages.show(activity, 2131689825, new Object[]{DriveUtils.describeError($error)}, "getString(...)");
        return Unit.INSTANCE;
    }
}
