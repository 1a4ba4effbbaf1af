package app.device;

/**
 * An opened device that is not a block device (an MTP session): what closes it, its label for the
 * user, and the lock that work on it holds.
 */
public class DeviceHandle {
    public final AutoCloseable device;
    public final String label;
    public final Object lock = new Object();

    public DeviceHandle(AutoCloseable device, String label) {
        this.device = device;
        this.label = label;
    }
}
