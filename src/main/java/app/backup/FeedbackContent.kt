package app.backup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.midefen.otgmaster.DonateSection
import app.midefen.otgmaster.R
import app.mount.DriveUtils
import app.mount.ThemeMode
import app.usb.storage.UsbAccessMode

/**
 * Dialog content of three settings rows, chosen by kind: 5 lists the themes and 6 the USB access
 * modes, each as radio rows that hand the picked entry to first (a (T) -> Unit) and mark second
 * (the current entry); 7 is the donate link, first being the UriHandler and second the address.
 */
class FeedbackContent(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        when (kind) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val onPick = first as (ThemeMode) -> Unit
                ThemeMode.values().forEach { mode ->
                    OptionRow(stringResource(DriveUtils.themeLabelRes(mode)), mode == second) { onPick(mode) }
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val onPick = first as (UsbAccessMode) -> Unit
                UsbAccessMode.values().forEach { mode ->
                    OptionRow(stringResource(usbAccessLabel(mode)), mode == second) { onPick(mode) }
                }
            }
            else -> DonateSection(first as UriHandler, second as String).invoke()
        }
    }

    private fun usbAccessLabel(mode: UsbAccessMode): Int = when (mode.ordinal) {
        0 -> R.string.usb_access_always
        1 -> R.string.usb_access_ask
        else -> R.string.usb_access_never
    }
}

@Composable
private fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Spacer(Modifier.width(8.dp))
        Text(text = label)
    }
}
