package app.backup

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import app.mount.AppLog
import app.midefen.otgmaster.R

/**
 * Checks the existing backup file off the main thread with the given password.
 * On success marks the password as existing, copies the selected path and opens the input dialog.
 * Otherwise reports the "incorrect password" message.
 */
internal suspend fun CoroutineScope.SelectExistingFileAction(
    context: Context,
    encPassword: String,
    fileUri: Uri,
    selectedPath: MutableState<String>,
    isExecuting: MutableState<Boolean>,
    isExistingPassword: MutableState<Boolean>,
    showPasswordDialog: MutableState<String>,
    showInputDialog: MutableState<Boolean>,
    logText: MutableState<String>
) {
    // CheckExistingBackup is given the same selectedPath state, so the value copied below is
    // whatever it holds after the check.
    val opened = withContext(Dispatchers.IO) {
        CheckExistingBackup(context, fileUri, encPassword, selectedPath, null).invokeSuspend(Unit) as Boolean
    }

    // Cleared before branching, so the busy state ends whether or not the password opened the
    // file.
    isExecuting.value = false
    
    if (opened) {
        isExistingPassword.value = true
        showPasswordDialog.value = selectedPath.value
        showInputDialog.value = true
    } 
    else
    {
        // The entered password is formatted into the message, and the log line reads it back from
        // logText.
        val msg = context.getString(R.string.folder_reader_password_incorrect, encPassword)
        logText.value = msg
        AppLog.INSTANCE.emit("Select existing: ${logText.value}")
    }
}
