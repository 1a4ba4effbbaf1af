@file:JvmName("BackupScreensKt")

package app.backup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.PersistableBundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.backup2.BackupJob2
import app.backup2.BackupJobActions
import app.backup2.BackupManager
import app.backup2.BackupMode
import app.backup2.BackupPasswordStore
import app.backup2.BackupScheduler
import app.backup2.BackupScheduler2
import app.backup2.CopyManifests
import app.backup2.Due
import app.backup2.Endpoint
import app.backup2.JobStore
import app.backup2.RunRecord
import app.backup2.RunState
import app.backup2.RunStatus
import app.backup2.VolumeInfo
import app.drive.dropdownField
import app.exfat.recovery.DeletedFile
import app.volume.VolumeUtils
import app.midefen.otgmaster.R
import app.usb.storage.UsbAccessMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The backup screens' shared composables and helpers (the facade the job cards, the dialogs and
 * the Backups screen call). BackupActions.kt in this folder is another version's copy of these
 * screens; the members the program has a place for are carried over here onto this version's
 * model (BackupJob2, NodeHolder, BackupSelection, BackupDevice, BackupJobActions).
 */

/** Schedule intervals in hours, paired with the string resource that labels them. */
@JvmField
val retentionOptions: List<Pair<Int, Int>> = listOf(
    24 to R.string.backup_daily,
    168 to R.string.backup_weekly,
    720 to R.string.backup_monthly,
)

/** The same list under the names other callers read. */
@JvmField
val entries: List<Pair<Int, Int>> = retentionOptions

val items: List<Pair<Int, Int>> = retentionOptions

/**
 * True when a non-OTG endpoint no longer has a persisted URI grant, so the job can't reach it
 * until the user picks the folder again.
 */
fun Context.isPermissionLost(source: Endpoint): Boolean {
    // OTG endpoints are never checked against persisted grants and always count as reachable.
    if (source.kind == "otg") return false
    val granted = contentResolver.persistedUriPermissions
    if (granted.isEmpty()) return true
    // A grant counts only if its URI string equals the stored URI exactly.
    return granted.none { it.uri.toString() == source.uri }
}

fun isChecked(state: MutableState<Boolean>): Boolean = state.value

fun MutableState<Boolean>.setChecked(value: Boolean) {
    this.value = value
}

fun MutableState<Boolean>.setOpen(value: Boolean) {
    this.value = value
}

/**
 * Clears the found backup, the existing flag and the name, and starts over with a fresh generated
 * password in both password fields, hidden.
 */
fun resetDialogState(
    existing: MutableState<Any?>,
    existingFlag: MutableState<Boolean>,
    name: MutableState<String>,
    password: MutableState<String>,
    confirm: MutableState<String>,
    reveal: MutableState<Boolean>,
) {
    // The order matters: confirm copies the password only after the new one is generated.
    existing.value = null
    existingFlag.value = false
    name.value = ""
    password.value = CopyManifests.generateToken()
    confirm.value = password.value
    reveal.setChecked(false)
}

/** Copies a backup password to the clipboard, flagged as sensitive so it isn't previewed. */
fun copyToClipboard(context: Context, password: String) {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val data = ClipData.newPlainText("backup password", password)
    val bundle = PersistableBundle()
    // The same key as ClipDescription.EXTRA_IS_SENSITIVE: Android 13 and later hide the copied
    // text in the system copy preview.
    bundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
    data.description.extras = bundle
    manager.setPrimaryClip(data)
}

/** Test tag of a job's action: "backup_<action>_<job id>". */
fun actionTag(job: BackupJob2, action: String): String = "backup_" + action + "_" + job.jobId

/** Drops the run state of a finished run of [jobId]; an unfinished run stays. */
fun removeRunState(jobId: String) {
    while (true) {
        @Suppress("UNCHECKED_CAST")
        val current = BackupManager.runStatesFlow.value as Map<String, RunState>
        val run = current[jobId] ?: return
        if (!run.finished) return
        if (BackupManager.runStatesFlow.compareAndSet(current, current - jobId)) return
    }
}

/** Closes the progress dialog of [jobId], dropping its run state once the run has finished. */
fun dismissRun(jobId: String) {
    removeRunState(jobId)
    BackupJobActions.clearDueJob(null)
}

private fun Context.displayPath(endpoint: Endpoint, folder: String): String {
    val path = try {
        VolumeInfo.getDisplayPath(this, Uri.parse(endpoint.uri))
    } catch (e: Exception) {
        endpoint.uri
    }
    return if (folder.isEmpty()) path else "$path/$folder"
}

