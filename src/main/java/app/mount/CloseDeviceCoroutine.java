package app.mount;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.function.Function2;
import continuations.Continuation;
import coroutines.SuspendLambda;
import lang.Unit;
import results.Results;
import scopes.CoroutineScope;

import java.io.Closeable;

/**
 * Closes the raw block device inside a coroutine. A failure from close is caught, so the block
 * always ends with Unit.
 */
public final class CloseDeviceCoroutine extends SuspendLambda implements Function2 {
    public final RawBlockDevice $device;
    public Object L$0;

    public CloseDeviceCoroutine(RawBlockDevice rawBlockDevice, Continuation continuation) {
        this.$device = rawBlockDevice;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        CloseDeviceCoroutine closeDeviceCoroutine = new CloseDeviceCoroutine(this.$device, continuation);
        // The receiver scope is kept in L$0 and read back when the body runs.
        closeDeviceCoroutine.L$0 = obj;
        return closeDeviceCoroutine;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        CloseDeviceCoroutine coroutine = (CloseDeviceCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        // The body runs directly here because invokeSuspend contains no suspension point.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        Closeable rawBlockDevice = this.$device;
        try {
            rawBlockDevice.close();
        } catch (Throwable th) {
            // Any Throwable from close is wrapped in a failure result that is then dropped, so
            // nothing is rethrown.
            Results.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
