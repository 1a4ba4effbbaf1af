/*
 * Suspends while springing the offset in state back to 0 with damping 0.5 and stiffness 400.
 */
package animation

import androidx.compose.animation.core.spring
import swipe.OffsetState

public suspend fun AnimateFloatCoroutine(state: OffsetState) {
    state.offset.animateTo(
        0.0f,
        spring(dampingRatio = 0.5f, stiffness = 400.0f)
    )
}
