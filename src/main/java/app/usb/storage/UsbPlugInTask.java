/*
 * Runs after a USB attach broadcast. When MainActivity is not started and has not itself seen an
 * attach within five seconds before timestamp, it posts a notification naming the device. In every
 * case it then completes the broadcast's PendingResult.
 */
package app.usb.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.usb.UsbDevice;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.usb.UsbPlugInReceiver;
import app.support.DriveUtils;
import app.usb.util.DeviceUiUtils;

import java.lang.ref.WeakReference;

public final class UsbPlugInTask implements Runnable {
    public final long timestamp;
    public final Context context;
    public final UsbDevice device;
    public final BroadcastReceiver.PendingResult pendingResult;

    public UsbPlugInTask(long timestamp, Context applicationContext, UsbDevice usbDevice, BroadcastReceiver.PendingResult pendingResult) {
        this.timestamp = timestamp;
        this.context = applicationContext;
        this.device = usbDevice;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        Context context = this.context;
        UsbDevice usbDevice = this.device;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        int i = UsbPlugInReceiver.$stable;
        try {
            WeakReference weakReference = MainActivity.activityRef;
            // While MainActivity is started, no notification is shown.
            if (!MainActivity.isStarted) {
                // Notify only when the last attach seen by MainActivity is more than five seconds older
                if (MainActivity.lastUsbAttachMillis >= timestamp - 5000) {
                    return;
                }
                // Example: with a timestamp of 20000, an activity attach at 16000 suppresses the
                // notification, while one at 14000 does not.
                DriveUtils.showUsbNotification(context, DeviceUiUtils.getDeviceDisplayName(usbDevice, 0));
            }
        } finally {
            // finish runs on every path, including the early return and a thrown exception, so the
            // asynchronous broadcast is always completed.
            pendingResult.finish();
        }
    }
}
