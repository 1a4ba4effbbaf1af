/*
 * Coroutine that clears the keep-screen-on flag from the activity's window when it runs. invoke
 * rebuilds it for the given continuation and runs the body directly, and it never suspends.
 * Clearing a flag that is not set has no effect.
 */
package app.mount;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.midefen.otgmaster.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScreenFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ScreenFlagCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenFlagCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ScreenFlagCoroutine coroutine = (ScreenFlagCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown before the window is touched.
        ResultKt.throwOnFailure(obj);
        // 128 is FLAG_KEEP_SCREEN_ON
        this.activity.getWindow().clearFlags(128);
        return Unit.INSTANCE;
    }
}
