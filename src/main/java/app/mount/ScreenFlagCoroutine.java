package app.mount;

import app.midefen.otgmaster.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs once with no suspension and only clears keep-screen-on on the activity's window.
 */
public final class ScreenFlagCoroutine extends j3.i_2 implements Function2 {
    public final MainActivity activity;

    public ScreenFlagCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        return new ScreenFlagCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        ScreenFlagCoroutine coroutine = (ScreenFlagCoroutine) m((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        // 128 is FLAG_KEEP_SCREEN_ON
        this.activity.getWindow().clearFlags(128);
        return Unit.INSTANCE;
    }
}
