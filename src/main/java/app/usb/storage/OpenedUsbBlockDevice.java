/*
 * Pairs an opened UsbDevice and its UsbInterface with the UsbBlockDevice built over them, storing
 * the block device under its RawBlockDevice interface type. Equality, hashing and the text form
 * cover the three fields in device, interface, block-device order.
 */
package app.usb.storage;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import app.midefen.otgmaster.block.RawBlockDevice;

import kotlin.jvm.internal.Intrinsics;

public final class OpenedUsbBlockDevice {
    public final RawBlockDevice blockDevice;
    public final UsbDevice usbDevice;
    public final UsbInterface usbInterface;

    /**
     * Only a UsbBlockDevice is accepted here, though the field is typed RawBlockDevice.
     */
    public OpenedUsbBlockDevice(UsbDevice usbDevice, UsbInterface usbInterface, UsbBlockDevice usbBlockDevice) {
        this.usbDevice = usbDevice;
        this.usbInterface = usbInterface;
        this.blockDevice = usbBlockDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenedUsbBlockDevice)) {
            return false;
        }
        OpenedUsbBlockDevice openedUsbBlockDevice = (OpenedUsbBlockDevice) obj;
        if (!Intrinsics.areEqual(this.usbDevice, openedUsbBlockDevice.usbDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usbInterface, openedUsbBlockDevice.usbInterface)) {
            return false;
        }
        // UsbBlockDevice defines no equals of its own, so this compares the block devices by
        // identity.
        if (!Intrinsics.areEqual(this.blockDevice, openedUsbBlockDevice.blockDevice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals; all three must be
        // non-null because hashCode is called on each.
        return this.blockDevice.hashCode() + ((this.usbInterface.hashCode() + (this.usbDevice.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "OpenedUsbBlockDevice(usbDevice=" + usbDevice + ", usbInterface=" + usbInterface + ", blockDevice=" + blockDevice + ")";
    }
}
