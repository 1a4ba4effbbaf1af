package mtp;

import android.hardware.usb.UsbDevice;
import android.mtp.MtpDevice;
import android.mtp.MtpDeviceInfo;
import android.mtp.MtpStorageInfo;

import app.device.DeviceHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * An MTP session opened on a phone or camera. Its storages are mounted read-only, one drive
 * each; every request to the device runs under the handle's lock, since one MtpDevice answers
 * one request at a time.
 */
public final class MtpDeviceSession extends DeviceHandle {
    public final UsbDevice usbDevice;
    public final String name;

    public MtpDeviceSession(UsbDevice usbDevice, MtpDevice mtpDevice) {
        super(nameOf(usbDevice, mtpDevice), mtpDevice);
        this.usbDevice = usbDevice;
        this.name = this.label;
    }

    // "Manufacturer Model" as the device reports it, else the USB product name.
    private static String nameOf(UsbDevice usbDevice, MtpDevice mtpDevice) {
        MtpDeviceInfo info = mtpDevice.getDeviceInfo();
        if (info != null) {
            String manufacturer = info.getManufacturer() == null ? "" : info.getManufacturer().trim();
            String model = info.getModel() == null ? "" : info.getModel().trim();
            String name = model.startsWith(manufacturer) ? model : (manufacturer + " " + model).trim();
            if (!name.isEmpty()) {
                return name;
            }
        }
        String product = usbDevice.getProductName();
        return product != null && !product.isEmpty() ? product : usbDevice.getDeviceName();
    }

    /** The device's storages; empty while a phone is locked or not in file-transfer mode. */
    public List<MtpVolume> storages() {
        ArrayList<MtpVolume> list = new ArrayList<>();
        synchronized (this.lock) {
            int[] ids = this.device.getStorageIds();
            if (ids == null) {
                return list;
            }
            for (int id : ids) {
                MtpStorageInfo info = this.device.getStorageInfo(id);
                if (info != null) {
                    list.add(new MtpVolume(this, info));
                }
            }
        }
        return list;
    }
}
