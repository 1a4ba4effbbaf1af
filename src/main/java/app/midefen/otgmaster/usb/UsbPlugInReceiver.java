package app.midefen.otgmaster.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.usb.storage.UsbPlugInTask;

/**
 * Receives USB attach broadcasts and, unless the app is on screen, lets UsbPlugInTask post a
 * notification for the drive. The task runs a second later on the main thread, so that an open
 * MainActivity has handled the same attach first; the broadcast stays pending until then.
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
        PendingResult pendingResult = goAsync();
        new Handler(Looper.getMainLooper()).postDelayed(new UsbPlugInTask(SystemClock.elapsedRealtime(), context.getApplicationContext(), device, pendingResult), 1000L);
    }
}
