/*
 * Provides the Compose screens and helpers for backup jobs: creating a job, listing the jobs on a
 * drive, each job's status line and action buttons, and the dialogs for run summaries, finished
 * runs, stopped jobs and passwords. Job data is read from JobStore's jobs flow, and run state
 * comes from BackupRunner's busyJobIds and runs flows. Which global dialog is open is held in
 * BackupDialogs flows, which BackupDialogsHost collects and renders. rememberJobActions builds one
 * SourceAction whose callbacks only set local MutableState, and that state opens the matching
 * dialog on the next recomposition, so JobActionsRow and RunNowButton must receive the instance
 * created by the composable that also hosts those dialogs. Reachability means an endpoint URI
 * appears among the app's persisted URI grants; rememberActiveDevices and RunNowButton run that
 * check on the IO dispatcher.
 */
package app.backup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.PersistableBundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.midefen.otgmaster.R
import app.backup2.BackupConditions
import app.backup2.BackupDialogs
import app.backup2.BackupHelpers
import app.backup2.BackupJob2
import app.backup2.BackupMode
import app.backup2.BackupPasswordStore
import app.backup2.BackupRunner
import app.drive.DriveUtils
import app.backup2.Endpoint
import app.backup2.JobStore
import app.backup2.RunSummary
import app.ui.DropdownField
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Schedule intervals in hours, paired with the string resource that labels them. */
@JvmField
val scheduleIntervals: List<Pair<Int, Int>> = listOf(
    24 to 2131689528,
    168 to 2131689617,
    720 to 2131689567,
)

/**
 * True when a non-OTG endpoint no longer has a persisted URI grant,
 * so the job can't reach it until the user picks the folder again.
 */
fun Context.isPermissionLost(source: Endpoint): Boolean {
    // OTG endpoints are never reported as lost, whatever the grant list holds.
    if (source.kind == "otg") return false
    // The platform lists the tree URIs whose access the app has persisted. Matching is by exact
    // string equality with the endpoint URI, so a stored URI that is written differently from the
    // grant counts as lost.
    val granted = contentResolver.persistedUriPermissions
    // With no grants at all, nothing can match, so the check ends early. Example: grants [A] and
    // source uri B gives none == true, so the grant is lost; source uri A gives false, so it is
    // still held.
    if (granted.isEmpty()) return true
    return granted.none { it.uri.toString() == source.uri }
}

/** Jobs whose destination or source lives on [driveId]. */
fun jobsForDrive(driveId: String, all: List<BackupJob2>): ArrayList<BackupJob2> =
    all.filterTo(ArrayList()) { job ->
        DriveUtils.driveOf(Uri.parse(job.destination.uri)) == driveId ||
            DriveUtils.driveOf(Uri.parse(job.source.uri)) == driveId
    }

/**
 * Builds the [SourceAction] shared by the job cards and hosts the
 * dialogs those actions open (run errors, password display, removal
 * confirmation and password entry).
 */
