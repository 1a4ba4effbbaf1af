/*
 * Draws one radio-button row for each ThemeMode entry, in declaration order. The component keeps
 * no selection state of its own. The caller passes currentTheme and must update it inside
 * onThemeSelected, or the marked button will not change.
 */
package app.midefen.otgmaster

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mount.DriveUtils
import app.mount.ThemeMode

@Composable
fun ThemeOptionsContent(onThemeSelected: (ThemeMode) -> Unit, currentTheme: ThemeMode) {
    // A new theme mode added to ThemeMode appears here with no change to this file. It still needs
    // a label resource.
    ThemeMode.entries.forEach { mode ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onThemeSelected(mode) }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Exactly one button is marked when currentTheme is one of the entries. The button's
            // onClick runs the same callback as the row.
            RadioButton(
                selected = mode == currentTheme,
                onClick = { onThemeSelected(mode) }
            )
            Spacer(Modifier.width(8.dp))
            // Label text depends on DriveUtils.themeLabelRes returning a resource for every mode.
            Text(text = stringResource(DriveUtils.themeLabelRes(mode)))
        }
    }
}
