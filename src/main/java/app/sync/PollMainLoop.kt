/*
 * Brackets one press: beginPress runs at the first down, even an already consumed one, and
 * endPress once that pointer lifts, whatever other pointers do.
 */
package app.sync

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun PollMainLoop(
    store: PipelineStore,
    source: AwaitPointerEventScope
) {
  val down = source.awaitFirstDown(requireUnconsumed = false)
  store.beginPress()
  // Wait until the first pointer is no longer pressed.
  do {
    val event = source.awaitPointerEvent(PointerEventPass.Main)
  } while (event.changes.any { it.id == down.id && it.pressed })
  store.endPress()
}