@Composable
fun rememberJobActions(onStartSummary: () -> Unit): SourceAction {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the id of the job whose run-now coroutine is in flight, or null. It is handed to
    // SourceAction so that RunNowButton can show a spinner for that job and disable every other
    // Run now button while it is set.
    val runningJobId = remember { mutableStateOf<String?>(null) }
    val runError = remember { mutableStateOf<String?>(null) }
    val store = remember { JobStore.helper(context) }
    // Each nullable state below opens its own dialog further down while it is non-null. Setting it
    // back to null closes that dialog.
    val shownPassword = remember { mutableStateOf<String?>(null) }
    val removing = remember { mutableStateOf<BackupJob2?>(null) }
    // restoring and relocating carry the job across the folder picker, because the launcher
    // callback only receives the picked URI.
    val restoring = remember { mutableStateOf<BackupJob2?>(null) }
    val settingPassword = remember { mutableStateOf<BackupJob2?>(null) }
    val relocating = remember { mutableStateOf<BackupJob2?>(null) }
    val passwordError = remember { mutableStateOf<String?>(null) }
    // The job is cleared before acting, so a later pick cannot reuse a stale job. A cancelled
    // picker gives a null uri and only clears the state.
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        val job = restoring.value
        restoring.value = null
        if (uri != null && job != null) store.restore(context, job, uri)
    }
    // Works the same way as the restore launcher, but hands the picked tree to store.relocate.
    val relocateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        val job = relocating.value
        relocating.value = null
        if (uri != null && job != null) store.relocate(context, job, uri)
    }
    // remember has no keys, so the SourceAction is created once per composition of this function.
    // The lambdas capture the state holders rather than their values, so they always read the
    // current values. The onStartSummary seen here is the one from the first composition; a
    // different lambda passed on a later recomposition is not picked up.
    val actions = remember {
        // The lambdas are passed by position, so their order must match SourceAction's
        // constructor.
        SourceAction(
            { job: BackupJob2 ->
                restoring.value = job
                // A null input opens the tree picker with no initial folder.
                restoreLauncher.launch(null)
            },
            { job: BackupJob2 ->
                val password = BackupPasswordStore(context).passwordFor(job.jobId)
                if (password != null) {
                    shownPassword.value = password
                } else {
                    passwordError.value = context.getString(R.string.backup_password_missing)
                }
            },
            { job: BackupJob2 -> removing.value = job },
            { job: BackupJob2 -> settingPassword.value = job },
            { job: BackupJob2 ->
                relocating.value = job
                relocateLauncher.launch(null)
            },
            { job: BackupJob2 ->
                runningJobId.value = job.jobId
                scope.launch {
                    try {
                        // onStartSummary runs only if start returns without throwing. Any
                        // Exception is turned into the run-failed dialog.
                        BackupRunner.start(context, job)
                        onStartSummary()
                    } catch (e: Exception) {
                        // Exceptions without a message fall back to toString, which still names
                        // the exception class.
                        runError.value = e.message ?: e.toString()
                    } finally {
                        // Cleared on success and on failure alike, so the Run now buttons always
                        // become usable again.
                        runningJobId.value = null
                    }
                }
            },
            runningJobId,
        )
    }
    // The dialogs below are emitted only while their state is non-null; each button and dismissal
    // sets that state back to null.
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
    // Copy puts the password on the clipboard and then closes the dialog; Cancel closes it without
    // copying.
    shownPassword.value?.let { password ->
        AlertDialog(
            onDismissRequest = { shownPassword.value = null },
            confirmButton = {
                TextButton(onClick = {
                    copyPassword(context, password)
                    shownPassword.value = null
                }) { Text(stringResource(android.R.string.copy)) }
            },
            dismissButton = {
                TextButton(onClick = { shownPassword.value = null }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.backup_password_title)) },
            text = { Text(password) },
        )
    }
    // For incremental jobs, the removal dialog offers a link to the job's password before it is
    // deleted.
    removing.value?.let { job ->
        val incremental = job.mode == BackupMode.INCREMENTAL
        AlertDialog(
            onDismissRequest = { removing.value = null },
            confirmButton = {
                TextButton(onClick = {
                    JobStore.helper(context).remove(job)
                    removing.value = null
                }) { Text(stringResource(R.string.backup_remove)) }
            },
            dismissButton = {
                TextButton(onClick = { removing.value = null }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.backup_remove_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.backup_remove_text))
                    if (incremental) {
                        // This goes through the same show-password action, so a missing password
                        // opens the error dialog. The removal dialog stays open underneath because
                        // removing is not cleared.
                        TextButton(onClick = { actions.onShowPassword(job) }) {
                            Text(stringResource(2131689593))
                        }
                    }
                }
            },
        )
    }
    // PasswordDialog keeps its own input state. Both Cancel and an accepted password call
    // onDismiss, which clears settingPassword.
    settingPassword.value?.let { job ->
        PasswordDialog(job, onDismiss = { settingPassword.value = null })
    }
    // Returns the same remembered SourceAction on every recomposition.
    return actions
}

/** Ids of the given jobs whose source and destination are both reachable; null until checked. */
@Composable
fun rememberActiveDevices(jobs: List<BackupJob2>): Set<String>? {
    val context = LocalContext.current
    // While no check has finished yet the value is null, meaning unknown. When jobs changes (by
    // equals), the check restarts and the previous set stays visible until the new one is ready.
    return produceState<Set<String>?>(null, jobs) {
        value = withContext(Dispatchers.IO) {
            // A job counts as reachable only when both endpoints pass the grant check. Example:
            // source granted and destination lost leaves the id out.
            jobs.filter { !context.isPermissionLost(it.source) && !context.isPermissionLost(it.destination) }
                .mapTo(HashSet()) { it.jobId }
        }
    }.value
}

/** Explains why the job with [jobId] was stopped; closes itself once the job is no longer stopped. */
@Composable
fun StoppedJobDialog(jobId: String) {
    val context = LocalContext.current
    val store = remember { JobStore.helper(context) }
    // The job is looked up by id from the live store flow, so the dialog recomposes when the job
    // changes or is removed.
    val job = store.jobs.collectAsState().value.find { it.jobId == jobId }
    // Once the job is gone or no longer stopped, closing is requested through BackupDialogs. The
    // request runs inside LaunchedEffect, so the flow is not changed during composition. Nothing
    // is drawn in the meantime.
    if (job == null || job.stoppedAt == null) {
        LaunchedEffect(jobId) { BackupDialogs.showStopped(null) }
        return
    }
    // Retry stays disabled while the check is pending (null) and whenever either endpoint has lost
    // its grant.
    val reachable = rememberActiveDevices(listOf(job))
    AlertDialog(
        onDismissRequest = { BackupDialogs.showStopped(null) },
        confirmButton = {
            TextButton(
                onClick = {
                    BackupDialogs.showStopped(null)
                    BackupRunner.start(context, job)
                },
                enabled = reachable?.contains(job.jobId) == true,
            ) { Text(stringResource(R.string.backup_retry)) }
        },
        dismissButton = {
            TextButton(onClick = { BackupDialogs.showStopped(null) }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.backup_stopped_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                JobRoute(job)
                job.stopReason?.let { Text(it) }
            }
        },
    )
}

