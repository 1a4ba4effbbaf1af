/*
 * Shows the log lines in a lazily built, padded list. The item content comes from LogListContent,
 * which receives the whole logs list.
 */
package app.midefen.otgmaster

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.LogsColumnContent(logs: List<String>) {
    LazyColumn(
        modifier = Modifier.padding(8.dp),
        content = LogListContent(logs)
    )
}