/** Full-width tinted card showing one end of a backup: label, drive and path. */
@Composable
fun EndpointCard(labelRes: Int, containerColor: Color, contentColor: Color, drive: String, path: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(stringResource(labelRes), style = MaterialTheme.typography.labelSmall)
            Text(drive, style = MaterialTheme.typography.bodyMedium)
            // An empty path is left out, leaving only the label and drive.
            if (path.isNotEmpty()) Text(path, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** [EndpointCard] with the colors as their packed values, as the Java callers hold them. */
@Composable
fun pageEntry(labelRes: Int, containerColor: Long, contentColor: Long, drive: String, path: String) {
    EndpointCard(labelRes, Color(containerColor.toULong()), Color(contentColor.toULong()), drive, path)
}

/** The card of the end a backup reads from. */
@Composable
fun showInfoRow(drive: String, path: String) {
    // A surface luminance below 0.5 counts as a dark theme.
    val dark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    EndpointCard(
        R.string.backup_label_from,
        Color(if (dark) 0xFF12375E else 0xFFDCEBFB),
        Color(if (dark) 0xFFBBDEFB else 0xFF0D47A1),
        drive,
        path,
    )
}

/** The card of the end a backup writes to. */
@Composable
fun showSecondaryRow(drive: String, path: String) {
    val dark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    EndpointCard(
        R.string.backup_to,
        Color(if (dark) 0xFF17401F else 0xFFDFF2E1),
        Color(if (dark) 0xFFC8E6C9 else 0xFF1B5E20),
        drive,
        path,
    )
}

/** Source card above destination card for a job. */
@Composable
fun JobRoute(job: BackupJob2) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        showInfoRow(job.source.label, context.displayPath(job.source, ""))
        // The destination path includes the job's folder.
        showSecondaryRow(job.destination.label, context.displayPath(job.destination, job.destinationFolder))
    }
}

/** Restore runs: the backup's folder first, then optionally the place it was restored to. */
@Composable
fun showJobSummary(job: BackupJob2, showSource: Boolean) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        showInfoRow(job.destination.label, context.displayPath(job.destination, job.destinationFolder))
        if (showSource) {
            showSecondaryRow(job.source.label, context.displayPath(job.source, ""))
        }
    }
}

/** Interval dropdown in hours; [allowManual] adds a "manual" entry with value 0. */
@Composable
fun IntervalPicker(hours: Int, id: String, allowManual: Boolean = false, onPick: (Int) -> Unit) {
    // The manual entry, with value 0, goes before the scheduled intervals.
    val options = (if (allowManual) listOf(0 to R.string.backup_manual) else emptyList()) + retentionOptions
    // A value with no entry is shown as its number.
    val labels = options.associate { (value, res) -> value to stringResource(res) }
    // Item tags take the form "<id>_<value>", for example "backup_interval_168".
    Box(Modifier.semantics { contentDescription = id }) {
        dropdownField(
            stringResource(R.string.backup_interval),
            hours,
            options.map { it.first },
            onPick as (Any?) -> Unit,
            null,
            remember(labels) { { value: Any? -> labels[value as Int] ?: value.toString() } },
        )
    }
}

/** Device dropdown plus a button that picks a folder on the chosen device. */
@Composable
fun DevicePicker(
    devices: List<BackupDevice>,
    launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
    pendingPick: MutableState<String?>,
    context: Context,
    title: String,
    key: String,
    choice: BackupSelection,
    onPick: (BackupDevice) -> Unit,
) {
    Text(title, style = MaterialTheme.typography.titleSmall)
    Box(Modifier.semantics { contentDescription = "backup_" + key + "_device" }) {
        dropdownField(
            stringResource(R.string.backup_device),
            choice.device,
            devices,
            onPick as (Any?) -> Unit,
            null,
            remember { { device: Any? -> (device as BackupDevice).title } },
        )
    }
    OutlinedButton(
        onClick = remember(launcher, choice) {
            {
                // The side is recorded before launching, so the shared result callback knows which
                // choice to update.
                pendingPick.value = key
                // The picker opens at the current folder, or at its default when none is chosen.
                launcher.launch(choice.folder)
            }
        },
        modifier = Modifier.fillMaxWidth().semantics { contentDescription = "backup_" + key + "_folder" },
    ) {
        Text(choice.folder?.let { VolumeInfo.getDisplayPath(context, it) } ?: context.getString(R.string.backup_pick_folder))
    }
}

@Composable
fun EncryptionInfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.semantics { contentDescription = "backup_learn_more_close" },
            ) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(R.string.backup_encryption_info_title)) },
        text = { Text(stringResource(R.string.backup_encryption_info_text)) },
    )
}

/** Asks for the password of an encrypted job and stores it once accepted. */
@Composable
fun showPasswordPrompt(job: BackupJob2, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val password = remember { mutableStateOf("") }
    val checking = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Confirm needs a non-empty password and is disabled while a check is running.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // Checks that the password opens the backup (PasswordValidator) before it is saved.
            BackupScreen(scope, password, checking, error, context, onDismiss, job).invoke(currentComposer, 0)
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.backup_enter_password)) },
        text = {
            OutlinedTextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                    error.value = null
                },
                label = { Text(job.name) },
                visualTransformation = PasswordVisualTransformation(),
                isError = error.value != null,
                enabled = !checking.value,
                supportingText = error.value?.let { message -> { Text(message) } },
                singleLine = true,
                modifier = Modifier.semantics { contentDescription = "backup_enter_password_field" },
            )
        },
    )
}

/**
 * The job cards' actions (restore, show password, remove, set password, choose the folder again,
 * run now) and the dialogs they open. A run started with Run now opens its progress dialog.
 */