/** Menu of jobs that are due, idle and waiting on a condition or a previous error. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showReadyJobs() {
    // Lists jobs that are due and not paused or running, but either depend on a condition or
    // failed last time; they are shown as a badge count and a dropdown.
    val context = LocalContext.current
    val store = remember { JobStore.helper(context) }
    val jobsState = store.jobs.collectAsState()
    val busyState = BackupRunner.busyJobIds.collectAsState()
    // A one-minute ticker, so jobs that become due appear without any store change. produceState
    // cancels the loop when this leaves composition.
    val nowState = produceState(System.currentTimeMillis()) {
        while (true) {
            delay(60_000L)
            value = System.currentTimeMillis()
        }
    }
    val jobs = jobsState.value
    val busy = busyState.value
    val now = nowState.value
    // Recomputed when the jobs, the busy set or the ticker change. Example: a due, unpaused, idle
    // job with lastError set is listed; the same job without an error is listed only if
    // isConditional() is true.
    val ready = remember(jobs, busy, now) {
        val currentTime = System.currentTimeMillis()
        jobsState.value.filter { job ->
            job.isDue(currentTime) && job.pausedAt == null && !busyState.value.contains(job.jobId) &&
                (job.isConditional() || job.lastError != null)
        }
    }
    // Local only: the menu starts closed on every new entry into composition.
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier) {
        IconButton(onClick = { expanded = true }) {
            // The badge shows the count only when at least one job is ready, so an empty list
            // shows a bare icon.
            BadgedBox(badge = {
                if (ready.isNotEmpty()) Badge { Text(ready.size.toString()) }
            }) {
                Icon(Icons.Default.Notifications, contentDescription = null)
            }
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item only closes the menu; the status line shows the job's state.
            ready.forEach { job ->
                DropdownMenuItem(
                    text = { JobStatusLine(job, null) },
                    onClick = { expanded = false },
                )
            }
        }
    }
}

/** Lets the user pick which of the summarised jobs to start. */
@Composable
fun RunSummaryDialog(summary: RunSummary) {
    val context = LocalContext.current
    val store = remember { JobStore.helper(context) }
    // Rebuilt from the summary's ids on every composition. Ids whose job has since been removed
    // are skipped without notice.
    val jobs = ArrayList<BackupJob2>()
    for (jobId in summary.jobIds) {
        val job = store.find(jobId)
        if (job != null) jobs.add(job)
    }
    // Only the jobs still found in the store are checked for reachability.
    val reachable = rememberActiveDevices(jobs)
    // Keyed by summary, so a new summary resets the ticks to its selected set, while toggles
    // persist across recompositions of the same summary.
    val selected = remember(summary) { mutableStateOf(summary.selected) }
    // Stays empty while reachability is unknown, which keeps Start disabled until the check
    // finishes.
    val ready = jobs.filter { reachable != null && reachable.contains(it.jobId) }
    // Start launches only the jobs that are both reachable and ticked, one BackupRunner.start
    // each, and then closes the summary. A ticked but unreachable job is skipped.
    AlertDialog(
        onDismissRequest = { BackupDialogs.showSummary(null) },
        confirmButton = {
            TextButton(
                onClick = {
                    ready.filter { it.jobId in selected.value }.forEach { BackupRunner.start(context, it) }
                    BackupDialogs.showSummary(null)
                },
                enabled = ready.isNotEmpty(),
            ) { Text(stringResource(R.string.backup_start)) }
        },
        dismissButton = {
            TextButton(onClick = { BackupDialogs.showSummary(null) }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.backup_summary_title)) },
        text = {
            Column {
                jobs.forEach { job ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox is disabled for unreachable jobs but keeps its checked
                        // state, so such a job can appear ticked and still not be started.
                        Checkbox(
                            checked = job.jobId in selected.value,
                            onCheckedChange = { on ->
                                selected.value = if (on) selected.value + job.jobId else selected.value - job.jobId
                            },
                            enabled = reachable?.contains(job.jobId) == true,
                        )
                        JobRoute(job)
                    }
                }
            }
        },
    )
}

/** Source card above destination card for a job. */
@Composable
fun JobRoute(job: BackupJob2) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val source = job.source
        // The source path gets an empty second argument, while the destination below passes
        // job.folderName.
        SourceCard(DriveUtils.label(source.driveId), DriveUtils.displayPath(Uri.parse(source.uri), ""))
        val destination = job.destination
        DestinationCard(
            DriveUtils.label(destination.driveId),
            DriveUtils.displayPath(Uri.parse(destination.uri), job.folderName),
        )
    }
}

/** Interval dropdown in hours; [allowManual] adds a "manual" entry with value 0. */
@Composable
fun IntervalPicker(hours: Int, id: String, allowManual: Boolean = false, onPick: (Int) -> Unit) {
    // The manual entry with value 0 is placed before the scheduled ones. Example: allowManual true
    // gives the values 0, 24, 168, 720.
    val options = (if (allowManual) listOf(0 to 2131689566) else emptyList()) + scheduleIntervals
    // Maps each hour value to its resolved label. A value not in the map is shown as its number,
    // e.g. 48 shows as "48".
    val labels = options.associate { (value, res) -> value to stringResource(res) }
    // remember keeps the label lambda stable while labels is unchanged. Item ids are built as
    // id_value, e.g. "backup_interval_168".
    DropdownField(
        stringResource(2131689551),
        hours,
        options.map { it.first },
        remember(labels) { { value: Int -> labels[value] ?: value.toString() } },
        id,
        remember(id) { { value: Int -> "${id}_$value" } },
        onPick,
    )
}

