/*
 * Draws up to three icon buttons in the order drives, backups, settings. The backups button is
 * left out when backupsHidden is set. A click only sets the matching MutableState to true; the
 * code that reads that state acts on it.
 */
package app.mount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.midefen.otgmaster.R

/** The icons of ActionsContent; each opens its panel by setting its state to true. */
@Composable
fun AppBarActions(
    scope: RowScope,
    drivesState: MutableState<Any?>,
    backupsHidden: Boolean,
    backupsState: MutableState<Any?>,
    mountedCount: Int,
    dueCount: Int,
    settingsState: MutableState<Any?>,
) {
    IconButton(onClick = { drivesState.value = true }, modifier = Modifier.testTag("top_bar_drives")) {
        // The badge appears only for a positive count: 0 shows the bare star, while 3 shows a
        // badge reading "3". The content description gets the count in both cases.
        BadgedBox(badge = { if (mountedCount > 0) Badge { Text(mountedCount.toString()) } }) {
            Icon(Icons.Filled.Star, contentDescription = stringResource(R.string.cd_mounted_drives, mountedCount))
        }
    }
    // When backupsHidden is true, neither the button nor its top_bar_backups test tag exists, so
    // tests looking for that tag find nothing.
    if (!backupsHidden) {
        IconButton(onClick = { backupsState.value = true }, modifier = Modifier.testTag("top_bar_backups")) {
            BadgedBox(badge = { if (dueCount > 0) Badge { Text(dueCount.toString()) } }) {
                Icon(Icons.Filled.DateRange, contentDescription = stringResource(R.string.cd_backups_due, dueCount))
            }
        }
    }
    // Settings has no badge and no count.
    IconButton(onClick = { settingsState.value = true }, modifier = Modifier.testTag("top_bar_settings")) {
        Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.settings))
    }
}
