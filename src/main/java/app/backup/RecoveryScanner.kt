/*
 * Runs a recovery scan of one folder on the IO dispatcher and spreads its Result over several UI
 * states. Success publishes the deleted files and the paths of the recoverable ones; a
 * cancellation marks the scan as stopped; any other exception becomes a "Type: message" string in
 * errorFlow.
 */
package app.backup

import androidx.compose.runtime.MutableState
import app.exfat.recovery.DeletedFile
import app.exfat.recovery.FileRecoveryState
import app.mount.AppLog
import app.mount.MountedDrive
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecoveryScanner(
    folderName: String,
    cancelled: Any,
    scanState: AtomicBoolean,
    foldersFlow: MutableState<Pair<*, *>>,
    backup: MountedDrive,
    deletedFlow: MutableState<List<DeletedFile>>,
    recoverableFlow: MutableState<Set<String>>,
    stoppedFlow: MutableState<Boolean>,
    errorFlow: MutableState<String?>
) {
  val result = withContext(Dispatchers.IO) {
    @Suppress("UNCHECKED_CAST")
    RecoveryScanTask(folderName, cancelled, scanState, foldersFlow, null).invokeSuspend(Unit) as Result<List<DeletedFile>>
  }
  result.onSuccess { deleted ->
    deletedFlow.value = deleted
    // The set holds full paths of entries in RECOVERABLE state, so duplicate paths collapse to
    // one; three deleted files with one recoverable give a one-path set.
    val supportedExtensions =
        deleted.filter { it.state == FileRecoveryState.RECOVERABLE }.map { it.path }.toSet()
    recoverableFlow.value = supportedExtensions
    AppLog.d(
        "Recovery scan of ${backup.displayName}: ${deleted.size} deleted file(s), " +
            "${deleted.count { it.state == FileRecoveryState.RECOVERABLE }} recoverable")
  }
  val error = result.exceptionOrNull()
  if (error != null) {
    if (error is CancellationException) {
      stoppedFlow.value = true
      // The first component of foldersFlow is logged as the number of folders scanned before the
      // stop.
      AppLog.d("Recovery scan of ${backup.displayName} stopped after ${foldersFlow.value.first} folder(s)")
    } else {
      // A null exception message shows here as the literal text null.
      errorFlow.value = "${error.javaClass.simpleName}: ${error.message}"
      AppLog.e("recovery", "Recovery scan of ${backup.displayName} failed", error)
    }
  }
}