/** Lists the backup jobs that touch the drive [driveId]. */
@Composable
fun DriveBackupsDialog(driveId: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val store = remember { JobStore.helper(context) }
    // The jobs flow supplies the list that is filtered to this drive.
    val jobsState = store.jobs.collectAsState()
    // Read only so the dialog recomposes when the store changes.
    store.changes.collectAsState().value
    // Filtered again on each recomposition, so jobs on either end of this drive appear or vanish
    // as the store changes.
    val jobs = jobsForDrive(driveId, jobsState.value)
    // onDismiss is passed as onStartSummary, so a successful Run now closes this dialog.
    val actions = rememberJobActions(onDismiss)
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
                // canRun is null here, so the status line never shows the condition text.
                jobs.forEach { job ->
                    JobRoute(job)
                    JobStatusLine(job, null)
                    JobActionsRow(job, actions)
                }
            }
        },
    )
}

/** "Run now" button for incremental jobs, enabled once the destination is reachable and nothing else is running. */
@Composable
fun RunNowButton(job: BackupJob2, actions: SourceAction) {
    // Only incremental jobs get the button; for other modes nothing is emitted.
    if (job.mode != BackupMode.INCREMENTAL) return
    val context = LocalContext.current
    // Starts as false, so the button is disabled until the check finishes. The check is keyed on
    // the destination URI and looks only at the destination, not the source.
    val reachable by produceState(false, job.destination.uri) {
        value = withContext(Dispatchers.IO) { !context.isPermissionLost(job.destination) }
    }
    val running = actions.runningJobId
    // runningJobId has a single slot, so while any job started through these actions is running,
    // every Run now button is disabled.
    val enabled = reachable && running.value == null
    Button(
        onClick = { actions.onRunNow(job) },
        modifier = Modifier.semantics { testTag = "backup_run_now_" + job.key },
        enabled = enabled,
    ) {
        // Only the job whose id is in runningJobId shows the spinner in place of the label.
        if (running.value == job.jobId) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(R.string.backup_run_now))
        }
    }
}

/** Result of a finished run; hiding it drops the run state. */
@Composable
fun showJobForId(jobId: String, onHide: () -> Unit) {
    val context = LocalContext.current
    val store = remember { JobStore.helper(context) }
    // Collects run state and jobs so the dialog follows both.
    val runs by BackupRunner.runs.collectAsState()
    val jobs by store.jobs.collectAsState()
    val run = runs[jobId]
    // With no run entry left for this job, closing the finished dialog is requested after
    // composition, and nothing is drawn.
    if (run == null) {
        LaunchedEffect(jobId) { BackupDialogs.showFinished(null) }
        return
    }
    val job = jobs.find { it.jobId == jobId }
    // A run counts as failed only when it has finished and the job is marked stopped. If the job
    // is not found, failed is false and the OK text is shown.
    val failed = run.finished && job?.stoppedAt != null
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
        dismissButton = {
            if (failed) {
                // dismissRun clears the finished id, and BackupDialogsHost shows the stopped
                // dialog only while no finished id is set, so the details dialog takes over right
                // away. onHide is not called on this path.
                TextButton(onClick = {
                    dismissRun(jobId)
                    BackupDialogs.showStopped(jobId)
                }) { Text(stringResource(R.string.backup_show_details)) }
            }
        },
        title = { Text(stringResource(R.string.backup_finished_title)) },
        text = {
            Text(stringResource(if (failed) R.string.backup_finished_errors else R.string.backup_finished_ok))
        },
    )
}

/** Drops the run state of [jobId] once it has finished and closes the result dialog. */
fun dismissRun(jobId: String) {
    // update retries the lambda if the map changed concurrently, so the removal is not lost to a
    // parallel write. A finished run is removed; a run still in progress is put back unchanged. An
    // absent id makes runs - jobId a no-op.
    BackupRunner.mutableRuns.update { runs ->
        var run = runs[jobId]
        if (run != null && run.finished) run = null
        if (run == null) runs - jobId else runs + (jobId to run)
    }
    // The dialog closes whether or not the run was still in progress.
    BackupDialogs.showFinished(null)
}

/** Shows whichever backup dialog is currently requested. */
@Composable
fun BackupDialogsHost(onHide: () -> Unit = {}) {
    val summaryState = BackupDialogs.summary.collectAsState()
    val finishedState = BackupDialogs.finishedJobId.collectAsState()
    val stoppedState = BackupDialogs.stoppedJobId.collectAsState()
    // The summary dialog is independent and can appear together with the others.
    summaryState.value?.let { RunSummaryDialog(it) }
    finishedState.value?.let { showJobForId(it, onHide) }
    // The finished dialog takes precedence: a stopped request waits until no finished id is set.
    if (finishedState.value == null) {
        stoppedState.value?.let { StoppedJobDialog(it) }
    }
}

