package app.device;

import android.mtp.MtpDevice;

/**
 * An opened MTP device: its open session with Android's MtpDevice, the label it is shown by, and
 * the lock under which its objects are read and the session is closed.
 */
public class DeviceHandle {
    public final String label;
    public final MtpDevice device;
    public final Object lock = new Object();

    public DeviceHandle(String label, MtpDevice device) {
        this.label = label;
        this.device = device;
    }
}
