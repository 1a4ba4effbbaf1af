/*
 * Mounts a backup on the IO dispatcher, then reports the outcome: success calls onMounted, while a
 * failure is logged and sent either to the corrupt-backup coroutine or to errorFlow as a formatted
 * message, depending on what the exception's cause chain contains.
 */
package app.backup

import android.content.Context
import app.backup2.BackupJob2
import app.backup3.CryptoException
import app.backup3.WrappedIOException
import app.mount.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackupMounter(
    failure: androidx.compose.runtime.MutableState<String?>,
    context: Context,
    backup: BackupJob2,
    onMounted: () -> Unit,
    errorFlow: androidx.compose.runtime.MutableState<String?>
) {
  @Suppress("UNCHECKED_CAST")
  val result = withContext(Dispatchers.IO) { RunBackupCoroutine(context, backup, null).invokeSuspend(Unit) as Result<Any?> }
  // The failure state is cleared on every run, before the result is checked, so a message from an
  // earlier attempt is gone whether this one succeeds or fails.
  failure.value = null
  if (result.isSuccess) onMounted()
  val error = result.exceptionOrNull()
  if (error != null) {
    AppLog.e("backup-mount", "Could not mount the backup \"${backup.name}\"", error)
    // Look through the cause chain for one of the backup's own error types.
    var cause: Throwable? = error
    while (cause != null && cause !is WrappedIOException && cause !is CryptoException) {
      cause = cause.cause
    }
    // The loop stops on either WrappedIOException or CryptoException, so both count here.
    val isCrypto = cause != null
    if (isCrypto) {
      // Those errors go to CorruptBackupCoroutine instead of errorFlow.
      withContext(Dispatchers.IO) { CorruptBackupCoroutine(context, backup, error, null).invokeSuspend(Unit) }
    } else {
      // When the exception has no message, its simple class name is used instead.
      val message = context.getString(
          2131689639,
          backup.name,
          error.message ?: error.javaClass.simpleName)
      errorFlow.value = message
    }
  }
}
