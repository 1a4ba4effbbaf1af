/*
 * Coroutine body that closes every RawBlockDevice in the list it was built with, in list order. A
 * failing close is caught and its error dropped, so one device that cannot close does not keep the
 * others open. invoke builds a fresh job through create and runs invokeSuspend right away,
 * returning Unit.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class CloseDevicesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List $devices;

    public CloseDevicesJob(ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.$devices = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // create makes a new instance bound to completion and stores the scope in L$0, which the
        // body never reads.
        CloseDevicesJob closeDevicesJob = (CloseDevicesJob) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        closeDevicesJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CloseDevicesJob closeDevicesJob = new CloseDevicesJob((ArrayList) this.$devices, completion);
        closeDevicesJob.L$0 = value;
        return closeDevicesJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterator it = this.$devices.iterator();
        while (it.hasNext()) {
            Closeable closeable = (RawBlockDevice) it.next();
            try {
                closeable.close();
            } catch (Throwable th) {
                // The failure object is neither stored nor rethrown; the loop moves on to the next
                // device.
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