/** Dialog that creates a backup job from one device onto the drive [driveId]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewBackupDialog(
    driveId: String,
    driveTitle: String,
    titleRes: Int = 2131689592,
    scheduled: Boolean = true,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Listed once per entry into composition; later device changes are not picked up here.
    val devices = remember { DeviceEntry.list(context) }
    // A drive that is not in the list still gets an entry, built from the given id and title.
    val device = devices.find { it.driveId == driveId } ?: DeviceEntry(driveId, driveTitle, false)
    // devices.first() requires at least one listed device; an empty list makes it throw
    // NoSuchElementException.
    val sourceChoice = remember { mutableStateOf(DeviceChoice(devices.first(), null)) }
    val targetChoice = remember { mutableStateOf(DeviceChoice(device, null)) }
    val folderName = remember { mutableStateOf("") }
    val encrypt = remember { mutableStateOf(true) }
    val showScheduleInfo = remember { mutableStateOf(false) }
    val showCopyInfo = remember { mutableStateOf(false) }
    val showEncryptionInfo = remember { mutableStateOf(false) }
    val intervalHours = remember { mutableStateOf(24) }
    // Prefilled with a generated password, and the confirmation starts equal to it, so saving
    // works without typing.
    val password = remember { mutableStateOf(BackupHelpers.newPassword()) }
    val passwordConfirm = remember { mutableStateOf(password.value) }
    val showPassword = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Records which picker ("source" or "destination") last asked for a folder. sourceLauncher's
    // callback reads and clears it to decide which choice to update.
    val pendingPick = remember { mutableStateOf<String?>(null) }
    val pickedFolder = remember { mutableStateOf<Uri?>(null) }
    val pickedExisting = remember { mutableStateOf(false) }
    // Keeps the current target device and swaps in the picked folder. It also resets
    // pickedExisting so the password fields apply, and clears any error. A cancelled pick (null)
    // changes nothing.
    val targetLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            pickedFolder.value = uri
            pickedExisting.value = false
            error.value = null
            targetChoice.value = DeviceChoice(targetChoice.value.device, uri)
        }
    }
    // This launcher's callback updates the source or target choice depending on the recorded key.
    val sourceLauncher = rememberLauncherForActivityResult(TreePickContract(2)) { uri ->
        val key = pendingPick.value
        pendingPick.value = null
        if (uri != null && key != null) {
            // The device is matched by the drive of the picked URI. If none matches, the current
            // target device is used.
            val picked = devices.find { it.driveId == DriveUtils.driveOf(uri) } ?: targetChoice.value.device
            if (key == "source") {
                sourceChoice.value = DeviceChoice(picked, uri)
            } else {
                targetChoice.value = DeviceChoice(picked, uri)
                // A new destination resets the folder, the name and the password, so nothing
                // entered for the previous destination carries over.
                resetDialogState(pickedFolder, pickedExisting, folderName, password, passwordConfirm, showPassword)
            }
        }
    }
    // Save checks the password pair only when encryption is on and no existing folder was picked.
    // Otherwise it creates the job in a coroutine, passing a null password when encryption is off.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = !saving.value,
                onClick = {
                    if (isChecked(encrypt) && !pickedExisting.value && password.value != passwordConfirm.value) {
                        error.value = context.getString(R.string.backup_password_mismatch)
                    } else {
                        // saving disables Save until the coroutine ends, so a second tap cannot
                        // start another create.
                        saving.value = true
                        error.value = null
                        scope.launch {
                            try {
                                JobStore.helper(context).create(
                                    sourceChoice.value,
                                    targetChoice.value,
                                    folderName.value,
                                    if (isChecked(encrypt)) password.value else null,
                                    intervalHours.value,
                                )
                                // The form is reset before closing, and only on success. On
                                // failure the dialog stays open with the exception message.
                                resetDialogState(
                                    pickedFolder, pickedExisting, folderName, password, passwordConfirm, showPassword,
                                )
                                onDismiss()
                            } catch (e: Exception) {
                                error.value = e.message ?: e.toString()
                            } finally {
                                // Re-enables Save after both success and failure.
                                saving.value = false
                            }
                        }
                    }
                },
            ) { Text(stringResource(R.string.backup_save)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(titleRes)) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Choosing a device from the dropdown drops the folder (null), so a folder from
                // another device is never kept.
                DevicePicker(
                    devices, sourceLauncher, pendingPick, context,
                    stringResource(R.string.backup_source), "source", sourceChoice.value,
                ) { picked -> sourceChoice.value = DeviceChoice(picked, null) }
                DevicePicker(
                    devices, targetLauncher, pendingPick, context,
                    stringResource(R.string.backup_destination), "destination", targetChoice.value,
                ) { picked ->
                    targetChoice.value = DeviceChoice(picked, null)
                    // A destination device change also resets the form and generates a fresh
                    // password.
                    resetDialogState(pickedFolder, pickedExisting, folderName, password, passwordConfirm, showPassword)
                }
                OutlinedTextField(
                    value = folderName.value,
                    onValueChange = { folderName.value = it },
                    label = { Text(stringResource(R.string.backup_folder_name)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // With scheduled false the picker is hidden; intervalHours keeps its initial 24
                // and is still passed to create.
                if (scheduled) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IntervalPicker(intervalHours.value, "backup_interval", onPick = { intervalHours.value = it })
                        IconButton(onClick = { showScheduleInfo.setOpen(true) }) {
                            Icon(Icons.Default.Info, contentDescription = null)
                        }
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = isChecked(encrypt), onCheckedChange = { encrypt.setChecked(it) })
                    Text(stringResource(R.string.backup_encrypt))
                    IconButton(onClick = { showEncryptionInfo.setOpen(true) }) {
                        Icon(Icons.Default.Info, contentDescription = null)
                    }
                }
                // The password fields appear only when encrypting into a folder that was not
                // picked as existing.
                if (isChecked(encrypt) && !pickedExisting.value) {
                    // One transformation serves both fields, so the reveal checkbox shows or masks
                    // them together.
                    val transformation =
                        if (isChecked(showPassword)) VisualTransformation.None else PasswordVisualTransformation()
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        label = { Text(stringResource(R.string.backup_password_label)) },
                        visualTransformation = transformation,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    OutlinedTextField(
                        value = passwordConfirm.value,
                        onValueChange = { passwordConfirm.value = it },
                        label = { Text(stringResource(R.string.backup_password_confirm)) },
                        visualTransformation = transformation,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = isChecked(showPassword), onCheckedChange = { showPassword.setChecked(it) })
                        Text(stringResource(R.string.backup_show_password_check))
                        IconButton(onClick = { showCopyInfo.setOpen(true) }) {
                            Icon(Icons.Default.Info, contentDescription = null)
                        }
                    }
                }
                // Shows the mismatch or create error below the form until the next pick or save
                // clears it.
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
    // The info dialogs are emitted after the main dialog, so they open on top of it.
    if (showCopyInfo.value) {
        AlertDialog(
            onDismissRequest = { showCopyInfo.setOpen(false) },
            confirmButton = {
                TextButton(onClick = { showCopyInfo.setOpen(false) }) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.backup_copy_info_title)) },
            text = { Text(stringResource(R.string.backup_copy_info_text)) },
        )
    }
    // The body text depends on scheduled, choosing between the schedule text and the manual text.
    if (showScheduleInfo.value) {
        AlertDialog(
            onDismissRequest = { showScheduleInfo.setOpen(false) },
            confirmButton = {
                TextButton(onClick = { showScheduleInfo.setOpen(false) }) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.backup_schedule_info_title)) },
            text = {
                Text(
                    stringResource(
                        if (scheduled) R.string.backup_schedule_info_text else R.string.backup_manual_info_text,
                    ),
                )
            },
        )
    }
    // Opened from the info icon next to the encrypt checkbox.
    if (showEncryptionInfo.value) {
        EncryptionInfoDialog(onDismiss = { showEncryptionInfo.setOpen(false) })
    }
}

/**
 * Writes through to value; same as assigning it directly.
 */
