package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.midefen.otgmaster.R

/** Pieces of the drive card: the mount button of a locked volume and the list of its partitions. */
object VolumeWidgets {
    @JvmStatic
    @Composable
    fun MountButton(onMount: () -> Unit) {
        Button(onClick = onMount, modifier = Modifier.testTag("mount_button")) {
            Text(stringResource(R.string.mount_confirm))
        }
    }

    @JvmStatic
    @Composable
    fun PartitionList(partitions: List<*>) {
        Column {
            for (partition in partitions) {
                Text(partition.toString(), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
