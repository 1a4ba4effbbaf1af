package app.usb.storage

/**
 * Two uses share this class. The eject watchers make one with no arguments and feed it through
 * update: it says when a device's drives have stayed idle long enough to let go of it. A
 * repository prune returns one made with the bytes it freed and the snapshots it forgot.
 */
class PruneResult @JvmOverloads constructor(
    @JvmField val freedBytes: Long = 0L,
    @JvmField val forgotten: List<*>? = null,
) {
    // Elapsed-realtime millisecond at which the drives were first seen idle, or -1 while busy.
    private var idleSince = -1L

    /** True once the drives have been idle (active false) for IDLE_MILLIS without a busy poll. */
    fun update(now: Long, active: Boolean): Boolean {
        if (active) {
            idleSince = -1L
            return false
        }
        if (idleSince < 0L) {
            idleSince = now
        }
        return now - idleSince >= IDLE_MILLIS
    }

    companion object {
        /** How long the drives must stay idle, in milliseconds, before update says so. */
        const val IDLE_MILLIS = 2000L
    }
}
