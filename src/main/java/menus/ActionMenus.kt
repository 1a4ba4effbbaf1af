/*
 * Lays out a drive card's actions in one wrapping row, with 8 dp between controls. Each primary
 * item becomes its own chip, and any secondary items are gathered into a single group control
 * placed after the chips.
 */
package menus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup.MenuItem
import app.usb.util.DeviceUiUtils

/** The drive card's actions: the primary ones as buttons, the rest behind a "…" button. */
object ActionMenus {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun ActionBar(primary: List<MenuItem>, secondary: List<MenuItem>) {
        FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in primary) {
                DeviceUiUtils.menuItemChip(item)
            }
            // An empty secondary list adds no group control, so the row then holds only the chips.
            if (secondary.isNotEmpty()) {
                DeviceUiUtils.menuItemGroup(secondary, null)
            }
        }
    }
}
