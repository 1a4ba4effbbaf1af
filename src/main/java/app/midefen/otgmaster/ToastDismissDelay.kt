/*
 * Waits 2500 ms, then dismisses the toast through the callback.
 */
package app.midefen.otgmaster

import kotlinx.coroutines.delay

suspend fun ToastDismissDelay(onToastDismiss: () -> Unit) {
    // The delay can be cancelled, so cancelling the coroutine here means the callback never runs.
    delay(2500L)
    onToastDismiss()
}
