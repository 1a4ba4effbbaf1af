package app.mount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.backup.DriveOperation
import app.backup.OptionContent
import app.backup.DriveSummary
import app.drive.driveSummary
import app.midefen.otgmaster.R
import kotlin.math.roundToInt
import volume.format.FsOption

/*
 * The parts of the main screen (DriveUtils.mainScreen) that its Java facades (DriveWidgets,
 * ActionDialogs, DriveDialogs, CacheDialogs, MountWidgets) draw.
 */

/**
 * Asks to repair the journal of the drive label names (the one whose card asked for it): the
 * confirm button replays it, the other closes the question.
 */
@Composable
fun JournalRepairDialog(label: String, onRepair: () -> Unit, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { JavaSlot(OptionContent(onRepair, 7)) },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) } },
        title = { Text(label) },
        text = { Text(stringResource(R.string.journal_repair_text)) }
    )
}

/** Draws a Java button lambda in a dialog slot. */
@Composable
private fun JavaSlot(content: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
}

/** A small spinner while the device list is read. */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(Modifier.padding(8.dp).width(24.dp).height(24.dp))
}

/** A message at the bottom of the screen; flag marks it as an error. It is dismissed with OK. */
@Composable
fun MessageBanner(message: String?, flag: Boolean, onDismiss: (String?) -> Unit, modifier: Modifier) {
    if (message == null) return
    Snackbar(
        modifier = modifier,
        action = { TextButton(onClick = { onDismiss(null) }) { Text(stringResource(R.string.ok)) } },
        containerColor = if (flag) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.inverseSurface
    ) {
        Text(message)
    }
}

/** The first-start prompt, placed at offset, with an action and a close button. */
@JvmName("StartPrompt")
@Composable
fun StartPrompt(offset: Offset, onClose: () -> Unit, onAction: () -> Unit) {
    Surface(
        modifier = Modifier.offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }.width(280.dp),
        tonalElevation = 6.dp,
        shadowElevation = 6.dp
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.help_text))
            Row {
                TextButton(onClick = onAction, modifier = Modifier.testTag("see_recommendations")) { Text(stringResource(R.string.learn_more)) }
                TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
            }
        }
    }
}

/** A row with a label (and summary under it) and a switch; tag marks the switch. */
@Composable
fun SwitchRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, tag: String, enabled: Boolean = true, summary: String? = null) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(text)
            if (summary != null) Text(summary, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled, modifier = Modifier.testTag(tag))
    }
}

/** The backups of a drive: opens the Backups screen. */
@Composable
fun DriveBackupsDialog(driveId: String, name: String, tab: Int = 0, history: Boolean = false, onClose: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = {
                OpenBackupsAction(context, if (history) 1 else tab).invoke()
                onClose()
            }, modifier = Modifier.testTag("manage_backups_button")) { Text(stringResource(R.string.backups_open_schedules)) }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.close)) } },
        title = { Text(name) },
        text = { Text(stringResource(R.string.help_summary)) }
    )
}

/** What is known of a mounted drive: name, file system, size and why it is read-only. */
@Composable
fun DriveInfoDialog(driveId: String, onClose: () -> Unit) {
    val drive = AppLog.mounts.firstOrNull { (it as MountedDrive).driveId == driveId } as MountedDrive?
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.close)) } },
        title = { Text(drive?.displayName ?: driveId) },
        text = {
            if (drive != null) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    app.drive.labeledValueRow(stringResource(R.string.summary_filesystem), drive.filesystemName ?: "")
                    app.drive.labeledValueRow(stringResource(R.string.summary_size), DriveUtils.formatSize(drive.fileSystem.volumeSize))
                    drive.readOnlyReason?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    )
}

/** A drive's recovery of deleted files is offered from its card; this tells where it goes. */
@Composable
fun DriveCacheDialog(drive: MountedDrive, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.close)) } },
        title = { Text(drive.displayName) },
        text = { Text(stringResource(R.string.recover_hint)) }
    )
}
