/*
 * Opens a USB device over MTP and registers one mounted drive for each storage it reports. The
 * connection from UsbManager is handed to MtpDevice and wrapped in a session. Each storage in the
 * session becomes a MountedDrive that is added to AppLog before the list goes to MtpMountJob on
 * the main thread. Failures are logged under "mtp", and the key always leaves attachingDevices in
 * finally.
 */
package app.mount

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.mtp.MtpDevice
import app.midefen.otgmaster.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mtp.MtpDeviceSession
import app.volume.VolumeUtils
import app.usb.util.DeviceUiUtils
import java.io.IOException

suspend fun openMtpDevice(activity: MainActivity, usbDevice: UsbDevice, key: String) {
    try {
        val usbManager = activity.getSystemService("usb") as UsbManager
        val usbDeviceConnectionOpenDevice = usbManager.openDevice(usbDevice)
            ?: throw IOException("Android would not open the USB device")
        val mtpDevice = MtpDevice(usbDevice)
        // When the session is refused, only the connection is open, so only it is closed.
        if (!mtpDevice.open(usbDeviceConnectionOpenDevice)) {
            usbDeviceConnectionOpenDevice.close()
            throw IOException("the device refused an MTP session: unlock it, choose File transfer, and close any other app showing its files")
        }
        val session = MtpDeviceSession(usbDevice, mtpDevice)
        val str = session.name
        val listA = session.storages()
        if (listA.isEmpty()) {
            mtpDevice.close()
            usbDeviceConnectionOpenDevice.close()
            throw IOException(str + " reports no storage (is it unlocked?)")
        }
        val arrayList = listA.map { mtpStorage ->
            // MTP storage ids are unsigned 32-bit values
            val j = mtpStorage.storageId.toLong() and 0xffffffffL
            // The ids of all current mounts are passed in alongside the key and the id.
            val strC = VolumeUtils.uniqueName(key, j, null, AppLog.mounts.map { (it as MountedDrive).driveId }, 0)
            val mountedDrive = MountedDrive(
                strC, str + " · " + mtpStorage.description(), mtpStorage, null, key, session.name, true,
                null, null, mtpStorage.description(), "MTP", true, null, null, null, null
            )
            AppLog.addMount(mountedDrive)
            mountedDrive
        }
        withContext(Dispatchers.Main, javaStep(MtpMountJob(activity, session, ArrayList(arrayList), null)))
    } catch (e: Exception) {
        AppLog.INSTANCE.logFailure("mtp", "Could not open " + DeviceUiUtils.getDeviceDisplayName(usbDevice, 0) + " over MTP", e)
    } finally {
        activity.attachingDevices.remove(key)
    }
}
