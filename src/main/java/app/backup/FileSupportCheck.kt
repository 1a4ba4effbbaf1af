/*
 * Fills a produce-state slot with a preview of a deleted file, loading it on the IO dispatcher
 * only when the slot is still empty and a recovery task is present.
 */
package app.backup

import androidx.compose.runtime.ProduceStateScope
import app.exfat.recovery.DeletedFile
import java.io.File
import java.util.concurrent.ConcurrentHashMap

suspend fun FileSupportCheck(
    recovery: RecoveryTask2?,
    item: DeletedFile,
    folderName: String,
    folder: File,
    cache: ConcurrentHashMap<*, *>,
    state: ProduceStateScope<Any?>
) {
  // A non-null value means a preview is already set, so repeated calls with the same state do no
  // work.
  if (state.value == null && recovery != null) {
    // Only image extensions, or pdf, are loaded; anything else leaves the state
    // null.
    val isSupported = FileThumbnails.extensionOf(item.path) in FileThumbnails.imageExtensions ||
        FileThumbnails.extensionOf(item.path) == "pdf"
    if (isSupported) {
      val bitmap = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
          BitmapLoadCoroutine(recovery,
              item,
              folderName,
              folder,
              cache,
              null).invokeSuspend(Unit)
      }
      // If the loader returns null the state stays null, so a later call with the same state tries
      // again.
      state.value = bitmap
    }
  }
}
