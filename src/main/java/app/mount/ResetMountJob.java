/*
 * Coroutine body that calls the activity's refreshUsbState with false. invoke makes a fresh job
 * through create, bound to the given continuation, runs its body once, and always returns Unit.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;

public final class ResetMountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ResetMountJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        ResetMountJob job = (ResetMountJob) create(p1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity carries over into the new job.
        return new ResetMountJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so refreshUsbState is not called in that case.
        ResultKt.throwOnFailure(obj);
        WeakReference weakReference = MainActivity.activityRef;
        this.activity.refreshUsbState(false);
        return Unit.INSTANCE;
    }
}
