package animation

import motion.Motion
import swipe.OffsetState

/**
 * Suspends until the offset has animated to 0 with this spring.
 */
public suspend fun AnimateFloatCoroutine(state: OffsetState) {
    Motion.animateValue(
        state.offset,
        0.0f,
        Motion.springConfig(400.0f, 0.5f, 1)
    )
}
