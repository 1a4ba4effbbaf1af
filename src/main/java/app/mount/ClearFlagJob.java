/*
 * Coroutine body that sets the activity's scanScheduled flag back to false. invoke uses create to
 * build a fresh job bound to the given continuation, runs its body once with Unit as the resume
 * value, and returns Unit. The body has no suspension point, so the flag is cleared before invoke
 * returns.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

public final class ClearFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ClearFlagJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    /**
     * Each call gets its own job from create. The activity is the only state carried into that
     * job.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        ClearFlagJob job = (ClearFlagJob) create(p1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failed Result, its exception is rethrown here and the flag is
        // left as it was.
        ResultKt.throwOnFailure(obj);
        this.activity.scanScheduled = false;
        return Unit.INSTANCE;
    }
}
