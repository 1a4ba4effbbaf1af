package app.backup

import androidx.compose.runtime.MutableState
import android.net.Uri
import app.volume.VolumeUtils
import kotlinx.coroutines.delay

/**
 * If [VolumeUtils.canRead] accepts [uriState], waits 700ms and then invokes
 * [onVolumeReadyRef].
 */
internal suspend fun DebouncedInvokeJob(
    onVolumeReadyRef: () -> Unit,
    uriState: MutableState<Uri?>,
) {
    if (VolumeUtils.canRead(uriState)) {
        // If this coroutine is cancelled during the 700ms wait, the callback never fires.
        delay(700)
        onVolumeReadyRef()
    }
}
