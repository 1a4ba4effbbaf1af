package app.usb.standin;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

/**
 * Test stand-in for a USB drive: the UsbManager side, on top of Robolectric's. As on a device,
 * openDevice without permission throws SecurityException, and requestPermission answers the
 * PendingIntent at once with EXTRA_PERMISSION_GRANTED set to whether permission is held (the
 * stand-in user grants what {@link StandInDrive#attach} granted and refuses the rest).
 */
@Implements(UsbManager.class)
public class StandInUsbManagerShadow extends ShadowUsbManager {

    @Implementation
    @Override
    protected UsbDeviceConnection openDevice(UsbDevice device) {
        if (StandInDrive.diskOf(device) != null && !hasPermission(device)) {
            throw new SecurityException("User has not given "
                    + RuntimeEnvironment.getApplication().getPackageName()
                    + " permission to access device " + device.getDeviceName());
        }
        return super.openDevice(device);
    }

    @Implementation
    protected void requestPermission(UsbDevice device, PendingIntent pi) {
        Intent answer = new Intent()
                .putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, hasPermission(device));
        try {
            pi.send(RuntimeEnvironment.getApplication(), 0, answer);
        } catch (PendingIntent.CanceledException ignored) {
            // a cancelled request is answered by nobody, as on a device
        }
    }
}
