/*
 * Shows a fixed status message: invokeSuspend looks up the string on the captured activity and
 * passes it to showMessage. create and invoke rebuild the task on a new continuation and run the
 * body at once.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

public final class ShowStatusMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $this_connectAndroidUsbSdaPartitions;

    public ShowStatusMessageTask(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$this_connectAndroidUsbSdaPartitions = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowStatusMessageTask(this.$this_connectAndroidUsbSdaPartitions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStatusMessageTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, and no message is shown.
        ResultKt.throwOnFailure(obj);
        String string = this.$this_connectAndroidUsbSdaPartitions.getString(2131689829);
        // The looked-up string is checked for null here, so a null result throws before
        // showMessage is reached.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.$this_connectAndroidUsbSdaPartitions.showMessage(string);
        return Unit.INSTANCE;
    }
}
