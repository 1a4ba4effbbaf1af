package app.backup

import kotlinx.coroutines.delay

/**
 * Coroutine that waits 2.5 seconds before firing [onStartBackup].
 *
 * @param onStartBackup callback to invoke once the delay expires; receives
 *   [delayedUri].
 * @param delayedUri the value passed to [onStartBackup].
 */
internal suspend fun DelayedCallbackJob(
    onStartBackup: (String) -> Unit,
    delayedUri: String,
) {
    // Cancelling within the 2.5 seconds means onStartBackup is never called.
    delay(2_500L)
    onStartBackup(delayedUri)
}
