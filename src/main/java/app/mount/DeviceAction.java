package app.mount;

import app.usb.storage.UsbAccessMode;

/**
 * Deferred call that hands a fixed UsbAccessMode to action.
 */
public final class DeviceAction implements r3.a_2 {
    public final int kind;
    public final r3.d_2 action;
    public final UsbAccessMode device;

    public DeviceAction(r3.d_2 action, UsbAccessMode device, int kind) {
        this.kind = kind;
        this.action = action;
        this.device = device;
    }

    @Override
    public final Object c() {
        // Both kinds make the same call, so kind does not change behaviour.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.device);
                return d3.m_2.a;
            default:
                this.action.invoke(this.device);
                return d3.m_2.a;
        }
    }
}