@Composable
fun rememberJobActions(): NodeHolder {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val store = remember { JobStore.helper.getBackupStore(context) }
    // Shared through NodeHolder, so every Run now button sees the same in-progress job.
    val runningJobId = remember { mutableStateOf<String?>(null) }
    val runError = remember { mutableStateOf<String?>(null) }
    val shownPassword = remember { mutableStateOf<String?>(null) }
    val passwordError = remember { mutableStateOf<String?>(null) }
    val removing = remember { mutableStateOf<BackupJob2?>(null) }
    val restoring = remember { mutableStateOf<BackupJob2?>(null) }
    val settingPassword = remember { mutableStateOf<BackupJob2?>(null) }
    val relocating = remember { mutableStateOf<BackupJob2?>(null) }
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        FolderPickCallback(store, context, restoring, 0).invoke(uri)
    }
    val relocateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        FolderPickCallback(store, context, relocating, 1).invoke(uri)
    }
    val actions = remember {
        NodeHolder(
            { job: BackupJob2 ->
                restoring.value = job
                restoreLauncher.launch(null)
            },
            BackupActionHandler(context, shownPassword, passwordError, 0),
            { job: BackupJob2 -> removing.value = job },
            { job: BackupJob2 -> settingPassword.value = job },
            { job: BackupJob2 ->
                relocating.value = job
                relocateLauncher.launch(null)
            },
            JobStateHandler(runningJobId, scope, context, { BackupJobActions.markDueJob(runningJobId.value) }, runError),
            runningJobId,
        )
    }
    runError.value?.let { message ->
        AlertDialog(
            onDismissRequest = { runError.value = null },
            confirmButton = {
                TextButton(onClick = { runError.value = null }) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.backup_run_failed)) },
            text = { Text(message) },
        )
    }
    passwordError.value?.let { message ->
        AlertDialog(
            onDismissRequest = { passwordError.value = null },
            confirmButton = {
                TextButton(onClick = { passwordError.value = null }) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.backup_password_unavailable)) },
            text = { Text(message) },
        )
    }
    shownPassword.value?.let { password ->
        AlertDialog(
            onDismissRequest = { shownPassword.value = null },
            confirmButton = { BackupContentLambda(context, password, shownPassword, 2).invoke(currentComposer, 0) },
            dismissButton = {
                TextButton(
                    onClick = { shownPassword.value = null },
                    modifier = Modifier.semantics { contentDescription = "backup_password_close" },
                ) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.backup_password_title)) },
            text = { Text(password, Modifier.semantics { contentDescription = "backup_password_shown" }) },
        )
    }
    removing.value?.let { job ->
        AlertDialog(
            onDismissRequest = { removing.value = null },
            confirmButton = { BackupContentLambda(context, job, removing, 3).invoke(currentComposer, 0) },
            dismissButton = {
                TextButton(
                    onClick = { removing.value = null },
                    modifier = Modifier.semantics { contentDescription = "backup_remove_cancel" },
                ) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.backup_remove_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.backup_remove_text))
                    if (job.type == BackupMode.INCREMENTAL) {
                        // Opens the password on top of the remove dialog, which stays open.
                        TextButton(
                            onClick = { actions.onShowPassword.invoke(job) },
                            modifier = Modifier.semantics { contentDescription = "backup_remove_show_password" },
                        ) { Text(stringResource(R.string.backup_show_password)) }
                    }
                }
            },
        )
    }
    settingPassword.value?.let { job ->
        showPasswordPrompt(job) { settingPassword.value = null }
    }
    return actions
}

/** Ids of the given jobs whose source and destination are both reachable; null until checked. */
@Composable
fun rememberActiveDevices(jobs: List<BackupJob2>): Set<String>? {
    val context = LocalContext.current
    // Keyed on jobs, so a different list starts a new check.
    return produceState<Set<String>?>(null, jobs) {
        // The grant lookup goes through the content resolver, so it runs on the IO dispatcher.
        value = withContext(Dispatchers.IO) {
            jobs.filter { !context.isPermissionLost(it.source) && !context.isPermissionLost(it.destination) }
                .mapTo(HashSet()) { it.jobId }
        }
    }.value
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun busyJobIds(): Set<String> = (BackupManager.jobsFlow.collectAsState().value as? Set<String>) ?: emptySet()

@Suppress("UNCHECKED_CAST")
@Composable
private fun runStates(): Map<String, RunState> =
    (BackupManager.runStatesFlow.collectAsState().value as? Map<String, RunState>) ?: emptyMap()

/** One-line state of a job: damaged, running, due or next scheduled run. */
@Composable
fun showBackupStatus(job: BackupJob2, canRun: Boolean?) {
    val context = LocalContext.current
    val busy = busyJobIds()
    val runs = runStates()
    val now = System.currentTimeMillis()
    val style = MaterialTheme.typography.bodySmall
    val tag = "backup_status_" + job.jobId
    // A damaged job shows only its state and reason, whatever its busy or schedule state.
    if (job.corruptedAt != null) {
        Column(modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = tag }) {
            Text(
                stringResource(R.string.backup_status_stopped),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold,
                style = style,
            )
            job.corruptedReason?.let { reason ->
                Text(reason, color = MaterialTheme.colorScheme.error, style = style)
            }
        }
        return
    }
    val jobId = job.jobId
    val run = runs[jobId]
    if (busy.contains(jobId)) {
        // A running job shows its phase; a waiting one the stopping text until the worker ends.
        Text(
            run?.phase ?: stringResource(R.string.backup_status_stopping),
            modifier = Modifier.semantics { contentDescription = tag },
            style = style,
        )
        return
    }
    val schedule = job.schedule
    // A manual job (no interval) has no next-run line.
    if (schedule.isManual()) return
    if (job.isDue(now)) {
        // The condition wording is used only when canRun is explicitly false. A null canRun gets
        // the plain due text.
        val text = if (canRun == false) {
            stringResource(R.string.backup_status_due_when, BackupScheduler2.describeDisconnected(context, job))
        } else {
            stringResource(R.string.backup_status_due)
        }
        Text(text, modifier = Modifier.semantics { contentDescription = tag }, style = style)
        return
    }
    // A delayed start wins. Otherwise the next run is the later of the snooze end and the last
    // success plus the interval.
    val nextRun: Long = job.delayedStartAt ?: maxOf(
        job.snoozedUntil ?: 0L,
        (job.lastSuccessAt ?: job.createdAt) + schedule.intervalHours * 3600000L,
    )
    val zone = TimeZone.getDefault()
    val locale = Locale.getDefault()
    val calendar = Calendar.getInstance(zone)
    calendar.timeInMillis = now
    val today = CopyManifests.yearDayKey(zone, now)
    // Tomorrow is one calendar day later in the same zone, not 24 hours.
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    val tomorrow = CopyManifests.yearDayKey(zone, calendar.timeInMillis)
    val timeFormat: DateFormat = SimpleDateFormat("h:mm a", locale)
    timeFormat.timeZone = zone
    val time = timeFormat.format(Date(nextRun))
    val whenText = when (CopyManifests.yearDayKey(zone, nextRun)) {
        today -> "Today at $time"
        tomorrow -> "Tomorrow at $time"
        else -> {
            val dateFormat: DateFormat = SimpleDateFormat("EEE, MMM d", locale)
            dateFormat.timeZone = zone
            dateFormat.format(Date(nextRun)) + " at " + time
        }
    }
    Text(
        stringResource(R.string.backup_status_next, whenText),
        modifier = Modifier.semantics { contentDescription = tag },
        style = style,
    )
}

