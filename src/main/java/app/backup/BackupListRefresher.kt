package app.backup

import android.content.Context
import androidx.compose.runtime.MutableState
import app.volume.VolumeUtils

/**
 * Every second rebuilds [allSources] from the current
 * [VolumeUtils.buildVolumeOptions] list, keeping only entries with a drive id,
 * and sets [minuteTick] to the current time in whole minutes.
 * The first refresh runs after an initial one-second delay.
 */
internal suspend fun BackupListRefresher(
    context: Context,
    allSources: MutableState<List<BackupDevice>>,
    minuteTick: MutableState<Long>,
) {
    kotlinx.coroutines.delay(1_000L)
    while (true) {
        // The list is replaced each second, not merged.
        allSources.value = VolumeUtils.buildVolumeOptions(context)
            .filter { it.driveId != null }
        // Integer division gives whole minutes, e.g. 125,000 ms becomes 2, so the value changes at
        // most once a minute.
        minuteTick.value = System.currentTimeMillis() / 60_000L
        kotlinx.coroutines.delay(1_000L)
    }
}
