/*
 * Immutable triple of a USB interface and the endpoint pair chosen on it. equals, hashCode and
 * toString all walk the three fields in declaration order, so two candidates built from the same
 * interface and endpoint objects are equal and hash alike.
 */
package app.usb.storage;

import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import kotlin.jvm.internal.Intrinsics;

// An interface together with its IN and OUT endpoints
public final class InterfaceCandidate {
    public final UsbInterface usbInterface;
    public final UsbEndpoint inEndpoint;
    public final UsbEndpoint outEndpoint;

    public InterfaceCandidate(UsbInterface usbInterface, UsbEndpoint inEndpoint, UsbEndpoint outEndpoint) {
        this.usbInterface = usbInterface;
        this.inEndpoint = inEndpoint;
        this.outEndpoint = outEndpoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterfaceCandidate)) {
            return false;
        }
        InterfaceCandidate candidate = (InterfaceCandidate) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value.
        if (!Intrinsics.areEqual(this.usbInterface, candidate.usbInterface)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inEndpoint, candidate.inEndpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outEndpoint, candidate.outEndpoint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (interface * 31 + in) * 31 + out. hashCode is called directly on each field, so
        // all three must be non-null here, even though equals accepts nulls.
        return this.outEndpoint.hashCode() + ((this.inEndpoint.hashCode() + (this.usbInterface.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "InterfaceCandidate(usbInterface=" + usbInterface + ", inEndpoint=" + inEndpoint + ", outEndpoint=" + outEndpoint + ")";
    }
}
