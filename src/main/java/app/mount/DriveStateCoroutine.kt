package app.mount

import app.ext4.Ext4Volume
import app.interop.Mangled
import app.midefen.otgmaster.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Replays the journal of [ext4] under the storage lock and passes the outcome, success or
 * failure, to the main thread for [mount].
 */
internal suspend fun DriveStateCoroutine(
    activity: MainActivity,
    ext4: Ext4Volume,
    mount: MountedDrive,
) {
    // runCatching turns any throwable, cancellation included, into a Result, so the main thread
    // always receives an outcome.
    val result = runCatching {
        AppLog.storage.withLock { ext4.replayJournal() }
    }
    // The Java step takes the Result's own value: the replay result, or the failure.
    withContext(Dispatchers.Main, javaStep(JournalRepairResultJob(Mangled.callOn(Result::class.java, result, "unbox-impl"), activity, mount, null)))
}

/** The journal repair as a coroutine body that Java code can launch. */
fun driveStateJob(activity: MainActivity, ext4: Ext4Volume, mount: MountedDrive): suspend CoroutineScope.() -> Unit = {
    DriveStateCoroutine(activity, ext4, mount)
}
