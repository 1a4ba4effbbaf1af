package app.mount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * When [enabled], pulses [baseChannel] up to 1 and back down to 0 three times, 250 ms per step,
 * then passes [owner]'s id to [onDone]. [onDone] also runs when the animation fails or is
 * cancelled.
 */
class BlinkRoutine(
    private val owner: MountedDrive,
    private val baseChannel: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val onDone: (String) -> Unit,
) {
    /** Runs the blink. */
    suspend fun run() {
        // Returning here skips onDone, so a disabled routine never reports back.
        if (!enabled) return
        try {
            repeat(3) {
                baseChannel.animateTo(1f, tween(durationMillis = 250))
                baseChannel.animateTo(0f, tween(durationMillis = 250))
            }
        } finally {
            // Inside finally, so a cancelled or failed animation still reports this drive's id.
            onDone(owner.driveId)
        }
    }
}