/**
 * "Browse" button of an encrypted job (its card and its snapshot runs): mounts the job's backup
 * read-only (BackupMounter), so that its snapshots are browsed through the documents provider. It
 * shows a spinner while the backup mounts, and a dialog when it can't be mounted.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun showJobActionButton(job: BackupJob2, actions: NodeHolder) {
    if (job.type != BackupMode.INCREMENTAL) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The job's id while its backup mounts.
    val mounting = remember { mutableStateOf<String?>(null) }
    val problem = remember { mutableStateOf<String?>(null) }
    OutlinedButton(
        onClick = {
            mounting.value = job.jobId
            scope.launch { BackupMounter(mounting, context, job, {}, problem) }
        },
        modifier = Modifier.semantics(properties = SemanticsLabelSetter(job, 2) as (SemanticsPropertyReceiver) -> Unit),
        enabled = mounting.value == null,
    ) {
        if (mounting.value != null) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp).semantics(properties = SemanticsLabelSetter(job, 5) as (SemanticsPropertyReceiver) -> Unit),
                strokeWidth = 2.dp,
            )
        } else {
            Text(stringResource(R.string.browse))
        }
    }
    problem.value?.let { message ->
        AlertDialog(
            onDismissRequest = { problem.value = null },
            confirmButton = {
                TextButton(onClick = { problem.value = null }) { Text(stringResource(android.R.string.ok)) }
            },
            text = { SettingsSection(message, 0).invoke(currentComposer, 0) },
        )
    }
}

/**
 * The main screen's backups chip that opens a backup folder picked with the system folder picker
 * (BackupFolderPickedHandler) and mounts it read-only; a folder that no job backs up into asks
 * for its password first (BackupDialogContent, with BackupScreenContent as its button).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OpenBackupChip() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // True while the picked folder is read; then the folder whose password is asked for.
    val opening = remember { mutableStateOf(false) }
    val askPassword = remember { mutableStateOf<Uri?>(null) }
    val checking = remember { mutableStateOf(false) }
    val wrong = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val onMessage = remember { { text: String -> message.value = text } }
    val picked = remember { BackupFolderPickedHandler(scope, context, opening, onMessage, wrong, askPassword) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri -> picked.invoke(uri) }
    OutlinedButton(
        onClick = { launcher.launch(null) },
        modifier = Modifier.semantics(properties = SemanticsDispatcher(2) as (SemanticsPropertyReceiver) -> Unit),
        enabled = !opening.value,
        contentPadding = PaddingValues(10.dp, 8.dp, 10.dp, 8.dp),
    ) { CountLabelContent(opening, 1).invoke(this, currentComposer, 0) }
    askPassword.value?.let { uri ->
        val password = remember(uri) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { askPassword.value = null },
            confirmButton = {
                BackupScreenContent(scope, checking, password, askPassword, wrong, context, uri, onMessage).invoke(currentComposer, 0)
            },
            dismissButton = {
                TextButton(onClick = { askPassword.value = null }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.backup_enter_password)) },
            text = { BackupDialogContent(context, uri, password, wrong, checking).invoke(currentComposer, 0) },
        )
    }
    message.value?.let { text ->
        AlertDialog(
            onDismissRequest = { message.value = null },
            confirmButton = {
                TextButton(onClick = { message.value = null }) { Text(stringResource(android.R.string.ok)) }
            },
            text = { Text(text) },
        )
    }
}

/** Warnings, buttons and the "more" menu for one job. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JobActionsRow(job: BackupJob2, actions: NodeHolder, labelRes: Int = R.string.backup_row_actions) {
    val context = LocalContext.current
    val jobId = job.jobId
    val running = busyJobIds().contains(jobId)
    val incremental = job.type == BackupMode.INCREMENTAL
    // Read only as a remember key, so the missing-password check reruns when a password changes.
    val passwordVersion = BackupPasswordStore.passwordVersion.collectAsState().value
    val passwordMissing = remember(jobId, incremental, passwordVersion) {
        incremental && BackupPasswordStore(context).getPassword(jobId) == null
    }
    val permissionLost = remember(job) {
        context.isPermissionLost(job.source) || context.isPermissionLost(job.destination)
    }
    if (passwordMissing) {
        Text(
            stringResource(R.string.backup_error_no_password),
            modifier = Modifier.semantics { contentDescription = actionTag(job, "password_missing") },
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    if (permissionLost) {
        Text(
            stringResource(R.string.backup_info_permission_lost),
            modifier = Modifier.semantics { contentDescription = actionTag(job, "folder_lost") },
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    val verifyLabel = stringResource(R.string.backup_check)
    val restoreLabel = stringResource(R.string.backup_restore)
    val passwordLabel = stringResource(R.string.backup_show_password)
    val removeLabel = stringResource(if (job.schedule.isManual()) R.string.backup_remove_job else R.string.backup_delete)
    // Verify, restore and remove are hidden while the job runs; show password stays.
    val menu = remember(job, running, incremental, verifyLabel, restoreLabel, passwordLabel, removeLabel) {
        buildList {
            if (!running) {
                add(MenuItem(actionTag(job, "verify"), verifyLabel, null, AppStartupTask(context, job, 0)))
                if (incremental) add(MenuItem(actionTag(job, "restore"), restoreLabel, null, JobActionRunner(actions, job, 0)))
            }
            if (incremental) add(MenuItem(actionTag(job, "show_password"), passwordLabel, null, JobActionRunner(actions, job, 1)))
            if (!running) add(MenuItem(actionTag(job, "remove"), removeLabel, null, JobActionRunner(actions, job, 2)))
        }
    }
    val content = BackupActions.jobRowContent(job, running, passwordMissing, actions, permissionLost, context, menu)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(stringResource(labelRes), style = MaterialTheme.typography.labelSmall)
        content.invoke(this, currentComposer, 0)
    }
}

/** Lists the backup jobs that touch the drive [driveId]. */
@Composable
fun DriveBackupsDialog(driveId: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val store = remember { JobStore.helper.getBackupStore(context) }
    @Suppress("UNCHECKED_CAST")
    val all = store.jobs.collectAsState().value as List<BackupJob2>
    val jobs = all.filter { VolumeInfo.getVolumeId(Uri.parse(it.destination.uri)) == driveId || VolumeInfo.getVolumeId(Uri.parse(it.source.uri)) == driveId }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(R.string.backup_drive_jobs)) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                jobs.forEach { job ->
                    JobRoute(job)
                    showBackupStatus(job, null)
                }
            }
        },
    )
}

