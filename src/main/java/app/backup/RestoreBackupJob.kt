package app.backup

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.backup2.VolumeInfo
import app.mount.AppLog
import app.midefen.otgmaster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks that a backup exists at [backupUri] and reads it. When nothing is
 * read, [error] is set to [backupUri]; a failure is reported through
 * [onClose]. [onError] is reset afterwards.
 */
internal suspend fun RestoreBackupJob(
    context: Context,
    backupUri: Uri,
    onClose: (String) -> Unit,
    onError: MutableState<Boolean>,
    navigating: MutableState<Boolean?>,
    error: MutableState<Uri?>,
) {
    val hasConfig = withContext(Dispatchers.IO) {
        CheckBackupConfig(context, backupUri, null).invokeSuspend(Unit) as Boolean
    }
    // When no config is found nothing is read; the log gets the display path, the user a fixed
    // string.
    if (!hasConfig) {
        val msg = "No backup found at ${VolumeInfo.getDisplayPath(context, backupUri)}"
        AppLog.INSTANCE.emit(msg)
        onClose(context.getString(R.string.no_backup_found))
        // The early return must reset onError itself, just as the final line does.
        onError.value = false
        return
    }
    val result = withContext(Dispatchers.IO) {
        ReadBackupFolder(context, backupUri, null).invokeSuspend(Unit) as Result<Any?>
    }
    val failure = result.exceptionOrNull()
    if (failure == null) {
        // Only a null read result changes navigating and error; a non-null one leaves both as they
        // were.
        if (result.getOrNull() == null) {
            navigating.value = false
            error.value = backupUri
        }
    } else {
        // On failure navigating and error are left untouched.
        reportBackupError(context, onClose, backupUri, failure)
    }
    onError.value = false
}
