/*
 * Renders the auto-mount settings block as a composable lambda object: a description, a labelled
 * switch and, only while auto-mount is on, a button that clears all credentials. It keeps no state
 * of its own. The caller supplies the flag and both callbacks, and must rebuild it with the new
 * flag after a switch change, because the switch only shows the value it was given.
 */
package app.midefen.otgmaster

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class AutoMountSettingsContent(
	private val autoMountEnabled: Boolean,
	private val onClearAllCredentials: () -> Unit,
	private val onAutoMountEnabledChange: (Boolean) -> Unit
): @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Text(
			text = stringResource(R.string.auto_mount_description),
			style = MaterialTheme.typography.bodySmall,
			color = MaterialTheme.colorScheme.onSurfaceVariant,
			modifier = Modifier.padding(bottom = 8.dp),
		)
		Row(
			modifier = Modifier.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Weight 1f gives the label all the width the switch leaves free, which pushes the
			// switch to the row's end.
			Text(
				text = stringResource(R.string.auto_mount_title),
				modifier = Modifier.weight(1f)
			)
			Switch(
				checked = autoMountEnabled,
				onCheckedChange = onAutoMountEnabledChange,
			)
		}
		// With the flag false, the clear button is not composed at all.
		if (autoMountEnabled) {
			Spacer(modifier = Modifier.height(8.dp))
			OutlinedButton(
				onClick = onClearAllCredentials,
				modifier = Modifier.fillMaxWidth()
			) { Text(stringResource(R.string.auto_mount_clear_all)) }
		}
	}
}
