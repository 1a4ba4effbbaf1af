/*
 * On the NFC path only, this waits six seconds, then raises the flag if the state checked at that
 * point allows it.
 */
package app.mount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun delayedFlagReset(isNfc: Boolean, loading: MutableState<Boolean>, drives: State<List<MountedDrive>>, alreadyShown: State<Boolean>, flag: MutableState<Boolean>) {
    if (!isNfc) {
        return;
    }
    delay(6000L)
    // These values are read after the delay, so any changes made during the wait are counted.
    if (loading.value || drives.value.isEmpty() || alreadyShown.value) {
        return;
    }
    flag.value = true;
}
