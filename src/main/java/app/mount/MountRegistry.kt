package app.mount

import kotlinx.coroutines.sync.Mutex

/**
 * The mounted drives as the mount coroutines see them. The drives themselves live in AppLog.mounts,
 * which the documents provider reads, so this only adds the lock that serialises mounts (so that
 * two mounts never pick the same id) and the names the mount code uses.
 */
object MountRegistry {
    @JvmField
    val mutex = Mutex()

    /** Every mounted drive. */
    @Suppress("UNCHECKED_CAST")
    val volumes: List<MountedDrive>
        get() = AppLog.mounts as List<MountedDrive>

    /** The same list, under the name the device probe uses. */
    val mounts: List<MountedDrive>
        get() = volumes

    /** Keys of the devices a failure was already logged for. */
    @Suppress("UNCHECKED_CAST")
    val loggedKeys: Set<String>
        get() = AppLog.loggedKeys as Set<String>

    /** The app log, for failures found while mounting. */
    val log: AppLog
        get() = AppLog.INSTANCE

    fun add(volume: MountedDrive) {
        AppLog.addMount(volume)
    }
}
