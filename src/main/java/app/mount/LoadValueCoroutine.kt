package app.mount

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import value.ValueLoader

/**
 * Loads the value for [context] and stores it in [filteredApps] when there is one.
 */
internal suspend fun loadValueCoroutine(
    context: Context,
    filteredApps: MutableState<String?>,
) {
    val count = ValueLoader.load(context)
    // A null result leaves the current value unchanged.
    if (count != null) filteredApps.value = count
}

/**
 * [loadValueCoroutine] as a coroutine body for Java callers, which pass a completion of null.
 */
class LoadValueCoroutine(
    private val context: Context,
    private val filteredApps: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadValueCoroutine(context, filteredApps)
    }
}
