package animation

import motion.Motion
import swipe.OffsetState

/**
 * Same target and spring settings as AnimateFloatCoroutine.
 */
public suspend fun AnimateFloatResetCoroutine(state: OffsetState) {
    Motion.animateValue(
        state.offset,
        0.0f,
        Motion.springConfig(400.0f, 0.5f, 1)
    )
}
