/*
 * Coroutine body that shows one fixed string resource through MainActivity.showMessage. invoke
 * builds a fresh copy through create and runs it at once; there is no suspension point, so the
 * message is shown before invoke returns.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowMessageCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((ShowMessageCoroutine) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The first argument is dropped; only the activity and the new continuation are kept.
        return new ShowMessageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed result passed in is rethrown before the message is looked up or shown.
        ResultKt.throwOnFailure(object);
        MainActivity activity = this.activity;
        String str = activity.getString(2131689860);
        activity.showMessage(str);
        return Unit.INSTANCE;
    }
}
