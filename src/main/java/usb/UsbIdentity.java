package usb;

/**
 * What identifies a drive's USB device: vendor and product id and serial number, each null when
 * unknown.
 */
public final class UsbIdentity {
    public final Integer vendorId;
    public final Integer productId;
    public final String serial;

    public UsbIdentity(Integer vendorId, Integer productId, String serial) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.serial = serial;
    }
}
