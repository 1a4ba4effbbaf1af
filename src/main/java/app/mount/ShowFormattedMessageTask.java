/*
 * Shows a message that names a device. invokeSuspend reads the deviceName field of the captured
 * DeviceName and passes it to Messages.show as the single format argument. create copies the
 * activity and device into a new instance on a fresh continuation, and invoke runs that instance's
 * body right away.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.device.DeviceName;
import app.midefen.otgmaster.MainActivity;
import app.message.Messages;

public final class ShowFormattedMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $this_connectAndroidUsbSdaPartitions;
    public final DeviceName $sda;

    public ShowFormattedMessageTask(MainActivity activity, DeviceName sda, Continuation continuation) {
        super(2, continuation);
        this.$this_connectAndroidUsbSdaPartitions = activity;
        this.$sda = sda;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowFormattedMessageTask(this.$this_connectAndroidUsbSdaPartitions, this.$sda, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowFormattedMessageTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The name is read when the body runs, not when the task is built, so the message uses the
        // field's value at that moment.
        DeviceName deviceName = this.$sda;
        Messages.show(this.$this_connectAndroidUsbSdaPartitions, 2131689817, new Object[]{deviceName.deviceName}, "getString(...)");
        return Unit.INSTANCE;
    }
}
