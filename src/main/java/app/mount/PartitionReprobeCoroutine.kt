package app.mount

import android.util.Log
import app.volume.VolumeUtils
import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.block.RawBlockDevice
import app.privolia.EncryptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Re-reads the partitions of [name] while some of its volumes are already mounted.
 *
 * Partitions with an encrypted container that are not mounted yet, neither by volume id nor by
 * container identifier, are handed to the main thread. A failure is only logged. In every case
 * [name] is removed from the activity's auto-mounting set at the end.
 */
internal suspend fun partitionReprobeCoroutine(
    activity: MainActivity,
    name: String,
    device: RawBlockDevice,
    label: String,
) {
    try {
        try {
            // The drive already has mounted volumes, so this read is serialized with other storage
            // work under the same lock.
            val partitions = AppLog.storage.withLock {
                VolumeUtils.listCandidatePartitions(device)
            }
            val taken = MountRegistry.mounts
                .filter { it.sourceDeviceName == name }
                .map { it.partitionStartBlock }
                .toSet()
            // Null identifiers are dropped, so a partition without an identifier is only matched
            // by volume id.
            val takenIdentifiers = MountRegistry.mounts
                .filter { it.sourceDeviceName == name }
                .mapNotNull { it.sourceVolumeCandidate?.identifier }
                .toSet()
            // A partition counts as already mounted if either its volume id or its container
            // identifier matches one of this drive's mounts.
            val fresh = partitions.filter { partition ->
                partition.containerType != EncryptionType.UNKNOWN &&
                    partition.containerType != EncryptionType.UNENCRYPTED &&
                    partition.startBlock !in taken &&
                    partition.identifier !in takenIdentifiers
            }
            withContext(
                Dispatchers.Main,
                javaStep(MountDeviceJob(ArrayList(fresh), activity, name, device, label, ArrayList(partitions), null))
            )
        } catch (e: Exception) {
            // Nothing is shown to the user and the device is not closed here.
            Log.w("OTGMaster", "re-probe of partly mounted $name failed", e)
            AppLog.INSTANCE.logFailure("probe", "Re-reading the partitions of $name failed", e)
        }
    } finally {
        // This runs even if the main-thread step throws or the coroutine is cancelled.
        activity.autoMountingIds.remove(name)
    }
}
