package app.mount

/**
 * Tells when something polled over time has stayed idle long enough: update returns true once
 * active has been false in every call for at least idleMillis.
 */
class IdleTimer(private val idleMillis: Long = 1500L) {
    private var idleSince = -1L

    fun update(now: Long, active: Boolean): Boolean {
        if (active) {
            idleSince = -1L
            return false
        }
        if (idleSince < 0L) {
            idleSince = now
        }
        return now - idleSince >= idleMillis
    }
}
