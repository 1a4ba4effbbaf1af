package app.usb.storage;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import app.backup.SemanticsDispatcher;
import app.mount.ActivityAction;
import app.usb.util.DeviceUiUtils;
import app.midefen.otgmaster.MainActivity;
import device.TimedEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jahnen.libaums.core.usb.AndroidUsbCommunication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Finds the attached USB mass-storage devices (SCSI over bulk-only transport) and opens each one
 * as a UsbBlockDevice. Devices of a model whose key is in the excluded set are left alone; a
 * device that can't be opened is skipped and its problem kept in reports for the screen.
 */
public final class UsbStorageOpener {
    // Problem lines logged by the scans of this process; only the first 12 reach the log.
    public static final AtomicInteger mediaFailures = new AtomicInteger(0);

    public final MainActivity activity;
    // One line per device that could not be opened, in scan order.
    public final List<String> reports = new ArrayList<>();

    public UsbStorageOpener(MainActivity activity) {
        this.activity = activity;
    }

    public final List<String> getScanReports() {
        return reports;
    }

    public final List<OpenedUsbBlockDevice> scanOpenableMedia(Set<String> excludedKeys) {
        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        List<OpenedUsbBlockDevice> opened = new ArrayList<>();
        if (usbManager == null) {
            return opened;
        }
        Function1 log = new SemanticsDispatcher(16);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (excludedKeys.contains(DeviceUiUtils.describeDevice(device, true))) {
                continue;
            }
            List<InterfaceCandidate> candidates = massStorageInterfaces(device);
            if (candidates.isEmpty()) {
                continue;
            }
            if (!usbManager.hasPermission(device)) {
                report(log, "USB: no permission yet to use " + device.getDeviceName());
                // Android asks the user; the answer comes back to MainActivity as USB_PERMISSION.
                usbManager.requestPermission(device, (PendingIntent) new ActivityAction(activity, 1).invoke());
                continue;
            }
            Function1 labeler = new UsbInterfaceLabeler(device, 0);
            for (int i = 0; i < candidates.size(); i++) {
                InterfaceCandidate candidate = candidates.get(i);
                AndroidUsbCommunication comm = null;
                try {
                    comm = new AndroidUsbCommunication(usbManager, device, candidate.usbInterface, candidate.outEndpoint, candidate.inEndpoint);
                    TimedEntry driver = new TimedEntry(comm, 0);
                    driver.init();
                    String model = device.getVendorId() + ":" + device.getProductId();
                    SharedPreferences sizes = activity.getSharedPreferences("usb_transfer_sizes", Context.MODE_PRIVATE);
                    Integer remembered = sizes.contains(model) ? Integer.valueOf(sizes.getInt(model, 0)) : null;
                    // A transfer size that proved to work is kept for the next time this model is
                    // plugged in.
                    Function1 onTransferSize = bytes -> {
                        sizes.edit().putInt(model, ((Number) bytes).intValue()).apply();
                        return Unit.INSTANCE;
                    };
                    UsbBlockDevice blockDevice = new UsbBlockDevice(driver, comm, remembered, onTransferSize);
                    opened.add(new OpenedUsbBlockDevice(device, candidate.usbInterface, blockDevice));
                } catch (IOException | RuntimeException e) {
                    if (comm != null) {
                        comm.close();
                    }
                    String why;
                    try {
                        why = UsbBlockDevice.describeException(e);
                    } catch (IOException ignored) {
                        why = String.valueOf(e);
                    }
                    report(log, "USB: " + device.getDeviceName() + " " + labeler.invoke(indexOf(device, candidate.usbInterface)) + " could not be opened: " + why);
                }
            }
        }
        return opened;
    }

    private void report(Function1 log, String line) {
        reports.add(line);
        log.invoke(line);
    }

    private static int indexOf(UsbDevice device, UsbInterface usbInterface) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i) == usbInterface) {
                return i;
            }
        }
        return 0;
    }

    // Interfaces of class 8 (mass storage), subclass 6 (SCSI), protocol 80 (bulk-only) that have
    // a bulk endpoint each way.
    private static List<InterfaceCandidate> massStorageInterfaces(UsbDevice device) {
        List<InterfaceCandidate> candidates = new ArrayList<>();
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() != UsbConstants.USB_CLASS_MASS_STORAGE
                    || usbInterface.getInterfaceSubclass() != 6 || usbInterface.getInterfaceProtocol() != 80) {
                continue;
            }
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = endpoint;
                } else {
                    out = endpoint;
                }
            }
            if (in != null && out != null) {
                candidates.add(new InterfaceCandidate(usbInterface, in, out));
            }
        }
        return candidates;
    }
}
