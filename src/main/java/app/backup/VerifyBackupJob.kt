package app.backup

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the backup at [uri] off the main thread. A loaded backup clears
 * [result], a missing one sets [error]; a failure is reported and clears
 * [result]. [navigating] is reset afterwards.
 */
internal suspend fun VerifyBackupJob(
    context: Context,
    uri: Uri,
    loading: MutableState<String>,
    result: MutableState<Boolean?>,
    error: MutableState<Boolean?>,
    onShowSnackbar: (String) -> Unit,
    navigating: MutableState<Boolean>,
) {
    val outcome = withContext(Dispatchers.IO) {
        // Exceptions from the load come back inside the result instead of being thrown.
        LoadBackupJob(context, uri, loading, null).invokeSuspend(Unit) as Result<Any?>
    }
    val failure = outcome.exceptionOrNull()
    if (failure == null) {
        // On success error is untouched; on a null load result is untouched.
        if (outcome.getOrNull() != null) {
            result.value = null
        } else {
            error.value = true
        }
    } else {
        reportBackupError(context, onShowSnackbar, uri, failure)
        result.value = null
    }
    // navigating is reset on every path, including failures.
    navigating.value = false
}
