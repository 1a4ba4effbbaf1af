package app.midefen.otgmaster

import android.hardware.usb.UsbDevice
import android.provider.DocumentsContract
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialException
import app.midefen.otgmaster.block.RawBlockDevice
import app.mount.AppLog
import app.mount.DelegatingBlockDevice
import app.device.DeviceName
import app.fs.cache.BlockDevice
import app.io.FileBlockSource
import app.mount.DeviceProbe
import app.mount.ErrorToastAction
import app.mount.ShowFormattedMessageTask
import app.mount.ShowStatusMessageTask
import app.mount.driveProbeCoroutine
import app.mount.openMtpDevice
import app.mount.javaStep
import app.mount.EjectWatcher
import app.mount.MainComposables
import app.mount.MainScreenContent2
import app.mount.MountTask
import app.mount.MountVolumeCoroutine
import app.mount.MountWatcher
import app.mount.NotifyVolumeMountedCoroutine
import app.mount.MountedDrive
import app.mount.PlainPartition
import app.mount.UsbDeviceCandidate
import app.mount.unmountCoroutine
import app.mount.waitAndHideProgress
import app.privolia.CipherOption
import app.privolia.KdfOption
import app.privolia.MountOptions
import app.privolia.VolumeCandidate
import app.region.DeviceRegion
import app.blockio.BlockDeviceAdapter
import app.filesystem.FileSystemOpener
import app.options.FileSystemOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import vfs.VolumeHandle

/*
 * The parts of MainActivity that run Kotlin suspend functions and composables: each job is handed
 * to the activity's lifecycle scope as a suspend block, and ScreenEffects draws its dialogs.
 */

private const val DOCUMENTS_AUTHORITY = "app.midefen.otgmaster.documents"

/** One scan for USB drives (DeviceProbe). */
fun probeJob(activity: MainActivity, quiet: Boolean): suspend CoroutineScope.() -> Unit = {
    DeviceProbe(activity, quiet).run(this)
}

/** Hides the scan indicator once the scan begun at lastScanTime is 8 s old (waitAndHideProgress). */
fun hideProgressJob(activity: MainActivity, startMillis: Long): suspend CoroutineScope.() -> Unit = {
    waitAndHideProgress(startMillis, activity)
}

/**
 * The emulator's raw disk at [path]: opened as a block device and probed (driveProbeCoroutine);
 * a disk that can't be opened is reported (ErrorToastAction).
 */
fun sdaProbeJob(activity: MainActivity, path: String): suspend CoroutineScope.() -> Unit = {
    probeSda(activity, path)
}

private suspend fun probeSda(activity: MainActivity, path: String) {
    withContext(Dispatchers.Main, javaStep(ShowStatusMessageTask(activity, null)))
    val device = try {
        BlockDevice(FileBlockSource(path, false), 0)
    } catch (e: Exception) {
        withContext(Dispatchers.Main, javaStep(ErrorToastAction(activity, e, null)))
        return
    }
    withContext(Dispatchers.Main, javaStep(ShowFormattedMessageTask(activity, DeviceName(path), null)))
    driveProbeCoroutine(activity, device)
}

/** Opens a phone or camera over MTP and mounts its storages read-only (openMtpDevice). */
fun mtpOpenJob(activity: MainActivity, device: UsbDevice, key: String): suspend CoroutineScope.() -> Unit = {
    openMtpDevice(activity, device, key)
}

/** Mounts one plain partition of a device (MountTask) through a view of just that partition. */
fun plainMountJob(activity: MainActivity, device: UsbDeviceCandidate, partition: PlainPartition, mountKey: String): suspend CoroutineScope.() -> Unit = {
    val region = DelegatingBlockDevice(DeviceRegion(device.blockDevice, partition.startBlock, partition.blockCount))
    MountTask(activity, region, partition, device, device.displayName ?: device.deviceName, device.blockDevice, mountKey).invoke(this)
}

/**
 * Unlocks and mounts one volume (MountVolumeCoroutine). The main header of a PrivoLia volume is
 * read; read-only volumes are opened behind the write guard, so hidden-volume protection isn't
 * needed for them.
 */
fun unlockJob(
    activity: MainActivity,
    deviceName: String,
    displayName: String,
    device: RawBlockDevice,
    candidate: VolumeCandidate,
    password: String,
    pim: Int?,
    keyfiles: List<*>,
    cipher: CipherOption,
    kdf: KdfOption,
    fromSaved: Boolean,
    hiddenProtection: MountOptions?,
    readOnly: Boolean,
    onDone: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    MountVolumeCoroutine(
        activity, candidate, device, password, pim, keyfiles, cipher, kdf, hiddenProtection, false,
        readOnly, readOnly, deviceName, displayName, onDone, fromSaved
    ).invoke(this)
}

/** Unmounts one drive (unmountCoroutine). */
fun unmountJob(activity: MainActivity, drive: MountedDrive, onDone: () -> Unit, surfaceFailures: Boolean): suspend CoroutineScope.() -> Unit = {
    unmountCoroutine(activity, drive, onDone, surfaceFailures)
}

/** Waits until a busy drive is idle and unmounts it (EjectWatcher). */
fun unmountWatchJob(activity: MainActivity, driveId: String, pendingKey: String): suspend CoroutineScope.() -> Unit = {
    EjectWatcher(activity, driveId, pendingKey).run()
}

/** Waits until a busy device is idle and ejects it (MountWatcher). */
fun ejectWatchJob(activity: MainActivity, deviceKey: String): suspend CoroutineScope.() -> Unit = {
    MountWatcher(deviceKey, activity).run()
}

