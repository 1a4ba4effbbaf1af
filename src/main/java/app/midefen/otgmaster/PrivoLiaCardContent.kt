/*
 * Draws the body of a collapsible drive-unlock card: a tappable header row with a title and an
 * arrow icon, and below it the unlock options form inside an animated show/hide region. The
 * expanded flag is a MutableState passed in by the caller, so the caller sets the starting state
 * and can also collapse or expand the card from outside. Both the header icon and
 * AnimatedVisibility read expandedState.value. One tap therefore recomposes both, swapping the
 * arrow and starting the animation in the same pass.
 */
package app.midefen.otgmaster

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import credentials.Credential
import app.mount.UsbDeviceCandidate
import app.privolia.CipherOption
import app.privolia.KdfOption
import app.privolia.VolumeCandidate

/**
 * Collapsible section: tapping the header flips expandedState, and the unlock form shows only
 * while it is true. Every form input and callback passes straight through to PrivoLiaOptions;
 * only the expanded flag lives here.
 */
@Composable
private fun ColumnScope.PrivoLiaCardContent(
    expandedState: MutableState<Boolean>,
    formResetKey: Int,
    deviceCandidates: List<UsbDeviceCandidate>,
    onUnlock: (String, VolumeCandidate, String, Int, List<Uri>, CipherOption?, KdfOption?, () -> Unit) -> Unit,
    autoMountEnabled: Boolean,
    sessionCredentials: Map<String, Credential>,
    hasCachedCreds: (String, Long) -> Boolean,
    isExcluded: (String) -> Boolean,
    onSetExcluded: (String, Boolean) -> Unit,
    onQuickUnlock: (String, VolumeCandidate, () -> Unit) -> Unit,
) {
    // The padding is on this inner Column, so the header's click area and the form both sit inside
    // the same 16 dp inset.
    Column(modifier = Modifier.padding(16.dp)) {
        // fillMaxWidth makes the whole row tappable, not just the title text, and SpaceBetween
        // pushes the arrow icon to the far edge.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { expandedState.value = !expandedState.value },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.mount_privolia_drive), style = MaterialTheme.typography.titleMedium)
            // The arrow points up while expanded and down while collapsed; the content description
            // is the same in both states.
            Icon(
                if (expandedState.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = stringResource(R.string.cd_expand),
            )
        }
        // Once the collapse animation ends, AnimatedVisibility removes the form from composition,
        // so state remembered inside PrivoLiaOptions is lost on collapse.
        AnimatedVisibility(visible = expandedState.value) {
            // Each argument is forwarded by name one-to-one, so adding a form input or callback
            // means adding it to both signatures and to this call.
            PrivoLiaOptions(
                formResetKey = formResetKey,
                deviceCandidates = deviceCandidates,
                onUnlock = onUnlock,
                autoMountEnabled = autoMountEnabled,
                sessionCredentials = sessionCredentials,
                hasCachedCreds = hasCachedCreds,
                isExcluded = isExcluded,
                onSetExcluded = onSetExcluded,
                onQuickUnlock = onQuickUnlock,
            )
        }
    }
}
