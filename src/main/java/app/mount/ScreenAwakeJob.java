/*
 * Coroutine body that adds or clears the keep-screen-on flag on the captured activity's window,
 * depending on enabled. It runs once without suspending.
 */
package app.mount;

import kotlinx.coroutines.CoroutineScope;
import app.midefen.otgmaster.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ScreenAwakeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean enabled;

    public ScreenAwakeJob(MainActivity activity, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke copies itself through create and runs the body at once with Unit. Because
        // invokeSuspend never suspends, the flag has been changed by the time invoke returns.
        ScreenAwakeJob job = (ScreenAwakeJob) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean enabled = this.enabled;
        // The new instance gets the same activity and flag, bound to the given continuation. The
        // value argument is ignored.
        return new ScreenAwakeJob(this.activity, continuation, enabled);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered as the resume value is rethrown before the window is touched.
        ResultKt.throwOnFailure(result);
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
        if (this.enabled) {
            this.activity.getWindow().addFlags(128);
        } else {
            this.activity.getWindow().clearFlags(128);
        }
        return Unit.INSTANCE;
    }
}
