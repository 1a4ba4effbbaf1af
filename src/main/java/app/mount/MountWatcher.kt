/*
 * Watches a mounted device in a suspend loop, checks all of its drives on each pass, and ejects it
 * once PruneResult reports that they have stayed idle. The mount state is reread from AppLog on
 * every pass, and one PruneResult keeps its timing across passes.
 */
package app.mount

import android.os.SystemClock
import app.midefen.otgmaster.MainActivity
import app.usb.storage.PruneResult
import kotlinx.coroutines.delay

class MountWatcher(
    private val deviceKey: String,
    private val activity: MainActivity
) {
    // Polls every 500 ms while the device is mounted and ejects it once its drives have stayed idle.
    suspend fun run() {
        val prune = PruneResult()
        delay(500)
        while (true) {
            // A missing mount entry ends the loop without ejecting.
            val mountState = AppLog.mountState.value[deviceKey] ?: return
            val currentActivity = MainActivity.activityRef?.get() ?: activity
            val hasActive = currentActivity.hasBusyDrives(MainActivity.drivesForDevice(deviceKey))
            val now = SystemClock.elapsedRealtime()
            if (prune.update(
                    now = now,
                    active = hasActive
                )
            ) {
                currentActivity.ejectDevice(deviceKey, mountState.notify)
                return
            }
            delay(500)
        }
    }
}
