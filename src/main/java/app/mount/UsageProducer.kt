package app.mount

import androidx.compose.runtime.ProduceStateScope

/**
 * Produces a drive's (total, free) bytes for its card through [StatusPoller]; an encrypted
 * volume's usage is not polled.
 */
class UsageProducer(private val encrypted: Boolean, private val volume: MountedDrive) :
    suspend (ProduceStateScope<Pair<Long, Long>?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Pair<Long, Long>?>) {
        StatusPoller(volume, encrypted).poll(scope)
    }
}
