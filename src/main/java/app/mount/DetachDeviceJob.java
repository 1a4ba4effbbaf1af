/*
 * Coroutine body that runs a captured cancel callback and then shows the device id as a message on
 * the activity. create copies the three captured values into a new job, and invoke runs that copy
 * at once with Unit as its resume value.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;

public final class DetachDeviceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $cancelAction;
    public final MainActivity $this_detachDevice;
    public final String $deviceId;

    public DetachDeviceJob(Function0 cancelAction, MainActivity $this_detachDevice, String deviceId, Continuation continuation) {
        super(2, continuation);
        this.$cancelAction = cancelAction;
        this.$this_detachDevice = $this_detachDevice;
        this.$deviceId = deviceId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The callback runs first; if it throws, no message is shown.
        this.$cancelAction.invoke();
        WeakReference activityRef = MainActivity.activityRef;
        // The raw device id is the whole message text, not a formatted string.
        this.$this_detachDevice.showMessage(this.$deviceId);
        return Unit.INSTANCE;
    }

    /**
     * The first argument is only cast, since create does not read it, and Unit is returned without
     * passing on invokeSuspend's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((DetachDeviceJob)
                create((CoroutineScope) obj, (Continuation) obj2)
        ).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation job =
                new DetachDeviceJob(
                        this.$cancelAction,
                        this.$this_detachDevice,
                        this.$deviceId,
                        continuation
                );
        return job;
    }
}
