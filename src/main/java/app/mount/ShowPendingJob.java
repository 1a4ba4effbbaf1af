/*
 * Coroutine body that shows one fixed string resource through the activity's showMessage. invoke
 * builds a fresh job through create, bound to the given continuation, runs its body once and
 * returns Unit.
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

public final class ShowPendingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowPendingJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        ShowPendingJob job = (ShowPendingJob) create(p1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity is carried into the new job.
        return new ShowPendingJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so no message is shown in that case.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // The resource is read without format arguments, and its text is passed to showMessage as
        // stored.
        String string = mainActivity.getString(2131689860);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        mainActivity.showMessage(string);
        return Unit.INSTANCE;
    }
}