/** Result of a finished run; hiding it drops the run state. */
@Composable
fun showJobForId(jobId: String, onHide: () -> Unit) {
    val run = runStates()[jobId]
    if (run == null || !run.finished) return
    val context = LocalContext.current
    // A run stopped with Stop is not failed; its record says it was cancelled. One that waits for
    // the low-space OK has not succeeded either: its message says what waits.
    val status = remember(run) { (JobStore.helper.getBackupStore(context).loadRecords(jobId).lastOrNull() as RunRecord?)?.status }
    val stopped = status == RunStatus.CANCELLED
    AlertDialog(
        onDismissRequest = {
            dismissRun(jobId)
            onHide()
        },
        confirmButton = {
            TextButton(onClick = {
                dismissRun(jobId)
                onHide()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(if (stopped) R.string.backup_stopped_title else R.string.backup_finished_title)) },
        text = {
            Column {
                if (status != RunStatus.NEEDS_CONFIRMATION) {
                    Text(stringResource(if (stopped) R.string.backup_finished_stopped else if (run.failed) R.string.backup_finished_errors else R.string.backup_finished_ok))
                }
                run.message?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        },
    )
}

/** The progress of the job whose progress dialog is open. */
@Composable
private fun ProgressDialog(jobId: String, onHide: () -> Unit) {
    val run = runStates()[jobId]
    if (run != null && run.finished) {
        showJobForId(jobId, {})
        return
    }
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = {
                    BackupJobActions.clearDueJob(null)
                    onHide()
                },
                modifier = Modifier.semantics { contentDescription = "backup_progress_hide" },
            ) { Text(stringResource(R.string.backup_hide)) }
        },
        dismissButton = {
            TextButton(
                onClick = { BackupJobAction(jobId, 1).invoke() },
                modifier = Modifier.semantics { contentDescription = "backup_progress_cancel" },
            ) { Text(stringResource(R.string.backup_stop)) }
        },
        title = {
            Text(run?.title ?: "", modifier = Modifier.semantics { contentDescription = "backup_progress_title" })
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (run == null || run.waiting) {
                    Text(stringResource(R.string.backup_status_due), modifier = Modifier.semantics { contentDescription = "backup_progress_waiting" })
                } else {
                    Text(run.phase ?: "", modifier = Modifier.semantics { contentDescription = "backup_progress_phase" })
                }
                val fraction = run?.fraction
                if (fraction != null) {
                    LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
                } else {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        },
    )
}

