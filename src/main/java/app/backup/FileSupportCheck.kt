package app.backup

import androidx.compose.runtime.ProduceStateScope
import app.exfat.recovery.DeletedFile
import java.io.File
import java.util.concurrent.ConcurrentHashMap

suspend fun FileSupportCheck(
    recovery: RecoveryTask?,
    item: DeletedFile,
    folderName: String,
    folder: File,
    cache: ConcurrentHashMap<*, *>,
    state: ProduceStateScope<Any?>
) {
  // Skips loading when a value is already produced or there is no recovery task.
  if (state.value == null && recovery != null) {
    // Only extensions in previewExtensions, or pdf, are loaded; anything else leaves the state
    // null.
    val isSupported = CacheSupport.extensionOf(item.path) in CacheSupport.previewExtensions ||
        CacheSupport.extensionOf(item.path) == "pdf"
    if (isSupported) {
      val bitmap = kotlinx.coroutines.withContext(
          kotlinx.coroutines.Dispatchers.IO,
          BitmapLoadCoroutine(recovery,
              item,
              folderName,
              folder,
              cache,
              null))
      // Assigned after withContext returns, back on the caller's context.
      state.value = bitmap
    }
  }
}
