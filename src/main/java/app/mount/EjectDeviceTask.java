/*
 * Runs a device-eject action and then tells the user about it. invokeSuspend calls the supplied
 * eject function, then shows a message through Messages.show formatted with the device's label.
 * create copies the three captured values into a fresh instance on a new continuation, and invoke
 * runs that instance's body at once.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.device.DeviceDetails;
import app.device.DeviceName;
import app.midefen.otgmaster.MainActivity;
import app.message.Messages;

public final class EjectDeviceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $ejectDevice;
    public final MainActivity $this_connectAndroidUsbSdaPartitions;
    public final DeviceName $usedByVm;

    public EjectDeviceTask(Function0 ejectDevice, MainActivity activity, DeviceDetails deviceDetails, Continuation continuation) {
        super(2, continuation);
        this.$ejectDevice = ejectDevice;
        this.$this_connectAndroidUsbSdaPartitions = activity;
        // The value is held under the DeviceName type, but create and invokeSuspend cast it back
        // to DeviceDetails, which the constructor's parameter type ensures it is.
        this.$usedByVm = deviceDetails;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EjectDeviceTask(this.$ejectDevice, this.$this_connectAndroidUsbSdaPartitions, (DeviceDetails) this.$usedByVm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EjectDeviceTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it, so neither the eject nor
        // the message runs.
        ResultKt.throwOnFailure(obj);
        // Ejecting runs before the message, so if invoke() throws no message is shown.
        this.$ejectDevice.invoke();
        Messages.show(this.$this_connectAndroidUsbSdaPartitions, 2131689809, new Object[]{((DeviceDetails) this.$usedByVm).label}, "getString(...)");
        return Unit.INSTANCE;
    }
}
