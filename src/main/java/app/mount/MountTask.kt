/*
 * Mounts one plain partition on a background coroutine. It wraps the source in a block cache,
 * opens a filesystem over it, registers a new MountedDrive in AppLog, and then signals the
 * documents roots change and broadcasts a mounted action. User-facing steps, namely the read-only
 * notice, the success report and the error report, switch to the main dispatcher. Any exception
 * along the way goes to the error task instead.
 */
package app.mount

import android.provider.DocumentsContract
import app.blockio.BlockDeviceAdapter
import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.R
import app.midefen.otgmaster.block.RawBlockDevice
import app.filesystem.FileSystemOpener
import app.options.FileSystemOptions
import app.volume.VolumeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MountTask(
    private val activity: MainActivity, private val source: RawBlockDevice, private val partition: PlainPartition,
    private val deviceState: UsbDeviceCandidate, private val deviceName: String, private val device: RawBlockDevice,
    private val mountKey: String
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {

        val s = activity
        try {
            val options = FileSystemOptions(false)
            // Filesystem reads pass through the block cache, which BlockDeviceAdapter exposes to
            // FileSystemOpener.
            val blockCache = MainActivity.createBlockCache(s, source, partition.label)
            val fileSystem = FileSystemOpener.open(options, BlockDeviceAdapter(blockCache))

            val deviceKey = deviceState.deviceName
            // Every entry in AppLog.mounts is cast to MountedDrive; an entry of another type makes
            // the cast throw, which ends in the catch below.
            val existingIds = AppLog.mounts.map { (it as MountedDrive).driveId }

            val p = VolumeHelpers.generateDriveId(deviceKey, partition.startBlock, existingIds)
            // The drive id p also serves as the index in the displayed name, beside the device
            // name and partition label.
            val labelToUse = s.getString(R.string.drive_name_with_index, deviceName, partition.label, p)

            var q: Drive?; q = MountedDrive(
                p, labelToUse, fileSystem, blockCache, deviceKey, deviceName, true, device,
                null, partition.label, partition.filesystemName, false,
                partition.startBlock, partition.blockCount, null, null
            )

            // The drive is registered before the notice and both announcements, so it is already
            // listed when they go out.
            AppLog.addMount(q)

            val readOnlyReason = q.readOnlyReason
            // A read-only reason only adds a notice; the mount still completes.
            if (readOnlyReason != null) {
                withContext(Dispatchers.Main, ReadOnlyNoticeTask(s, q, readOnlyReason))
            }

            s.contentResolver.notifyChange(DocumentsContract.buildRootsUri("app.midefen.otgmaster.documents"), null)

            val applicationContext = s.applicationContext
            VolumeHelpers.broadcast(applicationContext, "app.example.otgmaster.action.VOLUME_MOUNTED", q)

            // Success is reported last, after registration and both announcements.
            withContext(Dispatchers.Main, MountSuccessTask(s, p, deviceName, q, fileSystem))
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure after AppLog.addMount leaves the drive registered even though an error is
            // shown.
            withContext(Dispatchers.Main, MountErrorTask(s, e, deviceState))
        } finally {
            // The drive is no longer being mounted, whatever the outcome
            activity.mountingDrives.remove(mountKey)
        }

    }

}
