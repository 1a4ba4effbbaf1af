/*
 * Recomputes the enabled entries from memories on the IO dispatcher and publishes them into the
 * state every two seconds, until the producing coroutine is cancelled.
 */
package app.backup

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PeriodicRefresher(
    memories: List<*>,
    context: Context,
    state: ProduceStateScope<Any?>
) {
  while (true) {
    state.value = withContext(Dispatchers.IO) { EnabledEntryCollector(memories, context, null).invokeSuspend(Unit) }
    delay(2000L)
  }
}
