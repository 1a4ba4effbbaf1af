package app.mount

import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.R
import app.privolia.VolumeCandidate
import detect.DetectedFileSystem
import kotlinx.coroutines.CoroutineScope
import vfs.VolumeHandle

/**
 * A Java coroutine body (a SuspendLambda taking the scope) as the block withContext runs.
 */
@Suppress("UNCHECKED_CAST")
internal fun javaStep(step: Any): suspend CoroutineScope.() -> Unit = step as suspend CoroutineScope.() -> Unit

/**
 * The partition chosen for unlocking holds no encrypted container. It is left alone (plain
 * partitions are mounted when the device is scanned); the user is told what was found there and
 * onDone runs.
 */
class OnUnencryptedVolume(
    private val onDone: () -> Unit,
    private val activity: MainActivity,
    private val options: VolumeCandidate,
    private val detected: DetectedFileSystem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showMessage(activity.getString(R.string.msg_not_encrypted, options.label, detected.name))
        onDone()
    }
}

/** Records in the log which file system was found on the unlocked volume. */
class OnFileSystemDetected(
    private val activity: MainActivity,
    private val detected: DetectedFileSystem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.INSTANCE.logLine("mount: ${detected.name} file system found")
    }
}

/**
 * The unlocked volume holds a file system no driver can mount. The device was already closed;
 * the user is told which file system it is and onDone runs.
 */
class OnUnsupportedFileSystem(
    private val onDone: () -> Unit,
    private val activity: MainActivity,
    private val detected: DetectedFileSystem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showMessage(activity.getString(R.string.msg_unsupported_filesystem, detected.name))
        onDone()
    }
}

/** No known signature was found on the unlocked volume; mounting is tried anyway. */
class OnUnknownFileSystem(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.INSTANCE.logLine("mount: no known file-system signature, trying every driver")
    }
}

/** The APFS container was unlocked and opened with the password. */
class OnApfsOpened(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.INSTANCE.logLine("mount: APFS container opened")
    }
}

/** Mounting the unlocked volume failed: message says why; onDone runs after it is shown. */
class OnMountFailed(
    private val onDone: () -> Unit,
    private val activity: MainActivity,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showMessage(message)
        onDone()
    }
}

/** The drive was mounted with a restriction (for example read-only); notice tells why. */
class OnVolumeNotice(
    private val activity: MainActivity,
    private val volume: MountedDrive,
    private val notice: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showMessage(activity.getString(R.string.msg_volume_notice, volume.displayName, notice))
    }
}

/**
 * The steps of a plain mount (MountTask) on the main thread, as the Java coroutine bodies that do
 * them: the success report and state update (MountedUpdate), the failure report (ShowErrorAction)
 * and the read-only notice (OnVolumeNotice).
 */
fun MountSuccessTask(
    activity: MainActivity,
    driveId: String,
    deviceName: String,
    drive: MountedDrive,
    fileSystem: VolumeHandle
): suspend CoroutineScope.() -> Unit = javaStep(MountedUpdate(activity, driveId, deviceName, drive, fileSystem, null))

fun MountErrorTask(
    activity: MainActivity,
    error: Exception,
    device: UsbDeviceCandidate
): suspend CoroutineScope.() -> Unit = javaStep(ShowErrorAction(activity, device.deviceName, error, null))

fun ReadOnlyNoticeTask(
    activity: MainActivity,
    drive: MountedDrive,
    reason: String
): suspend (CoroutineScope) -> Unit = OnVolumeNotice(activity, drive, reason)

/** A Java coroutine body (a SuspendLambda taking the scope) that yields a pair, for withContext. */
@Suppress("UNCHECKED_CAST")
internal fun javaLoad(step: Any): suspend CoroutineScope.() -> Pair<*, *>? = step as suspend CoroutineScope.() -> Pair<*, *>?
