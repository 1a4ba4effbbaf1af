/*
 * Draws one full-width row with the version text on the left and a small copy icon on the right.
 * Tapping anywhere in the row passes the version text and the short label to the caller's copy
 * callback.
 */
package app.midefen.otgmaster

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class VersionRow(
	private val onCopyText: (String, String) -> Unit,
	private val versionText: String,
	private val versionLabelShort:String
): @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Clickable comes before padding, so the 4dp vertical padding is inside the tap area. The
		// callback gets versionText first and versionLabelShort second.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clickable { onCopyText(versionText, versionLabelShort) }
				.padding(vertical = 4.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				text = versionText,
				style = MaterialTheme.typography.bodyMedium
			)
			// The icon has no click handler of its own and relies on the row's clickable.
			Icon(
				imageVector = Icons.Default.ContentCopy,
				contentDescription = stringResource(R.string.cd_copy_version),
				modifier = Modifier.size(18.dp)
			)
		}
	}
}
