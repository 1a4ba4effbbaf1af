package app.midefen.otgmaster.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import app.usb.storage.UsbPlugInTask;

/**
 * Told by Android when a USB device is attached. UsbPlugInTask then posts the "USB drive plugged
 * in" notification unless the app is in front; the broadcast stays pending (goAsync) until it
 * has run.
 */
public final class UsbPlugInReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            return;
        }
        UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        new Handler(Looper.getMainLooper()).post(new UsbPlugInTask(timestamp, context.getApplicationContext(), device, pendingResult));
    }
}
