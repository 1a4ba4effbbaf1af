package app.backup

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * The sliding sheet of TabDialogs.AnimatedTabPanel: a drawer sheet holding the caller's content
 * (a composable without receiver); dragging it towards the edge closes it through onDismiss.
 */
@Composable
fun DrawerPanel(onDismiss: () -> Unit, content: ComposableLambda) {
    ModalDrawerSheet(
        modifier = Modifier.fillMaxHeight().pointerInput(onDismiss, DragGestureHandler(onDismiss, 0)),
    ) {
        content.invoke(currentComposer, 0)
    }
}
