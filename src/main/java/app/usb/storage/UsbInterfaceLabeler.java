/*
 * Provides two Kotlin functions over one UsbDevice, chosen by kind. Kind 0 turns an interface
 * index into a one-line label. Any other kind tests whether a string names this device by its
 * vendor and product ids.
 */
package app.usb.storage;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import app.midefen.otgmaster.MainActivity;

import kotlin.jvm.functions.Function1;

import app.text.StringFormatter;

import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;

public final class UsbInterfaceLabeler implements Function1 {
    public final int kind;
    public final UsbDevice device;

    public UsbInterfaceLabeler(UsbDevice usbDevice, int i) {
        this.kind = i;
        this.device = usbDevice;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Example: interface id 0 with class 8, subclass 6, protocol 80 and a null name
                // gives "interface 0 class 8/6/80".
                int intValue = (Integer) obj;
                UsbInterface usbInterface = device.getInterface(intValue);
                int id = usbInterface.getId();
                int interfaceClass = usbInterface.getInterfaceClass();
                int interfaceSubclass = usbInterface.getInterfaceSubclass();
                int interfaceProtocol = usbInterface.getInterfaceProtocol();
                String name = usbInterface.getName();
                if (name == null || (name = StringFormatter.concat(" \"", name, "\"")) == null) {
                    name = "";
                }
                return "interface " + id + " class " + interfaceClass + "/" + interfaceSubclass + "/" + interfaceProtocol + name;
            default:
                String it = (String) obj;
                WeakReference weakReference = MainActivity.activityRef;
                UsbDevice usbDevice = device;
                String key = usbDevice.getVendorId() + ":" + usbDevice.getProductId();
                // Checks, case-sensitively, for the decimal "vendorId:productId" key as a prefix
                // that is not followed by a digit, and returns a Boolean. With key "1234:5678",
                // both "1234:5678" and "1234:5678 x" match, but "1234:56789" does not.
                return StringsKt.startsWith(it, key, false) && (it.length() == key.length() || !Character.isDigit(it.charAt(key.length())));
        }
    }
}
