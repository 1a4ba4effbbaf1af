package app.usb.standin;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.shadow.api.Shadow;

/**
 * Test stand-in for a USB drive under Robolectric: a USB mass-storage device (one interface of
 * class 8, subclass 6 SCSI, protocol 0x50 bulk-only; bulk-IN 0x81, bulk-OUT 0x02) backed by a
 * disk-image file, shown in UsbManager.getDeviceList() and reached through the plain Android
 * USB calls. Tests and runners need {@code @Config(shadows = {StandInUsbManagerShadow.class,
 * StandInUsbConnectionShadow.class})}.
 */
public final class StandInDrive {
    public static final int VENDOR_ID = 0x1234, PRODUCT_ID = 0x5678;
    public static final int ENDPOINT_IN = 0x81, ENDPOINT_OUT = 0x02;

    private static final Map<String, BulkOnlyDisk> DISKS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT = new AtomicInteger(2);

    private StandInDrive() {}

    /** Attaches a writable drive over {@code image}; permission is held, or refused, as asked. */
    public static UsbDevice attach(Context context, File image, boolean grantPermission) throws IOException {
        return attach(context, image, grantPermission, false);
    }

    /** As above; a write-protected drive reports so in MODE SENSE and fails WRITE(10). */
    public static UsbDevice attach(Context context, File image, boolean grantPermission,
            boolean writeProtected) throws IOException {
        int number = NEXT.getAndIncrement();
        String serial = String.format("STANDIN%05d", number);
        UsbEndpoint in = new UsbEndpoint(ENDPOINT_IN, 2, 512, 0);
        UsbEndpoint out = new UsbEndpoint(ENDPOINT_OUT, 2, 512, 0);
        UsbInterface storage = new UsbInterface(0, 0, null, 8, 6, 0x50);
        storage.setEndpoints(new Parcelable[] {in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 50);
        configuration.setInterfaces(new Parcelable[] {storage});
        UsbDevice device = new UsbDevice.Builder(String.format("/dev/bus/usb/001/%03d", number),
                VENDOR_ID, PRODUCT_ID, 0, 0, 0, "Stand-in", "Stand-in USB Drive", "1.00",
                new UsbConfiguration[] {configuration}, serial, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
        // UsbDevice fills its interface list on first use, unguarded; a device handed out by the
        // system is a fresh copy per caller, this one is shared by the scan and the main thread.
        device.getInterfaceCount();

        UsbManager manager = context.getSystemService(UsbManager.class);
        if (!(Shadow.extract(manager) instanceof StandInUsbManagerShadow)
                || !(Shadow.extract(new UsbDeviceConnection(device)) instanceof StandInUsbConnectionShadow)) {
            throw new IllegalStateException("StandInDrive needs @Config(shadows = {StandInUsbManagerShadow.class, "
                    + "StandInUsbConnectionShadow.class})");
        }
        DISKS.put(device.getDeviceName(),
                new BulkOnlyDisk(image, writeProtected, "Stand-in", "USB Drive", "1.00"));
        StandInUsbManagerShadow shadow = Shadow.extract(manager);
        shadow.addOrUpdateUsbDevice(device, grantPermission);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        return device;
    }

    /** Unplugs the drive: gone from the device list, its connections fail, the image is closed. */
    public static void detach(Context context, UsbDevice device) {
        BulkOnlyDisk disk = DISKS.remove(device.getDeviceName());
        if (disk == null) return;
        disk.close();
        StandInUsbManagerShadow shadow = Shadow.extract(context.getSystemService(UsbManager.class));
        shadow.removeUsbDevice(device);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /** Plugs a detached drive in again: the same device (name and serial) over its image. */
    public static void reattach(Context context, UsbDevice device, File image) throws IOException {
        DISKS.put(device.getDeviceName(), new BulkOnlyDisk(image, false, "Stand-in", "USB Drive", "1.00"));
        StandInUsbManagerShadow shadow = Shadow.extract(context.getSystemService(UsbManager.class));
        shadow.addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    static BulkOnlyDisk diskOf(UsbDevice device) {
        return DISKS.get(device.getDeviceName());
    }
}
