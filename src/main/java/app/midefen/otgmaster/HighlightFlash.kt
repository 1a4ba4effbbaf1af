/*
 * Pulses a newly mounted drive's highlight, then reports its id consumed.
 */
package app.midefen.otgmaster

import app.mount.MountedDrive

/** Plays 3 × (0 → 1 → 0) highlight pulses, then asks the
 *  ViewModel to clear the [MountedDrive] from
 *  `newlyMountedDriveIds`.
 */
private class HighlightFlash(
    private val isNewlyMounted: Boolean,
    private val onHighlightConsumed: (String) -> Unit,
    private val drive: MountedDrive,
    private val highlightAlpha: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
) {
    suspend fun flash() {
        // Other drives get no pulses and no consume callback.
        if (!isNewlyMounted) return
        // Each pulse lasts 250 + 250 = 500 ms, so three take about 1.5 s.
        repeat(3) {
            highlightAlpha.animateTo(1f, animationSpec = androidx.compose.animation.core.tween(durationMillis = 250))
            highlightAlpha.animateTo(0f, animationSpec = androidx.compose.animation.core.tween(durationMillis = 250))
        }
        // Reached only after all pulses finish; cancellation during animateTo skips it.
        onHighlightConsumed(drive.driveId)
    }
}
