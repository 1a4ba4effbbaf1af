package app.mount

import android.net.Uri
import android.provider.DocumentsContract
import app.compat.AppUtils
import app.midefen.otgmaster.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies every item in [uris] into the document tree [treeUri], then reports on the main thread
 * how many were copied and the message of a failure, if any.
 */
internal suspend fun shareCopyCoroutine(
    treeUri: Uri,
    uris: List<Uri>,
    activity: MainActivity,
) {
    var copied = 0
    var failure: String? = null
    try {
        val parent = DocumentsContract.buildDocumentUriUsingTree(
            treeUri, DocumentsContract.getTreeDocumentId(treeUri))
        for (uri in uris) {
            val name = activity.queryDisplayName(uri)
                ?: "file_${System.currentTimeMillis()}"
            val mime = activity.contentResolver.getType(uri) ?: "*/*"
            val doc = DocumentsContract.createDocument(
                activity.contentResolver, parent, mime, name) ?: continue
            activity.contentResolver.openInputStream(uri)?.use { input ->
                activity.contentResolver.openOutputStream(doc)?.use { output ->
                    AppUtils.copyStream(input, output)
                }
            }
            // This also counts items where either stream came back null and nothing was written.
            copied++
        }
    } catch (e: Exception) {
        // The first exception ends the loop, so later items are not tried and copied holds the
        // count up to that point.
        failure = e.message
        AppLog.INSTANCE.logFailure("share", "Copying shared files to the drive failed", e)
    }
    val failureRef = Ref.ObjectRef<String?>().apply { element = failure }
    val copiedRef = Ref.IntRef().apply { element = copied }
    withContext(Dispatchers.Main, javaStep(ResolveUriStatusJob(activity, failureRef, copiedRef, uris, null)))
}

/** The copy as a coroutine body that Java code can launch. */
fun shareCopyJob(treeUri: Uri, uris: List<Uri>, activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    shareCopyCoroutine(treeUri, uris, activity)
}