/**
 * Takes a drive off the list without closing its raw device: a format or an encryption is about to
 * rewrite the volume, so its file system is dropped unwritten.
 */
suspend fun releaseDriveDevice(activity: MainActivity, drive: MountedDrive) {
    AppLog.removeMount(drive.driveId)
    withContext(Dispatchers.Main) {
        activity.contentResolver.notifyChange(DocumentsContract.buildRootsUri(DOCUMENTS_AUTHORITY), null)
        activity.updateMountedState()
    }
}

/**
 * Mounts the file system a format or an encryption just wrote, as the drive that was there
 * before, and announces it as new (NotifyVolumeMountedCoroutine).
 */
suspend fun createUnlockedDrive(
    activity: MainActivity,
    previous: MountedDrive,
    device: RawBlockDevice,
    fsName: String,
    candidate: VolumeCandidate?,
    plain: Boolean,
): MountedDrive {
    val fileSystem: VolumeHandle = AppLog.storage.withLock {
        FileSystemOpener.open(FileSystemOptions(false), BlockDeviceAdapter(MainActivity.openBlockDevice(activity, device, fsName)))
    }
    val drive = MountedDrive(
        previous.driveId, previous.displayName, fileSystem, device, previous.sourceDeviceName,
        previous.sourceDeviceDisplayName, plain, previous.rawBlockDevice, candidate ?: previous.sourceVolumeCandidate,
        previous.partitionLabel, fsName, false, previous.partitionStartBlock, previous.partitionBlockCount,
        previous.privoLiaVolumeType, previous.hiddenVolumeProtection
    )
    AppLog.addMount(drive)
    withContext(Dispatchers.Main, javaStep(NotifyVolumeMountedCoroutine(activity, null, drive)))
    return drive
}

/**
 * Saves the new volume's password in the password manager (Android's credential manager, asked
 * for on the encrypt form) under owner, the drive's name; the outcome is the response, or the
 * refusal.
 */
suspend fun MainActivity.showReadOnlyAliasPassword(owner: String, password: String): Any =
    try {
        CredentialManager.create(this).createCredential(this, CreatePasswordRequest(owner, password))
    } catch (e: CreateCredentialException) {
        e
    }

/** Says in the log whether the password of owner's volume went to the password manager. */
fun MainActivity.onReadOnlyAliasShown(outcome: Any, owner: String) {
    if (outcome is CreateCredentialException) {
        showMessage(getString(R.string.password_manager_not_saved, owner, outcome.message ?: outcome.type))
    } else {
        showMessage(getString(R.string.password_manager_saved, owner))
    }
}

/** Draws one of the Java button lambdas (MainComposables, MainScreenContent2) in a dialog slot. */
@Composable
private fun JavaContent(content: Function2<Any?, Any?, Any?>) {
    content.invoke(currentComposer, 0)
}

/**
 * The activity's dialogs: the eject confirmation (activeDrive), the dialogs of an eject or an
 * unmount that waits for open files, and the hint shown before the first USB scan.
 */
@Composable
fun ScreenEffects(activity: MainActivity) {
    val active = activity.activeDrive.value as MountedDrive?
    if (active != null) {
        val deviceKey = active.sourceDeviceName ?: active.driveId
        val deviceTitle = active.sourceDeviceDisplayName ?: active.displayName
        AlertDialog(
            onDismissRequest = { activity.activeDrive.value = null },
            confirmButton = { JavaContent(MainScreenContent2(activity, deviceKey, 0)) },
            dismissButton = { JavaContent(MainComposables(activity, 0)) },
            title = { Text(stringResource(R.string.eject)) },
            text = { Text(stringResource(R.string.eject_device_confirm, deviceTitle)) },
        )
    }
    val ejectKey = activity.ejectDialogKey.value as String?
    val pendingEject = if (ejectKey != null) AppLog.mountState.value[ejectKey] else null
    if (ejectKey != null && pendingEject != null) {
        AlertDialog(
            onDismissRequest = { activity.handleDrive(ejectKey) },
            confirmButton = { JavaContent(MainScreenContent2(activity, ejectKey, 1)) },
            dismissButton = { JavaContent(MainScreenContent2(activity, ejectKey, 2)) },
            title = { Text(stringResource(R.string.ejecting)) },
            text = { Text(stringResource(R.string.eject_waits_for_files, pendingEject.title)) },
        )
    }
    val unmountId = activity.unmountDialogId.value as String?
    val pendingUnmount = if (unmountId != null) AppLog.tagState.value[unmountId] else null
    if (unmountId != null && pendingUnmount != null) {
        AlertDialog(
            onDismissRequest = { activity.markPartitionUnmounting(unmountId) },
            confirmButton = { JavaContent(MainScreenContent2(activity, unmountId, 3)) },
            dismissButton = { JavaContent(MainScreenContent2(activity, unmountId, 4)) },
            title = { Text(stringResource(R.string.unmounting)) },
            text = { Text(stringResource(R.string.unmount_waits_for_files, pendingUnmount.title)) },
        )
    }
    if (activity.sliderHintRequested.value == true) {
        AlertDialog(
            onDismissRequest = { activity.sliderHintRequested.value = false },
            confirmButton = { JavaContent(MainComposables(activity, 1)) },
            dismissButton = { JavaContent(MainComposables(activity, 2)) },
            title = { Text(stringResource(R.string.usb_hint_title)) },
            text = { Text(stringResource(R.string.usb_hint_text)) },
        )
    }
}
