package app.mount

import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.MountedDriveService
import app.ext4.Ext4Volume
import app.fs.cache.NtfsVolume
import app.support.DriveUtils
import app.util.ApfsVolume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Unmounts [m]'s file system and closes its block device under the storage lock, then finishes
 * on the main thread with [unmountDriveTask]. Whether or not that succeeds, the storage worker
 * count is decremented and the drive is removed from [MountedDriveService].
 */
internal suspend fun unmountCoroutine(
    activity: MainActivity,
    m: MountedDrive,
    onDone: () -> Unit,
    surfaceFailures: Boolean,
) {
    try {
        DriveUtils.waitForMainThread()

        AppLog.storage.withLock {
            // Any other file system type is not unmounted, but its block device is still closed
            // below.
            when (val fs = m.fileSystem) {
                is ApfsVolume -> fs.unmount()
                is NtfsVolume -> fs.unmount()
                // An ext4 volume gets its clean flag back if a write left it dirty.
                is Ext4Volume -> fs.markJournalClean()
            }
            // The device closes only after the unmount, within the same hold of the lock.
            m.blockDevice?.close()
        }
        // The drive leaves the list and other apps are told before the device is released.
        withContext(Dispatchers.Main, javaStep(VolumeUnmountAction(activity, null, m)))
        withContext(Dispatchers.Main, javaStep(UnmountDriveTask(activity, null, m, onDone, surfaceFailures)))
    } finally {
        // These steps run even when unmounting throws or is cancelled; the exception still reaches
        // the caller.
        AppLog.storageWorkers.decrementAndGet()
        val context = activity.applicationContext
        MountedDriveService.activeSessions.remove(m.name)
        // Refreshing after the removal lets the service see the drive as gone.
        MountNotifier.refreshNotification(context.applicationContext)
    }
}
