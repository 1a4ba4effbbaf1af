package app.mount

import android.content.Context
import androidx.compose.runtime.MutableState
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
