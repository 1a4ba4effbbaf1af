package app.backup

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import app.backup2.EmptyLookup
import app.backup2.FoundJob
import app.backup2.VolumeInfo
import app.mount.AppLog
import app.midefen.otgmaster.R

// Reads the selected backup location off the main thread.
// Branches on the lookup result:
//   - FoundJob:   job name and path filled in, password fields cleared, password dialog opened
//   - EmptyLookup.PRIMARY:  "not found" message
//   - EmptyLookup.FALLBACK: message naming the location of the selected file
//   - null: message naming the location of the tree folder
internal suspend fun CoroutineScope.LoadFileAction(
    context: Context,
    fileUri: Uri,
    treeUri: Uri,
    isExecuting: MutableState<Boolean>,
    jobName: MutableState<String>,
    isExistingPassword: MutableState<Boolean>,
    selectedPath: MutableState<String>,
    showPasswordDialog: MutableState<Boolean>,
    encPassword: MutableState<String>,
    setupPassword: MutableState<String>,
    logText: MutableState<String>,
) {
    val lookup = withContext(Dispatchers.IO) {
        FolderReader(context, fileUri, treeUri, null).invokeSuspend(Unit)
    }

    // Cleared once the lookup returns, whatever its result, before any dialog or message state
    // changes.
    isExecuting.value = false

    var message: String? = null
    when (lookup) {
        is FoundJob -> {
            jobName.value = lookup.jobName
            // Both password fields are emptied so the dialog never starts with values from an
            // earlier selection.
            isExistingPassword.value = false
            // The selected path takes the job name from the lookup, not the file URI.
            selectedPath.value = lookup.jobName
            showPasswordDialog.value = true
            encPassword.value = ""
            setupPassword.value = ""
        }
        EmptyLookup.PRIMARY -> {
            message = context.getString(R.string.selected_folder_not_found)
        }
        EmptyLookup.FALLBACK -> {
            // This branch names the location of the selected file, while the null branch names the
            // tree folder.
            message = context.getString(
                R.string.selected_folder_wrong_location,
                VolumeInfo.getDisplayPath(context, fileUri)
            )
        }
        null -> {
            message = context.getString(
                R.string.selected_folder_unreadable,
                VolumeInfo.getDisplayPath(context, treeUri)
            )
        }
    }
    // Only the branches without a job set a message, so a found job leaves logText unchanged.
    if (message != null) {
        AppLog.INSTANCE.emit("Select existing: $message")
        logText.value = message
    }
}
