/*
 * Binds a one-argument callback to a UsbAccessMode so it can be run later as a no-argument
 * function that returns Unit.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.usb.storage.UsbAccessMode;

public final class DeviceAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final UsbAccessMode device;

    public DeviceAction(Function1 action, UsbAccessMode device, int kind) {
        this.kind = kind;
        this.action = action;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        // Whatever the kind, the action is called once with the stored device. The kind only
        // chooses the branch.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.device);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.device);
                return Unit.INSTANCE;
        }
    }
}
