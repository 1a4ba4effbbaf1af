/*
 * Shows DriveUtils.unlockSection for PrivoLia volumes and turns its untyped callbacks into the
 * card's typed ones. Missing numbers get defaults on the way: a null PIM becomes 0 and a null
 * partition id becomes 0L.
 */
package app.midefen.otgmaster

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import app.mount.DriveUtils
import app.mount.UsbDeviceCandidate
import app.privolia.CipherOption
import app.privolia.KdfOption
import app.privolia.VolumeCandidate
import credentials.Credential

/**
 * The unlock form of the PrivoLia card: DriveUtils.unlockSection with the card's callbacks. A
 * new formResetKey starts the form afresh.
 */
@Composable
internal fun PrivoLiaOptions(
    formResetKey: Int,
    deviceCandidates: List<UsbDeviceCandidate>,
    onUnlock: (String, VolumeCandidate, String, Int, List<Uri>, CipherOption?, KdfOption?, () -> Unit) -> Unit,
    autoMountEnabled: Boolean,
    sessionCredentials: Map<String, Credential>,
    hasCachedCreds: (String, Long) -> Boolean,
    isExcluded: (String) -> Boolean,
    onSetExcluded: (String, Boolean) -> Unit,
    onQuickUnlock: (String, VolumeCandidate, () -> Unit) -> Unit,
) {
    // Changing formResetKey drops every value the unlock form remembered inside this block, so the
    // fields start empty again.
    key(formResetKey) {
        // Arguments go in unlockSection's order: no unlocked keys, device candidates, scanning
        // false, no status message, then the callbacks. isPartitionReadOnly always answers false
        // and onSetPartitionReadOnly does nothing. The two ignored unlock arguments are dropped.
        // The casts are unchecked, so a wrong type only fails with ClassCastException when the
        // callback runs.
        DriveUtils.unlockSection(
            emptySet<String>(),
            deviceCandidates,
            false,
            null,
            { deviceName: Any?, candidate: VolumeCandidate, password: String, pim: Int?, keyfiles: List<*>,
              cipher: CipherOption?, kdf: KdfOption?, _: Any?, _: Any?, onDone: Any? ->
                @Suppress("UNCHECKED_CAST")
                onUnlock(deviceName as String, candidate, password, pim ?: 0, keyfiles as List<Uri>, cipher, kdf, onDone as () -> Unit)
            },
            autoMountEnabled,
            sessionCredentials,
            { deviceName: Any?, partitionId: Any? -> hasCachedCreds(deviceName as String, (partitionId as Long?) ?: 0L) },
            { deviceName: Any? -> isExcluded(deviceName as String) },
            { deviceName: Any?, excluded: Any? -> onSetExcluded(deviceName as String, excluded as Boolean) },
            { _: Any?, _: Any? -> false },
            { _: Any?, _: Any?, _: Any? -> },
            { deviceName: Any?, candidate: Any?, _: Any?, onDone: Any? ->
                @Suppress("UNCHECKED_CAST")
                onQuickUnlock(deviceName as String, candidate as VolumeCandidate, onDone as () -> Unit)
            },
            currentComposer,
            0,
            0,
        )
    }
}