fun MutableState<Boolean>.setChecked(value: Boolean) {
    this.value = value
}

/**
 * Writes through to value; same as assigning it directly.
 */
fun MutableState<Boolean>.setOpen(value: Boolean) {
    this.value = value
}

/** Clears the picked folder and name and starts over with a fresh generated password. */
fun resetDialogState(
    folder: MutableState<Uri?>,
    existing: MutableState<Boolean>,
    name: MutableState<String>,
    password: MutableState<String>,
    confirm: MutableState<String>,
    reveal: MutableState<Boolean>,
) {
    // Called after a destination change and after a successful save.
    folder.value = null
    existing.value = false
    name.value = ""
    // Each reset generates a new password rather than restoring the previous one.
    password.value = BackupHelpers.newPassword()
    // The confirmation copies the new password, so the pair matches straight away.
    confirm.value = password.value
    // Hides the new password again.
    reveal.setChecked(false)
}

/**
 * Static explanation of encryption; closing it only calls onDismiss.
 */
@Composable
fun EncryptionInfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(R.string.backup_encryption_info_title)) },
        text = { Text(stringResource(R.string.backup_encryption_info_text)) },
    )
}

/** Full-width tinted card showing one end of a backup: label, drive and path. */
@Composable
fun EndpointCard(labelRes: Int, containerColor: Color, contentColor: Color, drive: String, path: String) {
    // Takes the colours from the caller, so SourceCard and DestinationCard differ only in label
    // and colour pair.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(stringResource(labelRes), style = MaterialTheme.typography.labelSmall)
            Text(drive, style = MaterialTheme.typography.bodyMedium)
            // An empty path leaves out the third line entirely.
            if (path.isNotEmpty()) Text(path, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Asks for the password of an encrypted job and stores it once accepted. */
@Composable
fun PasswordDialog(job: BackupJob2, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val password = remember { mutableStateOf("") }
    // While checking, both the OK button and the text field are disabled.
    val checking = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // OK is enabled only with a non-empty password and no check in progress.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = !checking.value && password.value.isNotEmpty(),
                onClick = {
                    checking.value = true
                    scope.launch {
                        // save runs on the IO dispatcher and returns whether the password was
                        // accepted.
                        val accepted = withContext(Dispatchers.IO) {
                            BackupPasswordStore(context).save(job.jobId, password.value)
                        }
                        // Reset before branching, so the field is usable again after a rejection.
                        checking.value = false
                        if (accepted) {
                            onDismiss()
                        } else {
                            // A rejected password keeps the dialog open and marks the field as an
                            // error. Editing the text clears that error.
                            error.value = context.getString(R.string.backup_password_wrong)
                        }
                    }
                },
            ) { Text(stringResource(android.R.string.ok)) }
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
                label = { Text(job.key) },
                visualTransformation = PasswordVisualTransformation(),
                isError = error.value != null,
                enabled = !checking.value,
                supportingText = error.value?.let { message -> { Text(message) } },
                singleLine = true,
            )
        },
    )
}

@Composable
fun SourceCard(drive: String, path: String) {
    // A surface luminance below 0.5 counts as a dark theme; the first colour of each pair is used
    // on dark surfaces and the second on light ones.
    val dark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    EndpointCard(
        2131689552,
        Color(if (dark) 0xFF12375E else 0xFFDCEBFB),
        Color(if (dark) 0xFFBBDEFB else 0xFF0D47A1),
        drive,
        path,
    )
}

