package app.gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass.Initial
import androidx.compose.ui.input.pointer.PointerEventPass.Main
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.util.fastFirstOrNull
import x.D0_2

internal suspend fun (AwaitPointerEventScope).PointerAwaitLoop(f: c_2) {
    // A down already consumed by another handler is ignored. Listening on the Initial pass sees it
    // before child handlers do.
    val action = awaitFirstDown(requireUnconsumed = true, pass = Initial)
    val isStylusEvent = action.type == PointerType.Stylus || action.type == PointerType.Eraser

    if (!isStylusEvent) {
        // Only stylus and eraser pointers are handled.
        return
    }

    // Bounds are half-open: x from 0 up to but excluding the width, likewise y.
    val isInBounds = action.position.x >= 0f && action.position.x < size.width &&
            action.position.y >= 0f && action.position.y < size.height

    // Outside the bounds the Main pass is used, unless f.B is set
    val pass = if (f.B || isInBounds) Initial else Main
    var event = awaitPointerEvent(pass = pass)

    // Wait until the pressed pointer has moved far enough; give up when it is released,
    // when the time limit has passed or when D0_2.e(event) holds
    var change: PointerInputChange
    while (true) {
        // Only the original pointer is tracked. The loop ends if it is released or consumed
        // elsewhere.
        change = event.changes.fastFirstOrNull {
            !it.isConsumed
                    && it.id == action.id
                    && it.pressed
        } ?: return

        if (change.uptimeMillis - action.uptimeMillis >= viewConfiguration.longPressTimeoutMillis || D0_2.e(event)) {
            return
        }
        // Straight-line distance, strictly greater: a move of (3, 4) is 5, so it passes a
        // threshold of 4 but not 5.
        if ((change.position - action.position).getDistance() > viewConfiguration.handwritingSlop) {
            break
        }

        event = awaitPointerEvent(pass = pass)
    }

    if (!f.B) {
        f.requestFocus()
    }
    f.A.invoke()
    change.consume()

    // Consume the pointer's changes until it is released
    while (true) {
        // After the move threshold, Initial is always used regardless of bounds, so later changes
        // are consumed before other handlers see them.
        event = awaitPointerEvent(pass = Initial)

        change = event.changes.fastFirstOrNull {
            !it.isConsumed
                    && it.id == action.id
                    && it.pressed
        } ?: return

        change.consume()
    }
}
