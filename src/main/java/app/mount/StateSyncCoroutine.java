/*
 * Brings three Boolean UI states into line in one pass when launched. If the checking state reads
 * true, it sets mounted to true and clears pending. Otherwise, when mounted is already true,
 * nothing is running or paused and the device list is not empty, it sets pending and calls
 * onReady. In every other case no state changes.
 */
package app.mount;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StateSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState checking;
    public final List devices;
    public final boolean isPaused;
    public final boolean isRunning;
    public final MutableState mounted;
    public final Function0 onReady;
    public final MutableState pending;

    public StateSyncCoroutine(boolean isRunning, boolean isPaused, List devices, Function0 onReady, MutableState checking, MutableState mounted, MutableState pending, Continuation continuation) {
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
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncCoroutine(this.isRunning, this.isPaused, this.devices, this.onReady, this.checking, this.mounted, this.pending, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        StateSyncCoroutine coroutine = (StateSyncCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The checking state is read through DriveScreenKt.readFlag; isRunning, isPaused and
        // devices are fixed at construction and copied by create.
        boolean isChecking = DriveScreenKt.readFlag(this.checking);
        MutableState pendingState = this.pending;
        MutableState mountedState = this.mounted;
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
