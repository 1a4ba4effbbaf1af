package app.device;

/** A device with the label its messages show once it is ejected ("%1$s ejected"). */
public final class DeviceDetails extends DeviceName {
    public final String label;

    public DeviceDetails(String deviceName, String label) {
        super(deviceName);
        this.label = label;
    }
}
