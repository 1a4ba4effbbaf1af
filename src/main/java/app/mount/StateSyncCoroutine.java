package app.mount;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * isRunning, isPaused and devices are fixed when the coroutine is built; the three states are read
 * when it runs.
 */
public final class StateSyncCoroutine extends j3.i_2 implements Function2 {
    public final U.Y_2 checking;
    public final List devices;
    public final boolean isPaused;
    public final boolean isRunning;
    public final U.Y_2 mounted;
    public final Function0 onReady;
    public final U.Y_2 pending;

    public StateSyncCoroutine(boolean isRunning, boolean isPaused, List devices, Function0 onReady, U.Y_2 checking, U.Y_2 mounted, U.Y_2 pending, Continuation continuation) {
        super(2, continuation);
        this.isRunning = isRunning;
        this.isPaused = isPaused;
        this.devices = devices;
        this.onReady = onReady;
        this.checking = checking;
        this.mounted = mounted;
        this.pending = pending;
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        return new StateSyncCoroutine(this.isRunning, this.isPaused, this.devices, this.onReady, this.checking, this.mounted, this.pending, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        StateSyncCoroutine coroutine = (StateSyncCoroutine) m((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        boolean isChecking = DriveScreenKt.readFlag(this.checking);
        U.Y_2 pendingState = this.pending;
        U.Y_2 mountedState = this.mounted;
        // A check in progress marks the drive mounted and withdraws any pending request.
        if (isChecking) {
            mountedState.setValue(Boolean.TRUE);
            pendingState.setValue(Boolean.FALSE);
        } else if (((Boolean) mountedState.getValue()).booleanValue() && !this.isRunning && !this.isPaused && !this.devices.isEmpty()) {
            pendingState.setValue(Boolean.TRUE);
            this.onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