/** Warnings and action buttons for one job. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JobActionsRow(job: BackupJob2, actions: SourceAction, labelRes: Int = 2131689589) {
    val context = LocalContext.current
    val store = remember { JobStore.helper(context) }
    // Uses BackupRunner's busy set, not SourceAction.runningJobId, so runs started from anywhere
    // hide the actions.
    val busy = BackupRunner.busyJobIds.collectAsState().value
    val jobId = job.jobId
    val running = busy.contains(jobId)
    val incremental = job.mode == BackupMode.INCREMENTAL
    // Read as a remember key so that passwordMissing is recomputed whenever the password store
    // signals a change.
    val passwordVersion = BackupPasswordStore.changes.collectAsState().value
    // Only incremental jobs can be flagged; other modes never show the missing-password warning.
    val passwordMissing = remember(jobId, incremental, passwordVersion) {
        incremental && BackupPasswordStore(context).passwordFor(jobId) == null
    }
    // Keyed on job only, so the check is repeated when the job object changes, not when grants
    // change elsewhere.
    val permissionLost = remember(job) {
        context.isPermissionLost(job.source) || context.isPermissionLost(job.destination)
    }
    if (passwordMissing) {
        Text(
            stringResource(2131689543),
            modifier = Modifier.semantics { testTag = "backup_password_missing_" + job.key },
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    if (permissionLost) {
        Text(
            stringResource(2131689550),
            modifier = Modifier.semantics { testTag = "backup_permission_lost_" + job.key },
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    val verifyLabel = stringResource(2131689519)
    val restoreLabel = stringResource(2131689587)
    val passwordLabel = stringResource(2131689593)
    // Manual jobs get a different remove label from scheduled ones.
    val removeLabel = stringResource(if (job.schedule.isManual()) 2131689586 else 2131689529)
    // The menu order is verify, restore, show password, remove. A running job keeps only show
    // password (if incremental); verify, restore and remove are hidden.
    val menu = buildList {
        if (!running) {
            val onVerify = remember(context, job) { { BackupRunner.verify(context, job) } }
            add(MenuAction(actionTag(job, "verify"), verifyLabel, null, onVerify))
        }
        if (incremental) {
            // Restore also needs at least one snapshot, and snapshots(jobId) is queried on every
            // recomposition.
            if (!running && store.snapshots(jobId).isNotEmpty()) {
                val onRestore = remember(actions, job) { { actions.onRestore(job) } }
                add(MenuAction(actionTag(job, "restore"), restoreLabel, null, onRestore))
            }
            val onShowPassword = remember(actions, job) { { actions.onShowPassword(job) } }
            add(MenuAction(actionTag(job, "show_password"), passwordLabel, null, onShowPassword))
        }
        if (!running) {
            val onRemove = remember(actions, job) { { actions.onRemove(job) } }
            add(MenuAction(actionTag(job, "remove"), removeLabel, null, onRemove))
        }
    }
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(stringResource(labelRes), style = MaterialTheme.typography.labelSmall)
        // Run now is offered only for an idle job with no warning shown above.
        if (!running && !passwordMissing && !permissionLost) RunNowButton(job, actions)
        menu.forEach { item ->
            TextButton(onClick = item.onClick, modifier = Modifier.semantics { testTag = item.tag }) {
                Text(item.label)
            }
        }
    }
}

/** Test tag for a job action button. */
fun actionTag(job: BackupJob2, action: String): String = "backup_" + action + "_" + job.key

/** One-line state of a job: stopped, cancelling, running, due or next scheduled run. */
@Composable
fun JobStatusLine(job: BackupJob2, canRun: Boolean?) {
    // Collects the busy set and run state so the line changes as runs start, stop and finish.
    val busy by BackupRunner.busyJobIds.collectAsState()
    val runs by BackupRunner.runs.collectAsState()
    val now = System.currentTimeMillis()
    val style = MaterialTheme.typography.bodySmall
    val tag = "backup_status_" + job.key
    // A stopped job shows the stopped text and its reason and nothing else, whatever its run
    // state.
    if (job.stoppedAt != null) {
        Column(modifier = Modifier.semantics(mergeDescendants = true) { testTag = tag }) {
            Text(
                stringResource(2131689597),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold,
                style = style,
            )
            job.stopReason?.let { reason ->
                Text(reason, color = MaterialTheme.colorScheme.error, style = style)
            }
        }
        return
    }
    val jobId = job.jobId
    // A busy job whose run is marked stopping shows a plain text instead of the cancel button.
    if (busy.contains(jobId) && runs[jobId]?.stopping == true) {
        Text(stringResource(2131689602), modifier = Modifier.semantics { testTag = tag }, style = style)
    } else if (busy.contains(jobId)) {
        TextButton(
            onClick = { BackupRunner.cancel(jobId) },
            modifier = Modifier.semantics { testTag = tag },
        ) {
            Text(stringResource(android.R.string.cancel), style = style)
        }
    } else {
        val schedule = job.schedule
        // Manual jobs reach this branch and show nothing.
        if (schedule.isManual()) {
            // Manual jobs have no next-run line.
        } else if (job.isDue(now)) {
            // The condition text is used only when canRun is explicitly false for a conditional
            // job. Callers passing null always get the plain due text.
            val text = if (canRun == false && job.isConditional()) {
                stringResource(2131689599, BackupConditions.describe(job))
            } else {
                stringResource(2131689598)
            }
            Text(text, modifier = Modifier.semantics { testTag = tag }, style = style)
        } else {
            // A stored nextRunAt wins. Otherwise the next run is the later of the snooze end and
            // last run plus interval, or createdAt for a job that has never run. Example: last
            // 1,000,000 with 24 h gives 87,400,000; with snoozedUntil 90,000,000 it gives
            // 90,000,000.
            val nextRun: Long? = job.nextRunAt ?: if (!schedule.isManual()) {
                val snoozed = job.snoozedUntil ?: 0L
                val last = job.lastRunAt
                // The Long literal forces Long arithmetic: 720 * 3,600,000 = 2,592,000,000, which
                // is above Int.MAX_VALUE (2,147,483,647).
                val due = if (last != null) schedule.intervalHours * 3600000L + last else job.createdAt
                maxOf(snoozed, due)
            } else {
                null
            }
            if (nextRun != null) {
                val zone = TimeZone.getDefault()
                val locale = Locale.getDefault()
                // Day numbers use the default zone, so "today" follows the device's calendar day.
                val today = BackupHelpers.dayNumber(zone, now)
                val calendar = Calendar.getInstance(zone)
                calendar.timeInMillis = now
                // Adding one day through Calendar handles month and year rollover, e.g. 31 Dec
                // becomes 1 Jan.
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                val tomorrow = BackupHelpers.dayNumber(zone, calendar.timeInMillis)
                val timeFormat: DateFormat = SimpleDateFormat("h:mm a", locale)
                timeFormat.timeZone = zone
                val time = timeFormat.format(Date(nextRun))
                // Compares the day of the next run with today and tomorrow. Example: tomorrow at
                // 15:05 gives "Tomorrow at 3:05 PM".
                val whenText = when (BackupHelpers.dayNumber(zone, nextRun)) {
                    today -> "Today at $time"
                    tomorrow -> "Tomorrow at $time"
                    else -> {
                        // Any other day gets a weekday, month and day prefix, e.g. "Mon, Mar 4 at
                        // 9:00 AM".
                        val dateFormat: DateFormat = SimpleDateFormat("EEE, MMM d", locale)
                        dateFormat.timeZone = zone
                        dateFormat.format(Date(nextRun)) + " at " + time
                    }
                }
                Text(
                    stringResource(2131689601, whenText),
                    modifier = Modifier.semantics { testTag = tag },
                    style = style,
                )
            }
        }
    }
}

