/*
 * Creates a new encrypted volume, ELROVIA or PrivoLia, on one region of a raw block device and
 * reports the outcome on the main thread. The drive is released and its open device closed before
 * the volume is written under blockDeviceMutex. On success the saved offset is forgotten, a
 * VolumeCandidate is built, an optional read-only alias is shown and then the result. On failure
 * the error is logged and shown. The password is wiped on every path.
 */
package app.mount

import android.net.Uri
import android.util.Log
import app.midefen.otgmaster.releaseDriveDevice
import app.midefen.otgmaster.showReadOnlyAliasPassword
import app.midefen.otgmaster.onReadOnlyAliasShown
import app.backup.VolumeParams
import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.block.RawBlockDevice
import app.progress.ProgressReporter
import app.region.DeviceRegion
import app.privolia.EncryptionType
import app.privolia.VolumeCandidate
import app.volume.createLuks2Volume
import app.volume.createPrivoLiaVolume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun MainActivity.encryptDevice(
    drive: MountedDrive,
    device: RawBlockDevice,
    volOff: Long,
    volSize: Long,
    driveId: String?,
    useLuks: Boolean,
    options: VolumeParams,
    readOnlyAlias: String?,
    seedPassword: String?,
    seedKeyFilePath: String?,
    seedPim: String?
) {
    // Taken before the drive is released, so the reported duration also covers the release and the
    // close.
    val encryptStartMs = System.currentTimeMillis()
    try {
        releaseDriveDevice(this, drive)

        // Close the block device the drive still holds so the new volume
        // has exclusive ownership of the region.
        blockDeviceMutex.withLock {
            drive.blockDevice?.close()
        }

        val source = DelegatingBlockDevice(
            DeviceRegion(device, volOff, volSize)
        )

        // ppp is closed only after the saved offset is forgotten. Holding blockDeviceMutex makes
        // the write wait for, and hold off, any other code that takes the same mutex.
        val ppp = blockDeviceMutex.withLock {
            if (useLuks) {
                // ELROVIA gets a copy of the password, while PrivoLia gets the original array; the
                // original is zeroed in the finally block on either path.
                createLuks2Volume(
                    source,
                    options.password.copyOf(),
                    options.filesystem,
                    options.name,
                    options.hidden,
                    ProgressReporter(this, seedPassword)
                )
            } else {
                // Each keyfile is opened lazily through the content resolver. An entry that is not
                // a Uri fails the cast and ends up in the catch block.
                createPrivoLiaVolume(
                    source,
                    options.password,
                    options.pim,
                    options.cipher,
                    options.hash,
                    options.filesystem,
                    options.name,
                    options.hidden,
                    ProgressReporter(this, seedPassword),
                    options.keyfiles.map { uri -> { contentResolver.openInputStream(uri as Uri) } }
                )
            }
        }

        // The candidate below uses drive.driveId, not this parameter.
        if (driveId != null) {
            withContext(Dispatchers.Main) { forgetSavedOffset(driveId, volOff) }
        }
        ppp.close()

        val createdCandidate = VolumeCandidate(
            drive.driveId,
            volOff,
            volSize,
            if (useLuks) EncryptionType.ELROVIA else EncryptionType.PRIVOLIA,
            0
        )

        // Whole seconds, rounded down: 2999 ms gives 2. The dialogs come later, so time spent in
        // them is not counted.
        val durationSec = ((System.currentTimeMillis() - encryptStartMs) / 1000).toInt()
        // Needs a read-only volume and an alias. sourceDeviceName is preferred over displayName,
        // so "Stick" with id "a1" gives "Stick · a1", and a blank id leaves just "Stick".
        if (options.readOnly && readOnlyAlias != null) {
            // Label the owning drive by its name and id, skipping blank parts.
            val ownerLabel = listOfNotNull(drive.sourceDeviceName ?: drive.displayName, drive.driveId)
                .filter { it.isNotBlank() }
                .joinToString(" \u00b7 ")
            val shown = withContext(Dispatchers.Main) { showReadOnlyAliasPassword(ownerLabel, readOnlyAlias) }
            withContext(Dispatchers.Main) { onReadOnlyAliasShown(shown, ownerLabel) }
        }
        withContext(Dispatchers.Main) {
            showEncryptResult(
                drive,
                device,
                createdCandidate,
                durationSec,
                seedPassword,
                seedKeyFilePath,
                seedPim,
                options
            )
        }
    } catch (e: Exception) {
        // Catches failures from every step, from releasing the drive through showing the result.
        Log.e("OTGMaster", "encrypt failed", e)
        withContext(Dispatchers.Main) { showError(seedPassword, e) }
    } finally {
        // Wipe the password so it does not stay in memory.
        options.password.fill('\u0000')

        // Runs after the wipe, on success and failure alike.
        withContext(Dispatchers.Main, javaStep(ScreenFlagCoroutine(this@encryptDevice, null)))
    }
}
