package app.mtp.standin;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.mtp.MtpConstants;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;

/**
 * Test stand-in for a phone in "File transfer" mode under Robolectric: a USB device with one MTP
 * interface (class 6 still image, subclass 1, protocol 1, named "MTP"), shown in
 * UsbManager.getDeviceList(), and one storage holding a small in-memory tree of folders and
 * files. Android's MtpDevice reaches it through {@link StandInMtpDeviceShadow}.
 */
public final class StandInMtpDevice {
    public static final int VENDOR_ID = 0x18d1, PRODUCT_ID = 0x4ee1;
    public static final int STORAGE_ID = 0x00010001;
    /** The parent handle of a storage's top-level objects. */
    static final int ROOT = 0xFFFFFFFF;

    private static final Map<String, StandInMtpDevice> DEVICES = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT = new AtomicInteger(40);

    final String manufacturer, model, storageDescription;
    final List<Entry> objects = new ArrayList<>();

    /** One object of the storage: a folder (data null) or a file. */
    static final class Entry {
        final int handle, parent;
        final String name;
        final byte[] data;

        Entry(int handle, int parent, String name, byte[] data) {
            this.handle = handle;
            this.parent = parent;
            this.name = name;
            this.data = data;
        }

        int format() {
            return data == null ? MtpConstants.FORMAT_ASSOCIATION : MtpConstants.FORMAT_UNDEFINED;
        }
    }

    private StandInMtpDevice(String manufacturer, String model, String storageDescription) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.storageDescription = storageDescription;
    }

    /**
     * Attaches a phone with one storage holding {@code files} (path "DCIM/a.jpg" -> bytes; the
     * folders on a path are made as needed); permission is held, or not, as asked.
     */
    public static UsbDevice attach(Context context, String manufacturer, String model, String storageDescription,
            Map<String, byte[]> files, boolean grantPermission) {
        int number = NEXT.getAndIncrement();
        String serial = String.format("PHONE%05d", number);
        UsbEndpoint in = new UsbEndpoint(0x81, 2, 512, 0);
        UsbEndpoint out = new UsbEndpoint(0x01, 2, 512, 0);
        UsbEndpoint events = new UsbEndpoint(0x82, 3, 28, 6);
        UsbInterface mtp = new UsbInterface(0, 0, "MTP", 6, 1, 1);
        mtp.setEndpoints(new Parcelable[] {in, out, events});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 250);
        configuration.setInterfaces(new Parcelable[] {mtp});
        UsbDevice device = new UsbDevice.Builder(String.format("/dev/bus/usb/001/%03d", number),
                VENDOR_ID, PRODUCT_ID, 0, 0, 0, manufacturer, model, "1.00",
                new UsbConfiguration[] {configuration}, serial, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
        // Fills the device's interface list now: UsbDevice does it on first use, unguarded, and
        // the scan and the main thread share this device.
        device.getInterfaceCount();

        StandInMtpDevice phone = new StandInMtpDevice(manufacturer, model, storageDescription);
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            String[] parts = file.getKey().split("/");
            int parent = ROOT;
            for (int i = 0; i < parts.length; i++) {
                parent = phone.child(parent, parts[i], i == parts.length - 1 ? file.getValue() : null);
            }
        }
        DEVICES.put(device.getDeviceName(), phone);
        ShadowUsbManager shadow = Shadow.extract(context.getSystemService(UsbManager.class));
        shadow.addOrUpdateUsbDevice(device, grantPermission);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        return device;
    }

    // The handle of parent's child of this name, made when missing.
    private int child(int parent, String name, byte[] data) {
        for (Entry entry : objects) {
            if (entry.parent == parent && entry.name.equals(name)) {
                return entry.handle;
            }
        }
        Entry entry = new Entry(objects.size() + 1, parent, name, data);
        objects.add(entry);
        return entry.handle;
    }

    Entry entry(int handle) {
        return handle >= 1 && handle <= objects.size() ? objects.get(handle - 1) : null;
    }

    static StandInMtpDevice of(String deviceName) {
        return deviceName == null ? null : DEVICES.get(deviceName);
    }
}
