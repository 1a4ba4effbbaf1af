/*
 * Reformats an existing volume on a raw block device and reports the result on the main thread. It
 * detects the current filesystem under the AppLog.storage lock, releases the drive, then formats
 * and flushes under the same lock. After that it rebuilds the drive entry with the new
 * filesystem's display name. Success passes the elapsed seconds to ProgressCoroutine, and
 * exceptions are logged and passed to ErrorCoroutine.
 */
package app.mount

import android.util.Log
import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.block.RawBlockDevice
import blockio.FlushableDevice
import app.volume.VolumeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.progress.ProgressReporter
import app.midefen.otgmaster.createUnlockedDrive
import app.midefen.otgmaster.releaseDriveDevice
import app.backup.DriveOperation
import app.backup.FilesystemHandle
import volume.format.ExistingVolume

suspend fun CoroutineScope.formatJob(activity: MainActivity, formatParams: FilesystemHandle, storage: MountedDrive, label: String, device: RawBlockDevice, readOnly: Boolean) {
    val value = System.currentTimeMillis()
    try {
        try {
            // If the label cannot be read, detection gets an empty label instead of failing.
            val str2 = runCatching { storage.fileSystem.label.trim() }.getOrDefault("")
            val fsKindDetectFilesystem = AppLog.storage.withLock {
                // Only plain drives use their partition start, and a null start becomes block 0.
                val jPartitionStartBlock = if (storage.isPlain) storage.partitionStartBlock ?: 0L else 0L
                VolumeHelpers.detectFilesystem(device, str2, jPartitionStartBlock)
            }
            val existingVolumeWithLabel = ExistingVolume.withLabel(fsKindDetectFilesystem, formatParams.path)
            val fileSystem = formatParams.fileSystem
            releaseDriveDevice(activity, storage)
            AppLog.storage.withLock {
                VolumeHelpers.formatExistingVolume(device, existingVolumeWithLabel, readOnly, ProgressReporter(activity, label), fileSystem)
                (device as? FlushableDevice)?.flush()
            }
            activity.pendingDialogMessage.value = DriveOperation(label, activity.getString(2131689981), null, false, null as String?)
            createUnlockedDrive(activity, storage, device, fileSystem.displayName, storage.sourceVolumeCandidate, storage.isPlain)
            // Integer division truncates, so 4999 ms gives 4 seconds.
            val seconds = ((System.currentTimeMillis() - value) / 1000).toInt()
            withContext(Dispatchers.Main, javaStep(ProgressCoroutine(activity, storage, fileSystem, seconds, label, null)))
        } catch (e: Exception) {
            Log.e("OTGMaster", "format failed", e)
            withContext(Dispatchers.Main, javaStep(ErrorCoroutine(activity, label, e, null)))
        }
    } finally {
        // NonCancellable lets this final step still run after the job is cancelled.
        withContext(NonCancellable + Dispatchers.Main, javaStep(ScreenFlagCoroutine(activity, null)))
    }
}
