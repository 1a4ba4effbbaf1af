package usb;

/**
 * The provider's own drive columns: a query that asks for any of them gets them all for the
 * row's drive.
 */
public final class UsbColumns {
    public static final String[] NAMES = {"otgmaster_api_version", "otgmaster_drive_id", "otgmaster_drive_name", "otgmaster_device_name", "otgmaster_vendor_id", "otgmaster_product_id", "otgmaster_serial", "otgmaster_partition_label", "otgmaster_partition_start", "otgmaster_partition_blocks", "otgmaster_container", "otgmaster_filesystem", "otgmaster_volume_label", "otgmaster_read_only", "otgmaster_capacity_bytes", "otgmaster_free_bytes"};

    private UsbColumns() {
    }
}
