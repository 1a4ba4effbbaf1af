/*
 * Coroutine body that closes one DeviceHandle's device while holding the handle's lock. This keeps
 * the close from running in the middle of other code synchronized on that lock. Any throwable from
 * close is caught and dropped, and the job returns Unit.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.device.DeviceHandle;

import kotlin.Unit;

public final class DeviceCloseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final DeviceHandle $handle;

    public DeviceCloseJob(DeviceHandle deviceHandle, Continuation continuation) {
        super(2, continuation);
        this.$handle = deviceHandle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // Runs a fresh copy made by create, then calls invokeSuspend directly.
        DeviceCloseJob deviceCloseJob = (DeviceCloseJob) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        deviceCloseJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DeviceCloseJob deviceCloseJob = new DeviceCloseJob(this.$handle, completion);
        deviceCloseJob.L$0 = value;
        return deviceCloseJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeviceHandle deviceHandle = this.$handle;
        try {
            // Taking the lock first waits out any block that currently holds it.
            synchronized (deviceHandle.lock) {
                deviceHandle.device.close();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
