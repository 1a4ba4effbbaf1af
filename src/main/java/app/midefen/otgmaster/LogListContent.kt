/*
 * Fills a lazy list with one small-body text row per log entry, starting from the list's last
 * entry.
 */
package app.midefen.otgmaster

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

internal class LogListContent(
    private val logs: List<String>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        // asReversed gives a reversed view rather than a copy; for logs [a, b, c] the rows appear
        // c, b, a.
        items(logs.asReversed()) { log ->
            Text(text = log, style = MaterialTheme.typography.bodySmall)
        }
    }

}