/** Offers to recreate the damaged backup of [jobId]. */
@Composable
private fun RecreateDialog(jobId: String) {
    val context = LocalContext.current
    val store = remember { JobStore.helper.getBackupStore(context) }
    @Suppress("UNCHECKED_CAST")
    val job = (store.jobs.collectAsState().value as List<BackupJob2>).find { it.jobId == jobId }
    if (job == null) return
    AlertDialog(
        onDismissRequest = { BackupJobActions.markCorruptJob(null) },
        confirmButton = {
            TextButton(
                onClick = { AppStartupTask(context, job, 1).invoke() },
                modifier = Modifier.semantics { contentDescription = "backup_recreate_confirm" },
            ) { Text(stringResource(R.string.backup_recreate)) }
        },
        dismissButton = {
            TextButton(
                onClick = { BackupJobActions.markCorruptJob(null) },
                modifier = Modifier.semantics { contentDescription = "backup_recreate_not_now" },
            ) { Text(stringResource(R.string.backup_due_not_now)) }
        },
        title = {
            Text(
                stringResource(R.string.backup_corrupted_title, job.name),
                modifier = Modifier.semantics { contentDescription = "backup_corrupted_title" },
            )
        },
        text = { Text(stringResource(R.string.backup_corrupted_text)) },
    )
}

/** The due-backups prompt: Start, Later (in 5 to 30 minutes) or Not now. */
@Composable
private fun DueDialog(due: Due) {
    val context = LocalContext.current
    val store = remember { JobStore.helper.getBackupStore(context) }
    @Suppress("UNCHECKED_CAST")
    val all = store.jobs.collectAsState().value as List<BackupJob2>
    val jobs = ArrayList(all.filter { it.jobId in due.jobIds })
    val reachable = remember(jobs) { jobs.filter { BackupScheduler2.areDrivesAvailable(context, it) }.mapTo(HashSet()) { it.jobId } }
    // True when every encrypted job among them has its password saved.
    val passwordsSaved = remember(jobs) {
        val passwords = BackupPasswordStore(context)
        mutableStateOf(jobs.none { it.type == BackupMode.INCREMENTAL && passwords.getPassword(it.jobId) == null })
    }
    var later by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { BackupJobActions.corruptJobs.value = null },
        confirmButton = {
            TextButton(
                onClick = { FormatVolumeCoroutine(jobs, context, 0).invoke() },
                enabled = jobs.isNotEmpty(),
                modifier = Modifier.semantics { contentDescription = "backup_due_start" },
            ) { Text(stringResource(R.string.backup_due_start)) }
        },
        dismissButton = {
            Row {
                Box {
                    TextButton(
                        onClick = { later = true },
                        modifier = Modifier.semantics { contentDescription = "backup_due_later" },
                    ) { Text(stringResource(R.string.backup_due_later)) }
                    // Later offers the delays of BackupScheduler.intervalOptions, in minutes.
                    DropdownMenu(expanded = later, onDismissRequest = { later = false }) {
                        BackupScheduler.intervalOptions.forEach { option ->
                            val minutes = option as Int
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.backup_due_later_minutes, minutes)) },
                                onClick = { ScheduleBackupsAction(jobs, context, minutes).invoke() },
                                modifier = Modifier.semantics(properties = BackupLaterSemantics(minutes) as (SemanticsPropertyReceiver) -> Unit),
                            )
                        }
                    }
                }
                TextButton(
                    onClick = { FormatVolumeCoroutine(jobs, context, 1).invoke() },
                    modifier = Modifier.semantics { contentDescription = "backup_due_not_now" },
                ) { Text(stringResource(R.string.backup_due_not_now)) }
            }
        },
        title = {
            Text(
                stringResource(R.string.backup_due_title, due.driveName),
                modifier = Modifier.semantics { contentDescription = "backup_due_title" },
            )
        },
        text = {
            if (jobs.isEmpty()) {
                Text(stringResource(R.string.backup_due_none), modifier = Modifier.semantics { contentDescription = "backup_due_none" })
            } else {
                val body = BackupDialogContent(jobs, reachable, context, passwordsSaved, ArrayList<Any>())
                body.invoke(currentComposer, 0)
            }
        },
    )
}

/**
 * Dialog that creates a backup job onto the drive [driveId] (or, with "select existing", adopts a
 * backup folder already on it). The form is BackupScreen2, the create button
 * BackupSettingsContent; both work on the states made here.
 */
