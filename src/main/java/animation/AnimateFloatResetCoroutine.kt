/*
 * Animates the offset in state to 0 on a spring (damping 0.5, stiffness 400) and suspends until it
 * finishes.
 */
package animation

import androidx.compose.animation.core.spring
import swipe.OffsetState

public suspend fun AnimateFloatResetCoroutine(state: OffsetState) {
    state.offset.animateTo(
        0.0f,
        spring(dampingRatio = 0.5f, stiffness = 400.0f)
    )
}
