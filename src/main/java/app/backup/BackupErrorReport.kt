package app.backup

import android.content.Context
import android.net.Uri
import app.backup2.VolumeInfo
import app.mount.AppLog

/**
 * Reports a failure to open the backup at [uri]: the log gets the display path and the cause,
 * [onMessage] the cause's message (its text when it has none).
 */
internal fun reportBackupError(context: Context, onMessage: (String) -> Unit, uri: Uri, failure: Throwable) {
    AppLog.INSTANCE.logFailure("backup-browse", "Could not open " + VolumeInfo.getDisplayPath(context, uri), failure)
    onMessage(failure.message ?: failure.toString())
}
