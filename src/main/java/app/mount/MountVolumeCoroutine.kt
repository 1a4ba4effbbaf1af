/*
 * Mounts one volume found on a raw block device, serialised with other mounts by holding
 * MountRegistry's mutex for the whole run. Unencrypted candidates are only probed for a file
 * system and passed to a main-thread handler. Every other container type is first unlocked into a
 * RawBlockDevice, then probed, then opened as a VolumeHandle, either through FileSystemOpener or
 * as APFS. On success the volume is added to MountRegistry, document-provider roots are refreshed,
 * a broadcast is sent and follow-up steps run on Dispatchers.Main. Each failure path closes the
 * unlocked device and reports to a main-thread handler instead of throwing.
 */
package app.mount

import android.content.Context
import android.provider.DocumentsContract
import android.util.Log
import apfs.ApfsException
import app.backup.ActionDispatcher
import app.blockio.BlockDeviceAdapter
import app.driver.ValueSource
import app.filesystem.FileSystemOpener
import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.block.RawBlockDevice
import app.options.FileSystemOptions
import app.region.DeviceRegion
import app.broadcast.VolumeBroadcasts
import app.volume.VolumeUtils
import blockdevice.GuardedBlockDevice
import cipher.CipherVolumes
import container.ContainerVolumes
import crypto.CryptoVolumes
import detect.FileSystemDetector
import fs.UnknownFileSystem
import fs.UnsupportedFileSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import util.BackupUtils
import vfs.VolumeHandle
import app.privolia.CipherOption
import app.privolia.EncryptionType
import app.privolia.KdfOption
import app.privolia.MountOptions
import app.privolia.PrivoLiaBlockDevice
import app.privolia.VolumeCandidate

/**
 * Holds everything one mount attempt needs; invoke is the only entry point and uses each argument
 * once.
 */