@Composable
fun NewBackupDialog(
    driveId: String,
    driveTitle: String,
    titleRes: Int = R.string.backup_new_title,
    scheduled: Boolean = true,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val devices = remember {
        mutableStateOf<List<BackupDevice>>(VolumeUtils.buildVolumeOptions(context).filter { it.driveId != null })
    }
    val minuteTick = remember { mutableStateOf(System.currentTimeMillis() / 60_000L) }
    LaunchedEffect(Unit) { BackupListRefresher(context, devices, minuteTick) }
    // A drive missing from the device list gets an entry built from driveId and driveTitle.
    val device = devices.value.find { it.driveId == driveId } ?: BackupDevice(driveId, driveTitle, false)
    val sourceState = remember { mutableStateOf(BackupSelection(devices.value.firstOrNull() ?: device, null)) }
    val targetState = remember { mutableStateOf(BackupSelection(device, null)) }
    // The folder name of a backup found at the destination ("select existing"), or null.
    val existing = remember { mutableStateOf<String?>(null) }
    // True once the password of that backup was checked.
    val existingChecked = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    // The generated password fills both fields, so the match check passes unless one is edited.
    val password = remember { mutableStateOf(CopyManifests.generateToken()) }
    val confirm = remember { mutableStateOf(password.value) }
    // The user confirms having kept the password before an encrypted backup is created.
    val passwordKept = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val encrypt = remember { mutableStateOf(true) }
    val showEncryptionInfo = remember { mutableStateOf(false) }
    val showScheduleInfo = remember { mutableStateOf(false) }
    val intervalHours = remember { mutableStateOf(24) }
    val showCopyInfo = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val pendingPick = remember { mutableStateOf<String?>(null) }
    val locationHandler = remember(devices.value) {
        FolderPickHandler(
            devices.value, context, pendingPick, sourceState, name, targetState,
            existing, existingChecked, password, confirm, passwordKept,
        )
    }
    val locationLauncher = rememberLauncherForActivityResult(ExternalOpenContract()) { uri -> locationHandler.invoke(uri) }
    val existingHandler = remember {
        FolderPickHandler(
            scope, targetState, message, loading, context, name, existingChecked, existing,
            encrypt, password, confirm,
        )
    }
    val existingLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        existingHandler.invoke(uri)
    }
    val form = BackupScreen2(
        existingLauncher, scheduled, scope, context, sourceState, devices.value, locationLauncher,
        pendingPick, targetState, existing, existingChecked, name, password, confirm, passwordKept,
        loading, encrypt, showEncryptionInfo, showScheduleInfo, intervalHours, showCopyInfo, message,
    )
    val createButton = BackupSettingsContent(
        scope, context, onDismiss, loading, sourceState, targetState, name, existing, existingChecked,
        encrypt, password, confirm, passwordKept, message, intervalHours,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { createButton.invoke(currentComposer, 0) },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(titleRes)) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                form.invoke(currentComposer, 0)
            }
        },
    )
    if (showCopyInfo.value) {
        AlertDialog(
            onDismissRequest = { showCopyInfo.setOpen(false) },
            confirmButton = {
                TextButton(
                    onClick = { showCopyInfo.setOpen(false) },
                    modifier = Modifier.semantics { contentDescription = "backup_password_info_close" },
                ) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.backup_copy_info_title)) },
            text = { Text(stringResource(R.string.backup_copy_info_text)) },
        )
    }
    if (showScheduleInfo.value) {
        AlertDialog(
            onDismissRequest = { showScheduleInfo.setOpen(false) },
            confirmButton = {
                TextButton(
                    onClick = { showScheduleInfo.setOpen(false) },
                    modifier = Modifier.semantics { contentDescription = "backup_reminders_info_close" },
                ) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.backup_schedule_info_title)) },
            text = {
                Text(stringResource(if (scheduled) R.string.backup_schedule_info_text else R.string.backup_manual_info_text))
            },
        )
    }
    if (showEncryptionInfo.value) {
        EncryptionInfoDialog(onDismiss = { showEncryptionInfo.setOpen(false) })
    }
}

/** Shows whichever backup dialog is requested: the due prompt, a run's progress, a damaged backup. */
@Composable
fun BackupDialogsHost(onHide: () -> Unit = {}) {
    val due = BackupJobActions.corruptJobs.collectAsState().value
    val progressJobId = BackupJobActions.progressJobId.collectAsState().value
    val corruptJobId = BackupJobActions.corruptJobId.collectAsState().value
    (due as? Due)?.let { DueDialog(it) }
    (progressJobId as? String)?.let { ProgressDialog(it, onHide) }
    // The recreate offer waits until the progress dialog is closed, so the two never stack.
    if (progressJobId == null) {
        (corruptJobId as? String)?.let { RecreateDialog(it) }
    }
}

/** Menu of due jobs that wait on a drive or a previous error, behind a badge with their count. */
@Composable
fun showReadyJobs() {
    val context = LocalContext.current
    val store = remember { JobStore.helper.getBackupStore(context) }
    @Suppress("UNCHECKED_CAST")
    val jobs = store.jobs.collectAsState().value as List<BackupJob2>
    val busy = busyJobIds()
    // The clock ticks once a minute, so due jobs appear in the menu even when nothing else changes.
    val now by produceState(System.currentTimeMillis()) {
        while (true) {
            delay(60_000L)
            value = System.currentTimeMillis()
        }
    }
    val ready = remember(jobs, busy, now) {
        jobs.filter { job -> job.isDue(now) && !busy.contains(job.jobId) }
    }
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier) {
        IconButton(onClick = { expanded = true }) {
            BadgedBox(badge = {
                if (ready.isNotEmpty()) Badge { Text(ready.size.toString()) }
            }) {
                Icon(Icons.Default.Notifications, contentDescription = null)
            }
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            ready.forEach { job ->
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(job.name)
                            showBackupStatus(job, null)
                        }
                    },
                    onClick = { expanded = false },
                )
            }
        }
    }
}

