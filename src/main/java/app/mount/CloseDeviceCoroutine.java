/*
 * Closes a RawBlockDevice inside a coroutine body. invoke builds a fresh instance through create,
 * which carries the device over and stores the scope in L$0, then runs invokeSuspend at once and
 * returns Unit. No state is shared between instances besides the device reference.
 */
package app.mount;

import app.midefen.otgmaster.block.RawBlockDevice;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;

public final class CloseDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RawBlockDevice $device;
    public Object L$0;

    public CloseDeviceCoroutine(RawBlockDevice rawBlockDevice, Continuation continuation) {
        super(2, continuation);
        this.$device = rawBlockDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CloseDeviceCoroutine closeDeviceCoroutine = new CloseDeviceCoroutine(this.$device, continuation);
        closeDeviceCoroutine.L$0 = obj;
        return closeDeviceCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        CloseDeviceCoroutine coroutine = (CloseDeviceCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result passed in holds a failure, so close is not reached in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        Closeable rawBlockDevice = this.$device;
        try {
            rawBlockDevice.close();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
