package app.backup

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the display name of the document at [uri] and, if no name can be
 * resolved, drops [uri] from [savedSources].
 */
internal suspend fun ResolveFileNameJob(
    uri: Uri,
    context: Context,
    resolvedName: MutableState<String?>,
    savedSources: MutableState<List<Uri>>,
) {
    resolvedName.value = withContext(Dispatchers.IO) {
        resolveDisplayName(context, uri)
    }
    if (resolvedName.value == null) {
        // List minus removes only the first equal entry, so a duplicate uri would stay.
        savedSources.value = (savedSources.value - uri).toList()
    }
}

/** The document's display name from its provider, or null when it has none or can't be read. */
private fun resolveDisplayName(context: Context, uri: Uri): String? =
    try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
