package app.mount

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.R
import app.backup.TestTagProvider
import app.ext4.Ext4Volume
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.provider.tasks.DocumentActionTask
import app.util.ExceptionUtils

/**
 * The drawer's drive list of MountedDriveList: a card per mounted drive (the highlighted one stands
 * out, a drive not yet seen flashes), then the drives that went away without an unmount, each
 * with a button to forget it.
 */
@Composable
fun MountedDrives(list: MountedDriveList) {
    @Suppress("UNCHECKED_CAST")
    val drives = list.mountedDrives as List<MountedDrive>
    @Suppress("UNCHECKED_CAST")
    val newIds = list.newDriveIds as Set<String>
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
        if (drives.isEmpty() && list.disconnectedDrives.isEmpty()) {
            Text(stringResource(R.string.no_drives_mounted), style = MaterialTheme.typography.bodyMedium)
        }
        drives.forEachIndexed { index, drive ->
            key(drive.driveId) {
                val isNew = drive.driveId in newIds
                // A new drive's card flashes three times (BlinkRoutine); then the drive counts as seen.
                val flash = remember { Animatable(0f) }
                LaunchedEffect(isNew) { BlinkRoutine(drive, flash, isNew) { list.onNewDrivesSeen.invoke(it) }.run() }
                val highlight = MaterialTheme.colorScheme.secondaryContainer
                Card(
                    modifier = Modifier.fillMaxWidth().testTag("drive_card_" + drive.driveId),
                    colors = CardDefaults.cardColors(containerColor = if (index == list.highlightIndex) highlight else lerp(CardDefaults.cardColors().containerColor, highlight, flash.value)),
                    onClick = { list.onHighlightChange.invoke(drive) },
                ) {
                    CardBody(list.cardFor(drive, index))
                    // An ext4 drive left read-only by an unfinished journal offers its repair,
                    // which onHighlightChange asks to confirm.
                    if ((drive.fileSystem as? Ext4Volume)?.needsJournalRecovery() == true) {
                        @Suppress("UNCHECKED_CAST")
                        TextButton(
                            onClick = { list.onHighlightChange.invoke(drive) },
                            modifier = Modifier.padding(horizontal = 8.dp).semantics(properties = TestTagProvider(17) as (SemanticsPropertyReceiver) -> Unit),
                        ) { Text(stringResource(R.string.journal_repair)) }
                    }
                }
            }
        }
        if (drives.isNotEmpty()) {
            // Unmounts every drive (ActivityAction kind 2, UnmountAllTask).
            val activity = LocalContext.current as MainActivity
            TextButton(onClick = { ActivityAction(activity, 2).invoke() }, modifier = Modifier.testTag("unmount_all")) {
                ButtonLabelContent.variant1.invoke(this, currentComposer, 0)
            }
        }
        for (item in list.disconnectedDrives) {
            val gone = item as DisconnectedDrive
            key(gone.partitionKey) {
                // Its close button forgets the drive (by its partition key).
                ExceptionUtils.showDisconnectedDrive(gone, DocumentActionTask(list.onForgetDisconnected, 10, gone), currentComposer, 0)
            }
        }
    }
}

/** Draws a VolumeCard, a Java card body, in the card's column scope. */
@Composable
private fun ColumnScope.CardBody(card: VolumeCard) {
    card.invoke(this, currentComposer, 0)
}
