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
 * Checks the existing backup in folderName off the main thread with the entered password.
 * On success marks the password as existing, copies it into the confirmation and opens the input dialog.
 * Otherwise reports the "incorrect password" message.
 */
internal suspend fun CoroutineScope.SelectExistingFileAction(
    context: Context,
    folderName: String,
    fileUri: Uri,
    password: MutableState<String>,
    isExecuting: MutableState<Boolean>,
    isExistingPassword: MutableState<Boolean>,
    confirmPassword: MutableState<String>,
    showInputDialog: MutableState<Boolean>,
    logText: MutableState<String>
) {
    // CheckExistingBackup is given the same password state, so the value copied below is
    // whatever it holds after the check.
    val opened = withContext(Dispatchers.IO) {
        CheckExistingBackup(context, fileUri, folderName, password, null).invokeSuspend(Unit) as Boolean
    }

    // Cleared before branching, so the busy state ends whether or not the password opened the
    // file.
    isExecuting.value = false
    
    if (opened) {
        isExistingPassword.value = true
        confirmPassword.value = password.value
        showInputDialog.value = true
    } 
    else
    {
        // The folder's name is formatted into the message, and the log line reads it back from
        // logText.
        val msg = context.getString(R.string.folder_reader_password_incorrect, folderName)
        logText.value = msg
        AppLog.INSTANCE.emit("Select existing: ${logText.value}")
    }
}
