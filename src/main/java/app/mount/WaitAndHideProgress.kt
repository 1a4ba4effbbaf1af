/*
 * Sleeps until 8.1 seconds after the last scan, then refreshes the USB state.
 */
package app.mount

import app.midefen.otgmaster.MainActivity
import kotlinx.coroutines.delay

suspend fun waitAndHideProgress(startMillis: Long, activity: MainActivity) {
    delay(8000 - (startMillis - activity.lastScanTime) + 100);
    activity.refreshUsbState(false);
}
