/*
 * Renders a toast's text in the medium body style with fixed padding.
 */
package app.midefen.otgmaster

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ToastMessage(msg: String) {
    // The text is always white and has no background of its own, so its readability depends on
    // what surrounds it.
    Text(
        text = msg,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        color = Color.White,
        style = MaterialTheme.typography.bodyMedium
    )
}
