/*
 * Watches one tagged device's drive in a suspend loop and tears it down once PruneResult reports
 * it has stayed idle long enough. Each pass rereads the tag state and the mount list from AppLog,
 * prefers the activity held by MainActivity.activityRef, and feeds one PruneResult, kept across
 * passes, with a monotonic timestamp and the busy flag.
 */
package app.mount

import android.os.SystemClock
import app.midefen.otgmaster.MainActivity
import app.provider.tasks.DocumentActionTask
import app.usb.storage.PruneResult
import kotlinx.coroutines.delay

class EjectWatcher(
    private val activity: MainActivity,
    private val deviceKey: String,
    private val pendingKey: String
) {
    // Polls every 500 ms while the device is tagged and unmounts its drive once it has stayed idle.
    suspend fun run() {
        val prune = PruneResult()
        delay(500)
        while (true) {
            // A missing tag entry ends the watch without unmounting.
            val tagState = AppLog.tagState.value[deviceKey] ?: return
            val drive = AppLog.mounts.firstOrNull {
                it.driveId == deviceKey
            }
            val finalActivity = MainActivity.activityRef?.get() ?: activity
            // If the drive is no longer mounted, only the unmount bookkeeping is finished.
            if (drive == null) {
                finalActivity.finishUnmount(deviceKey)
                return
            }

            val drives = listOf(drive)
            val hasActive = finalActivity.hasBusyDrives(drives)
            val now = SystemClock.elapsedRealtime()
            if (
                prune.update(
                    now = now,
                    active = hasActive
                )
            ) {
                // The pending task entry is dropped before the unmount starts.
                AppLog.tasks.remove(pendingKey)
                finalActivity.finishUnmount(deviceKey)
                MainActivity.unmountDrive(
                    finalActivity,
                    drive,
                    true,
                    false,
                    DocumentActionTask(finalActivity, 8, tagState),
                    4
                )
                return
            }
            delay(500)
        }
    }
}
