package mtp;

import android.hardware.usb.UsbDevice;
import android.mtp.MtpDevice;
import android.mtp.MtpDeviceInfo;

import app.device.DeviceHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * An open MTP session with a phone or camera: its name for the user and its storages, each a
 * read-only volume. Closing the handle ends the session.
 */
public final class MtpDeviceSession extends DeviceHandle {
    public final String name;
    public final UsbDevice usbDevice;
    public final MtpDevice mtpDevice;

    public MtpDeviceSession(UsbDevice usbDevice, MtpDevice mtpDevice) {
        super(mtpDevice::close, deviceName(usbDevice, mtpDevice));
        this.name = this.label;
        this.usbDevice = usbDevice;
        this.mtpDevice = mtpDevice;
    }

    private static String deviceName(UsbDevice usbDevice, MtpDevice mtpDevice) {
        MtpDeviceInfo info = mtpDevice.getDeviceInfo();
        if (info != null && info.getModel() != null && !info.getModel().trim().isEmpty()) {
            return info.getModel().trim();
        }
        String product = usbDevice.getProductName();
        return product != null && !product.trim().isEmpty() ? product.trim() : "MTP device";
    }

    /** The device's storages; an empty list when it shows none (a locked phone). */
    public List<MtpStorageVolume> storages() {
        ArrayList<MtpStorageVolume> list = new ArrayList<>();
        int[] ids = this.mtpDevice.getStorageIds();
        if (ids == null) {
            return list;
        }
        for (int id : ids) {
            list.add(new MtpStorageVolume(this, id));
        }
        return list;
    }
}
