package app.device;

/**
 * A device as the messages name it ("%1$s connected"), e.g. the raw /dev/block/sda disk of the
 * developer path.
 */
public class DeviceName {
    public final String deviceName;

    public DeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
