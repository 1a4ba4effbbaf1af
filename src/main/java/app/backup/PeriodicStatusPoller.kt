package app.backup

import android.content.Context
import androidx.compose.runtime.MutableState
import app.backup2.BackupJob2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Polls the status of [backupJob] every two seconds and updates
 * [mountedDrive] with whether its destination folder is readable.
 */
internal suspend fun PeriodicStatusPoller(
    context: Context,
    backupJob: BackupJob2,
    mountedDrive: MutableState<Boolean?>,
) {
    while (true) {
        // The lookup runs off the main thread.
        val status = withContext(Dispatchers.IO) { ParseUriCoroutine(context,
            backupJob, null
        ).invokeSuspend(Unit) as Boolean }
        mountedDrive.value = status
        // The two seconds count from when a lookup finishes, so slow lookups stretch each cycle.
        kotlinx.coroutines.delay(2_000L)
    }
}
