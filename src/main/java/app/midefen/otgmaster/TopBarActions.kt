/*
 * Renders a white settings icon button that opens settings by setting shared state to true.
 */
package app.midefen.otgmaster

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Hosts the settings IconButton in the top app bar.
 */
private class TopBarActions(private val showSettings: androidx.compose.runtime.MutableState<Boolean>) {
    /**
     * Extension on RowScope, so it runs only inside a row's content such as the actions slot.
     */
    @androidx.compose.runtime.Composable
    fun androidx.compose.foundation.layout.RowScope.invoke() {
        // remember keeps the same click lambda across recompositions.
        IconButton(onClick = remember { { showSettings.value = true } }) {
            Icon(
                Icons.Default.Settings,
                contentDescription = "Settings",
                tint = Color.White,
            )
        }
    }
}
