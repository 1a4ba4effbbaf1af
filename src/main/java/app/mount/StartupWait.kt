/*
 * Collects the backup mounter's mount-state view with ActivityEventHandler code 0 until the view
 * completes or the coroutine is cancelled.
 */
package app.mount

import app.backup2.BackupMounter
import app.midefen.otgmaster.MainActivity
import kotlinx.coroutines.CoroutineScope

class StartupWait(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {

        val events = BackupMounter.mountStateView
        events.collect(ActivityEventHandler(activity, 0))

    }

}
