/*
 * Validates the password entered for a backup on the IO dispatcher and stores it on the phone only
 * when the validator returns no failure reason.
 */
package app.backup

import android.content.Context
import androidx.compose.runtime.MutableState
import app.backup2.BackupJob2
import app.backup2.BackupPasswordStore
import app.mount.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackupPasswordSaver(
    backup: BackupJob2,
    context: Context,
    onDone: () -> Unit,
    passwordFlow: MutableState<String>,
    savingFlag: MutableState<Boolean>,
    errorFlow: MutableState<String?>
) {
  val failedReason: String? =
      withContext(Dispatchers.IO) { PasswordValidator(backup, context, passwordFlow, null).invokeSuspend(Unit) as String? }
  // Cleared before branching, so the saving indicator stops whether or not the password was
  // accepted.
  savingFlag.value = false
  if (failedReason != null) {
    AppLog.d("Backup \"${backup.name}\": password not saved: $failedReason")
    errorFlow.value = failedReason
  } else {
    // The stored value is read from passwordFlow at this moment, after validation has finished.
    BackupPasswordStore(context).save(backup.jobId, passwordFlow.value)
    AppLog.d("Backup \"${backup.name}\": password saved on this phone")
    onDone()
  }
}
