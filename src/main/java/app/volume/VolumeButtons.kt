package app.volume

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.midefen.otgmaster.R

/** The button that closes the card it is drawn in (VolumeHelpers.ActionButton); onClick gets Unit. */
@Composable
fun CloseCardButton(modifier: Modifier, onClick: (Any?) -> Unit) {
    TextButton(onClick = { onClick(Unit) }, modifier = modifier) {
        Text(stringResource(R.string.close))
    }
}
