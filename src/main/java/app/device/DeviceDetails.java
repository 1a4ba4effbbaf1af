package app.device;

/** A named device or partition content; label is the device's label for the user, where known. */
public final class DeviceDetails extends DeviceName {
    public final String label;

    public DeviceDetails(String name, String deviceName, String label) {
        super(name, deviceName);
        this.label = label;
    }
}
