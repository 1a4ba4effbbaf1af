package app.mount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the drawer of drives by itself when autoOpen is set, drives are mounted and this is not
 * the first start (which shows its prompt instead); the prompt is hidden while the drawer is open.
 * Java callers pass a completion of null.
 */
class AutoOpenEffect(
    private val autoOpen: Boolean,
    private val drawerOpen: MutableState<Boolean>,
    private val drives: State<List<*>>,
    private val firstLaunch: State<Boolean>,
    private val promptVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (autoOpen && drives.value.isNotEmpty() && !firstLaunch.value) {
            promptVisible.value = false
            drawerOpen.value = true
        }
    }
}