/** Destination card first, then optionally the source it came from. */
@Composable
fun RestoreRoute(job: BackupJob2, showSource: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val destination = job.destination
        // Here the destination is drawn with SourceCard and listed first, and the source with
        // DestinationCard below it, the reverse of JobRoute.
        SourceCard(
            DriveUtils.label(destination.driveId),
            DriveUtils.displayPath(Uri.parse(destination.uri), job.folderName),
        )
        // The source card appears only when showSource is true.
        if (showSource) {
            val source = job.source
            DestinationCard(DriveUtils.label(source.driveId), DriveUtils.displayPath(Uri.parse(source.uri), ""))
        }
    }
}

/**
 * Same layout as SourceCard, with its own label and colour pairs, chosen by the same 0.5 luminance
 * test.
 */
@Composable
fun DestinationCard(drive: String, path: String) {
    val dark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    EndpointCard(
        2131689612,
        Color(if (dark) 0xFF17401F else 0xFFDFF2E1),
        Color(if (dark) 0xFFC8E6C9 else 0xFF1B5E20),
        drive,
        path,
    )
}

/** Device dropdown plus a button that picks a folder on the chosen device. */
@Composable
fun DevicePicker(
    devices: List<DeviceEntry>,
    launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
    pendingPick: MutableState<String?>,
    context: Context,
    title: String,
    key: String,
    choice: DeviceChoice,
    onPick: (DeviceEntry) -> Unit,
) {
    Text(title, style = MaterialTheme.typography.titleSmall)
    // Devices are listed by title. Choosing one calls onPick, and the callers' onPick drops the
    // folder.
    DropdownField(
        stringResource(2131689533),
        choice.device,
        devices,
        remember { { device: DeviceEntry -> device.title } },
        "backup_" + key + "_device",
        onSelect = onPick,
    )
    // Rebuilt when the launcher or choice changes, so each click opens the picker at the currently
    // chosen folder.
    OutlinedButton(
        onClick = remember(launcher, choice) {
            {
                // The key is recorded before launching, so the result callback knows which side
                // asked.
                pendingPick.value = key
                // The current folder is passed as the picker's starting location; null opens with
                // no initial folder.
                launcher.launch(choice.folder)
            }
        },
        modifier = Modifier.fillMaxWidth().semantics { testTag = "backup_" + key + "_folder" },
    ) {
        // Shows the picked folder's path, or the pick-folder prompt when none is set.
        Text(choice.folder?.let { DriveUtils.displayPath(it, "") } ?: context.getString(R.string.backup_pick_folder))
    }
}

/**
 * Reads the value; used for the checkbox states in NewBackupDialog.
 */
fun isChecked(state: MutableState<Boolean>): Boolean = state.value

/** Copies a backup password to the clipboard, flagged as sensitive so it isn't previewed. */
fun copyPassword(context: Context, password: String) {
    // The cast assumes the clipboard service is present on the device.
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val data = ClipData.newPlainText("OTG Master backup password", password)
    val bundle = PersistableBundle()
    // This key is the platform's clip-description extra that marks a clip as sensitive, so the
    // system clipboard preview hides the content on versions that support it.
    bundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
    data.description.extras = bundle
    // Replaces the current primary clip.
    manager.setPrimaryClip(data)
}
