/*
 * Shows an error message for a captured exception. invokeSuspend passes the text from
 * DriveScreenKt.describeError to Messages.show as the only format argument. create rebuilds the
 * task with the same activity and exception on a new continuation, and invoke runs it at once.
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

public final class ShowErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $this_connectAndroidUsbSdaPartitions;
    public final Exception $throwable;

    public ShowErrorTask(MainActivity activity, Exception exception, Continuation continuation) {
        super(2, continuation);
        this.$this_connectAndroidUsbSdaPartitions = activity;
        this.$throwable = exception;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorTask(this.$this_connectAndroidUsbSdaPartitions, this.$throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, and the message is never shown.
        ResultKt.throwOnFailure(obj);
        Messages.show(this.$this_connectAndroidUsbSdaPartitions, 2131689824, new Object[]{DriveScreenKt.describeError(this.$throwable)}, "getString(...)");
        return Unit.INSTANCE;
    }
}
