package app.mount

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Publishes a fresh reading for [owner] into the state every three seconds, read on the IO
 * dispatcher; a null reading keeps the current value. Does nothing when [oneShot] is set.
 */
class StatusPoller(
    private val owner: MountedDrive,
    private val oneShot: Boolean,
) {
    /** Updates [state] until the calling coroutine ends. */
    suspend fun poll(state: ProduceStateScope<Pair<Long, Long>?>) {
        if (oneShot) return
        // The first reading is taken before the loop, so it is published without waiting three
        // seconds.
        var nextReading = withContext(Dispatchers.IO, ReadStorageSizesTask(owner, null) as suspend CoroutineScope.() -> Pair<Long, Long>?)
        while (true) {
            state.value = nextReading ?: state.value
            // Cancelling the calling coroutine ends the loop at this wait.
            delay(3_000)
            if (oneShot) return
            nextReading = withContext(Dispatchers.IO, ReadStorageSizesTask(owner, null) as suspend CoroutineScope.() -> Pair<Long, Long>?)
        }
    }
}
