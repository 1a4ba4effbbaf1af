/*
 * Shows a full-width text button whose label is the donate URL and which opens that URL through
 * the given UriHandler, followed by a thank-you line.
 */
package app.midefen.otgmaster

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class DonateSection(
	private val uriHandler:UriHandler,
	private val donateUrl: String
):@Composable () -> Unit{
	@Composable
	override fun invoke() {
		TextButton(
			onClick = { uriHandler.openUri(donateUrl) },
			modifier = Modifier.fillMaxWidth()
		) {
			// The button shows the raw URL, so the visible text always matches what gets opened.
			Text(text = donateUrl)
		}
		Text(
			text = stringResource(R.string.donate_thank_you),
			style = MaterialTheme.typography.bodyMedium,
			modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
		)
	}
}