/**
 * The fixed pieces of content (labels and icons) the Java holders of cached composable lambdas
 * draw, by piece number (see BackupDialogs). Piece 0 draws nothing.
 */
@Composable
fun BackupPiece(piece: Int) {
    when (piece) {
        BackupDialogs.OK -> Text(stringResource(android.R.string.ok))
        BackupDialogs.CLOSE -> Text(stringResource(R.string.close))
        BackupDialogs.CANCEL -> Text(stringResource(R.string.cancel))
        BackupDialogs.BROWSE -> Text(stringResource(R.string.browse))
        BackupDialogs.MORE_ICON -> Icon(Icons.Filled.MoreVert, contentDescription = null)
        BackupDialogs.BACK_ICON -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        BackupDialogs.SCHEDULES -> Text(stringResource(R.string.backups_open_schedules))
        BackupDialogs.HISTORY -> Text(stringResource(R.string.backups_open_history))
        BackupDialogs.SWAP_ICON -> Icon(Icons.Filled.SwapVert, contentDescription = null)
        BackupDialogs.FOLDER_NAME -> Text(stringResource(R.string.backup_folder_name))
        BackupDialogs.FOLDER_OPTIONAL -> Text(stringResource(R.string.backup_folder_optional))
        BackupDialogs.NEW_BACKUP -> Text(stringResource(R.string.backup_new_title))
        BackupDialogs.TYPE_COPY -> Text(stringResource(R.string.backup_type_copy))
        BackupDialogs.TYPE_INCREMENTAL -> Text(stringResource(R.string.backup_type_incremental))
        BackupDialogs.INFO_ICON -> Icon(Icons.Filled.Info, contentDescription = null)
        BackupDialogs.CHECK -> Text(stringResource(R.string.backup_check_existing))
        BackupDialogs.ENTER_PASSWORD -> Text(stringResource(R.string.backup_enter_password))
        BackupDialogs.PICK_FOLDER -> Text(stringResource(R.string.backup_pick_folder))
        BackupDialogs.LIST_EMPTY -> Text(stringResource(R.string.backup_list_empty), modifier = Modifier.padding(16.dp))
        BackupDialogs.CLOSE_ICON -> Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
        BackupDialogs.STOP -> Text(stringResource(R.string.backup_stop))
        BackupDialogs.FORMAT -> Text(stringResource(R.string.format))
        BackupDialogs.CREATE_BACKUP -> Text(stringResource(R.string.backup_create))
        BackupDialogs.SAVE -> Text(stringResource(R.string.backup_save))
        BackupDialogs.ERASE_LABEL -> Text(stringResource(R.string.erase_confirm_label))
        BackupDialogs.CREATE_KEYFILE -> Text(stringResource(R.string.encrypt_create_keyfile))
        BackupDialogs.CLEAR_ICON -> Icon(Icons.Filled.Clear, contentDescription = null)
        BackupDialogs.PIM -> Text(stringResource(R.string.encrypt_pim))
        BackupDialogs.PIM_CONFIRM -> Text(stringResource(R.string.encrypt_pim_confirm))
        BackupDialogs.ENCRYPT -> Text(stringResource(R.string.encrypt_drive))
        BackupDialogs.RUN_NOW -> Text(stringResource(R.string.backup_run_now))
        BackupDialogs.SELECT_ALL -> Text(stringResource(R.string.recover_select_all))
        BackupDialogs.SELECT_NONE -> Text(stringResource(R.string.recover_select_none))
        else -> {}
    }
}

/** The recovery list's file-type filters, each with the number of files it keeps. */
@Composable
fun FilterChips(files: List<DeletedFile>, filterState: MutableState<PathFilter>) {
    PathFilter.entries.forEach { filter ->
        val count = files.count { filter.matches(it.path) }
        FilterChip(
            selected = filterState.value == filter,
            onClick = { filterState.value = filter },
            label = { ListItemContent(filter, count, 2).invoke(currentComposer, 0) },
        )
    }
}

/** The names of the given jobs, one chip each. */
@Composable
fun JobChips(jobs: List<BackupJob2>) {
    jobs.forEach { job ->
        AssistChip(onClick = {}, label = { Text(job.name) })
    }
}

/** The settings panel's USB access choices; picking one passes it to [onChange]. */
@Composable
fun UsbAccessOptions(onChange: (UsbAccessMode) -> Unit, current: UsbAccessMode) {
    Column {
        UsbAccessMode.entries.forEach { mode ->
            // The same labels as the row's subtitle, by ordinal.
            val label = when (mode.ordinal) {
                0 -> stringResource(2131690065)
                1 -> stringResource(2131690063)
                else -> stringResource(2131690068)
            }
            OptionRow(label, "usb_access_" + mode.name.lowercase(Locale.ROOT), mode == current) { onChange(mode) }
        }
    }
}

@Composable
private fun OptionRow(label: String, tag: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).semantics { contentDescription = tag },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Label of the feedback form's send button. */
@Composable
fun FeedbackSendLabel() {
    Text(stringResource(R.string.feedback_send))
}
