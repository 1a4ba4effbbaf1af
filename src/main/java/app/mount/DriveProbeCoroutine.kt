package app.mount

import app.volume.VolumeUtils
import app.midefen.otgmaster.MainActivity
import app.fs.cache.BlockDevice
import app.privolia.EncryptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists the partitions of [device] and hands those with a known encrypted container to the
 * main thread.
 *
 * Any failure closes [device] before the error is reported on the main thread.
 */
internal suspend fun driveProbeCoroutine(activity: MainActivity, device: BlockDevice) {
    // Unlike the re-probe, no lock is taken here while the partitions are listed.
    try {
        val partitions = VolumeUtils.listCandidatePartitions(device)
        val usedSlots = activity.detectPartitions(device, partitions)
        // UNKNOWN and UNENCRYPTED partitions are left out of the candidates, but the full list is
        // still passed on.
        val candidates = partitions.filter {
            it.containerType != EncryptionType.UNKNOWN &&
                it.containerType != EncryptionType.UNENCRYPTED
        }
        withContext(
            Dispatchers.Main,
            javaStep(MountPartitionsTask(activity, device, ArrayList(candidates), ArrayList(usedSlots), ArrayList(partitions), null))
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // Only the failure path closes the device; on success it stays open for
        // mountPartitionsTask.
        device.close()
        withContext(Dispatchers.Main, javaStep(ErrorToastAction(activity, e, null)))
    }
}
