/*
 * Creates a backup job from UI state in one suspend call. It first rejects identical source and
 * destination URIs, then runs a destination check on the IO dispatcher. Only when both pass does
 * it build and persist the job record and start the job's first run. Any error, from validation or
 * from any step of creation, ends up as text in errorMessage, and creating is reset to false on
 * every path. onCreated fires only when no error message remains.
 */
package app.backup

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.backup2.BackupJob2
import app.backup2.BackupManager
import app.backup2.BackupJobActions
import app.backup2.BackupPasswordStore
import app.backup2.BackupRequest
import app.backup2.Endpoint
import app.backup2.JobStore
import app.backup2.RetentionPolicy
import app.backup2.Schedule
import app.backup2.VolumeInfo
import app.backup2.BackupMode
import app.midefen.otgmaster.R
import app.mount.AppLog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates the chosen source and destination, then builds the [BackupJob2]
 * record from the UI selections, persists it, registers it with
 * [BackupManager], and kicks off the first run.
 */
internal suspend fun CreateBackupJob(
    sourceUri: Uri,
    destinationUri: Uri,
    context: Context,
    onCreated: () -> Unit,
    folderName: String,
    incremental: MutableState<Boolean>,
    password: MutableState<String>,
    backupName: MutableState<String>,
    errorMessage: MutableState<String?>,
    creating: MutableState<Boolean>,
    sourceSelection: MutableState<BackupSelection>,
    destinationSelection: MutableState<BackupSelection>,
    scheduleInterval: MutableState<Int>,
) {
    // A non-null string here means the job must not be created; identical URIs short-circuit
    // without running the destination check.
    val validationError = if (sourceUri == destinationUri) {
        context.getString(R.string.backup_error_same_drive)
    } else {
        withContext(Dispatchers.IO) {
            // The checker's result is cast to String?, and null means the destination passed.
            BackupTargetChecker(context, destinationUri, folderName, incremental, password, null).invokeSuspend(Unit) as String?
        }
    }
    // On a validation error no job is built, and the log line names the trimmed backup name.
    if (validationError != null) {
        AppLog.INSTANCE.emit("Backup \"${backupName.value.trim()}\" not created: $validationError")
        errorMessage.value = validationError
        creating.value = false
        return
    }
    // runCatching turns any exception thrown while building, saving or starting the job into
    // failure, so it does not escape the coroutine.
    val failure = runCatching {
        val trimmed = backupName.value.trim()
        val mode = if (incremental.value) BackupMode.INCREMENTAL else BackupMode.ONE_TIME_COPY
        // The schedule is enabled only for a positive interval, and one-time copies get an
        // all-zero retention policy.
        // Endpoints are labelled with the chosen device's title; a new job has no run history.
        val job = BackupJob2(
            UUID.randomUUID().toString(),
            trimmed,
            mode,
            Endpoint(
                sourceUri.toString(),
                sourceSelection.value.device.title,
                VolumeInfo.getKind(sourceUri),
                VolumeInfo.collectInfo(context, sourceUri, false),
            ),
            Endpoint(
                destinationUri.toString(),
                destinationSelection.value.device.title,
                VolumeInfo.getKind(destinationUri),
                VolumeInfo.collectInfo(context, destinationUri, false),
            ),
            folderName,
            Schedule(scheduleInterval.value, 0, scheduleInterval.value > 0),
            if (incremental.value) RetentionPolicy(3,
                7,
                4,
                12
            ) else RetentionPolicy(0, 0, 0, 0),
            System.currentTimeMillis(),
            null, null, null, null, null, null, null, null, null, null, null, null,
        )
        // Only incremental jobs store a password, keyed by the new job id.
        if (incremental.value) {
            BackupPasswordStore(context).savePassword(job.jobId, password.value)
        }
        // The job is saved to the store before its first run is started with a "first" request and
        // before it is marked due.
        JobStore.helper.getBackupStore(context).saveJob(job)
        BackupManager.start(context, job.jobId, BackupRequest("first"))
        BackupJobActions.markDueJob(job.jobId)
        AppLog.INSTANCE.emit(
            "Backup \"$trimmed\" created: ${VolumeInfo.getDisplayPath(
                context,
                sourceUri
            )} → ${VolumeInfo.getDisplayPath(context, destinationUri)}/$folderName " +
                "(${if (incremental.value) "incremental" else "plain"})"
        )
    }.exceptionOrNull()
    // An exception with a null message falls back to its class's simple name, so an IOException
    // without a message shows "IOException".
    errorMessage.value = failure?.let { it.message ?: it.javaClass.simpleName }
    creating.value = false
    // errorMessage is null here only when failure was null, so this reads back the success of the
    // whole creation.
    if (errorMessage.value == null) onCreated()
}
