/*
 * Coroutine body that calls AppUtils.applyEdgeToEdge once on the captured activity with the
 * captured flag. It returns without ever suspending.
 */
package app.mount;

import kotlinx.coroutines.CoroutineScope;
import app.midefen.otgmaster.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.compat.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeferredActivityToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean enabled;

    public DeferredActivityToggle(MainActivity activity, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke builds a fresh copy through create and runs its body at once with Unit. Because
        // invokeSuspend never suspends, the call returns Unit only after applyEdgeToEdge has run.
        DeferredActivityToggle toggle = (DeferredActivityToggle) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        toggle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the activity and flag into a new instance bound to the given continuation. The
        // value argument is ignored.
        return new DeferredActivityToggle(this.activity, continuation, this.enabled);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered as the resume value is rethrown here, before the activity is
        // touched.
        ResultKt.throwOnFailure(result);
        AppUtils.applyEdgeToEdge(this.activity, this.enabled);
        return Unit.INSTANCE;
    }
}
