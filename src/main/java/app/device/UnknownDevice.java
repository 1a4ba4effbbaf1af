package app.device;

/** A device or partition whose content could not be read or named. */
public final class UnknownDevice extends DeviceName {
    public static final UnknownDevice INSTANCE = new UnknownDevice();

    private UnknownDevice() {
        super("unknown content", null);
    }
}
