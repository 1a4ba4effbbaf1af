package app.backup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Background loop that writes the current time to [currentTimeMillis]
 * every 30 seconds, starting after the first interval.
 */
internal suspend fun PeriodicTimeUpdater(currentTimeMillis: MutableState<Long>) {
    // Runs until the calling coroutine is cancelled; the first write comes only after 30 seconds.
    while (true) {
        delay(30_000L)
        currentTimeMillis.value = System.currentTimeMillis()
    }
}
