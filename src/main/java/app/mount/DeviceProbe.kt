/*
 * Every hand-off to the UI goes through withContext(Dispatchers.Main, javaStep(...)), so all the
 * heavy work stays on the caller's dispatcher. A scan that throws ends in ShowErrorTask, and a
 * scan that finds nothing ends in CheckDrivesSuspend. Otherwise each device becomes a
 * UsbDeviceCandidate and everything is sent in RefreshDevicesJob. For each device the partition
 * list is read once, then used three ways: filtered into volumes, given to detectPartitions, and
 * turned into label-tagged unavailable-volume messages.
 */
package app.mount

import android.util.Log
import app.midefen.otgmaster.MainActivity
import app.usb.storage.UsbStorageOpener
import app.usb.util.DeviceUiUtils
import app.privolia.EncryptionType
import app.volume.VolumeUtils
import elrovia.Luks2Actions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scans the attached USB mass-storage devices that are not yet in use, reads their partition
 * tables and hands the found devices and any problems to [MainActivity]. [ClearFlagJob] runs
 * on the main thread when the scan ends, whichever way it ends.
 */
class DeviceProbe(
    private val activity: MainActivity,
    private val quiet: Boolean
) {

    /**
     * The clear job runs before the exception is rethrown, so callers still see the failure. On
     * success it runs after probe returns, including after probe's early returns.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            probe(scope)
        } catch (e: Throwable) {
            withContext(Dispatchers.Main, javaStep(ClearFlagJob(activity, null)))
            throw e
        }
        withContext(Dispatchers.Main, javaStep(ClearFlagJob(activity, null)))
    }

    private suspend fun probe(scope: CoroutineScope) {
        // Keys of the devices the scan leaves out.
        val previousDeviceKeys = MountRegistry.mounts.mapNotNullTo(
            mutableSetOf()
        ) { it.sourceDeviceName } + activity.openDevices.keys +
                activity.openCounts.filterValues { it > 0 }.keys + MountRegistry.loggedKeys

        // One opener serves both the scan and its scanReports, and the same opener is handed to
        // CheckDrivesSuspend when nothing openable is found.
        val opener = UsbStorageOpener(activity)
        val containers = try {
            val containers = opener.scanOpenableMedia(previousDeviceKeys)
            // toList takes a snapshot of the reports before the switch to the main thread.
            val reports = opener.scanReports.toList()
            if (reports.isNotEmpty()) {
                withContext(Dispatchers.Main, javaStep(ShowErrorsJob(reports, activity, null)))
            }
            containers
        } catch (caught: Exception) {
            caught.printStackTrace()
            withContext(Dispatchers.Main, javaStep(ShowErrorTask(activity, caught, null)))
            return
        }

        if (containers.isEmpty()) {
            withContext(Dispatchers.Main, javaStep(CheckDrivesSuspend(activity, quiet, opener, null)))
            return
        }

        // Display indices continue after the devices that are already listed.
        val startIndex = activity.discoveredVolumes.value.size
        containers.forEach { container ->
            Log.i("OTGMaster", "probe opened ${DeviceUiUtils.describeDevice(container.usbDevice, true)}" +
                    " as ${MainActivity.identityString(container.blockDevice)}")
        }
        val uiFailures = ArrayList<String>()
        val candidates = ArrayList(containers.mapIndexed { index, container ->
            val capacity = container.blockDevice
            // For example, with two devices already listed and three new containers, the new
            // devices get indices 2, 3 and 4.
            val deviceIndex = startIndex + index
            val label = DeviceUiUtils.getDeviceDisplayName(container.usbDevice, deviceIndex)
            // A failed partition table read leaves the device with no partitions.
            val candidatePartitions = try {
                VolumeUtils.listCandidatePartitions(capacity)
            } catch (failure: Exception) {
                failure.printStackTrace()
                MountRegistry.log.logFailure("probe", "Reading the partition table of $label failed", failure)
                emptyList()
            }
            val detectedPartitions = activity.detectPartitions(capacity, candidatePartitions)
            // Only partitions of a known, encrypted type count as volumes.
            val detectedVolumes = candidatePartitions.filter {
                it.containerType != EncryptionType.UNKNOWN &&
                        it.containerType != EncryptionType.UNENCRYPTED
            }
            // Every detected partition is cast to PlainPartition. Its start block goes into a set,
            // so duplicate starts collapse before they reach the message builder.
            val luks2StartBlocks = buildSet { detectedPartitions.forEach { add((it as PlainPartition).startBlock) } }
            val unavailableMessages = DeviceUiUtils.buildUnavailableVolumeMessages(
                candidatePartitions = candidatePartitions,
                luks2StartBlocks = luks2StartBlocks,
                blockSize = capacity.blockSize,
                luksActions = Luks2Actions(scope, container)
            )
            // Each message is prefixed with the device label and " · ", so messages from several
            // devices stay apart in one list.
            unavailableMessages.mapTo(uiFailures) { message -> "$label · $message" }
            // The last argument counts the partitions that are not volumes. For example, five
            // candidates with two of known encrypted type give 3.
            UsbDeviceCandidate(
                DeviceUiUtils.describeDevice(container.usbDevice, true),
                label,
                container.blockDevice,
                detectedVolumes,
                detectedPartitions,
                candidatePartitions.size - detectedVolumes.size
            )
        })
        // Failures and candidates reach the UI together in one job, even when the failure list is
        // empty.
        withContext(Dispatchers.Main, javaStep(RefreshDevicesJob(uiFailures, activity, candidates, null)))
    }
}