class MountVolumeCoroutine(
    private val activity: MainActivity,
    private val options: VolumeCandidate,
    private val device: RawBlockDevice,
    private val password: String,
    private val partitionIndex: Int?,
    private val filters: List<*>,
    private val keySpec: CipherOption,
    private val cipherMode: KdfOption,
    private val mountOptions: MountOptions?,
    private val volumeLayout: Boolean,
    private val readOnly: Boolean,
    private val encrypted: Boolean,
    private val label: String,
    private val path: String,
    private val scope: () -> Unit,
    private val defaultMode: Boolean
) {
    /**
     * Background work and Dispatchers.Main steps alternate inside one lock, so a second mount
     * waits until this one has registered its volume or failed.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        MountRegistry.mutex.withLock {
            try {
                if (options.containerType == EncryptionType.UNENCRYPTED) {
                    // With 1000 blocks and startBlock 998, remaining is 2, so only 2 blocks are
                    // read; a start at or past the end yields UnknownFileSystem without reading.
                    val remaining: Long = device.getBlockCount() - options.startBlock
                    val detected = if (remaining > 0L) {
                        // Only the first few blocks are needed to recognise the file system.
                        FileSystemDetector.detectFromHeader(
                            device.readBlocks(options.startBlock, minOf(4L, remaining).toInt())
                        )
                    } else {
                        UnknownFileSystem
                    }
                    withContext(Dispatchers.Main, OnUnencryptedVolume(scope, activity, options, detected))
                    return
                }
                // The choice of unlocker goes by enum position: ordinals 1 and 2 use
                // CryptoVolumes, 3 uses CipherVolumes, 4 uses a plain region, and any other uses
                // ContainerVolumes.
                val ordinal = options.containerType.ordinal
                val unlocked: RawBlockDevice = if (ordinal == 1 || ordinal == 2) {
                    val bytes = password.toByteArray(Charsets.UTF_8)
                    try {
                        CryptoVolumes.open(
                            device,
                            options.startBlock,
                            options.blockCount,
                            bytes,
                            MainActivity.unlockHelper(activity)
                        )
                    } finally {
                        // Wipe the encoded password once the volume has been opened.
                        bytes.fill(0)
                    }
                } else {
                    val blockCount = options.blockCount
                    when (ordinal) {
                        3 -> CipherVolumes.open(device, options.startBlock, blockCount, password.toCharArray())
                        // Exposes a slice of the device without decryption; a null blockCount runs
                        // the slice to the end, so startBlock 100 on a 1000-block device gives 900
                        // blocks.
                        4 -> DelegatingBlockDevice(
                            DeviceRegion(
                                device,
                                options.startBlock,
                                blockCount ?: (device.getBlockCount() - options.startBlock)
                            )
                        )
                        else -> ContainerVolumes.open(
                            device,
                            options,
                            password.toCharArray(),
                            partitionIndex,
                            filters,
                            activity.contentResolver,
                            keySpec,
                            cipherMode,
                            if (!encrypted) mountOptions else null,
                            volumeLayout,
                            readOnly
                        )
                    }
                }
                // Only PrivoLiaBlockDevice results carry a writeGuard and volumeType; for other
                // devices both stay null and are stored as null in MountedDrive.
                val encryptedDevice = unlocked as? PrivoLiaBlockDevice
                val events = encryptedDevice?.writeGuard
                events?.setCallback(ActionDispatcher(activity, path, options, 6))
                val isApfs = options.containerType == EncryptionType.APFS
                if (!isApfs) {
                    // APFS skips this status message, and only the APFS branch later posts
                    // OnApfsOpened instead.
                    withContext(Dispatchers.Main, javaStep(ShowStatusMessageTask(activity, null)))
                }
                // Detection runs on the unlocked device, so for encrypted containers it sees
                // decrypted data.
                val detected = FileSystemDetector.detect(unlocked)
                withContext(Dispatchers.Main, OnFileSystemDetected(activity, detected))
                // Unsupported file systems end the attempt here; the lock is released when the
                // block returns.
                if (detected is UnsupportedFileSystem) {
                    runCatching { unlocked.close() }
                    withContext(Dispatchers.Main, OnUnsupportedFileSystem(scope, activity, detected))
                    return
                }
                // An unknown result is reported but not fatal; the open below is still tried and
                // picks its own message if it fails.
                if (detected is UnknownFileSystem) {
                    withContext(Dispatchers.Main, OnUnknownFileSystem(activity))
                }
                val fsOptions = FileSystemOptions(encrypted)
                val blockDevice = MainActivity.openBlockDevice(activity, unlocked, detected.name)
                val adapter = BlockDeviceAdapter(blockDevice)
                var io: ValueSource = adapter
                // When the encrypted flag is set, file-system I/O goes through GuardedBlockDevice
                // rather than straight to the adapter.
                if (encrypted) {
                    io = GuardedBlockDevice(adapter)
                }
                val fileSystem: VolumeHandle = try {
                    if (!isApfs) {
                        FileSystemOpener.open(fsOptions, io)
                    } else {
                        // APFS mounting needs the password again and the chosen apfsVolume, unlike
                        // FileSystemOpener, which only takes options and I/O.
                        val apfs = BackupUtils.mountApfsVolume(io, password, options.apfsVolume)
                        withContext(Dispatchers.Main, OnApfsOpened(activity))
                        apfs
                    }
                } catch (e: ApfsException) {
                    // Reported through the general error path below.
                    runCatching { unlocked.close() }
                    // Rethrowing skips the local message below and lands in the outer catch, which
                    // hands the exception to MountFailureJob.
                    throw e
                } catch (e: Exception) {
                    Log.e("OTG_MOUNT", "Failed to mount file system", e)
                    // runCatching keeps a failing close from hiding the original exception.
                    runCatching { unlocked.close() }
                    // A generic message is used when detection failed; otherwise the message names
                    // the detected file system and describes the error.
                    val message: String = if (detected is UnknownFileSystem) {
                        activity.getString(2131689863)
                    } else {
                        activity.getString(2131689826, detected.name, DriveUtils.describeError(e))
                    }
                    withContext(Dispatchers.Main, OnMountFailed(scope, activity, message))
                    return
                }
                val startBlock = options.startBlock
                val encryptionInfo = encryptedDevice?.volumeType
                // IDs are read under the same lock that add is called under, so no concurrent
                // mount can take the name uniqueName picks.
                val existingIds = MountRegistry.volumes.map { it.driveId }
                val volumeId = VolumeUtils.uniqueName(label, startBlock, encryptionInfo, existingIds, options.apfsVolume)
                val title = activity.getString(2131689937, path, volumeId)
                val volume = MountedDrive(
                    volumeId,
                    title,
                    fileSystem,
                    blockDevice,
                    label,
                    path,
                    false,
                    device,
                    options,
                    options.label,
                    detected.name,
                    encrypted,
                    options.startBlock,
                    options.blockCount,
                    encryptedDevice?.volumeType,
                    events
                )
                MountRegistry.add(volume)
                // A non-null readOnlyReason is shown to the user but does not stop the mount.
                val notice = volume.readOnlyReason
                if (notice != null) {
                    withContext(Dispatchers.Main, OnVolumeNotice(activity, volume, notice))
                }
                // Tells observers of the document provider's roots URI to reload, so the new
                // volume can appear as a root.
                activity.contentResolver.notifyChange(
                    DocumentsContract.buildRootsUri("app.midefen.otgmaster.documents"),
                    null
                )
                val applicationContext: Context = activity.applicationContext
                VolumeBroadcasts.send(applicationContext, "app.example.otgmaster.action.VOLUME_MOUNTED", volume)
                // Runs on the main thread after the volume is registered, with the handle,
                // writeGuard and credentials of this mount.
                withContext(
                    Dispatchers.Main,
                    javaStep(RemoveVolumeCoroutine(
                        scope,
                        activity,
                        volume,
                        label,
                        options,
                        password,
                        partitionIndex,
                        filters,
                        keySpec,
                        cipherMode,
                        path,
                        volumeId,
                        fileSystem,
                        events,
                        null
                    ))
                )
                withContext(Dispatchers.Main, javaStep(ScreenFlagCoroutine(activity, null)))
            } catch (th: Exception) {
                th.printStackTrace()
                withContext(
                    Dispatchers.Main,
                    javaStep(MountFailureJob(scope, th, defaultMode, activity, label, options, path, null))
                )
            }
        }
    }
}
