/*
 * Collects a Compose snapshot flow built from ActivityAction code 21 and passes each emission to
 * ActivityEventHandler code 1, suspending while collection lasts.
 */
package app.mount

import androidx.compose.runtime.snapshotFlow
import app.midefen.otgmaster.MainActivity
import kotlinx.coroutines.CoroutineScope

class DeviceScan(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {

        val l = activity
        val flow = snapshotFlow(ActivityAction(l, 21))
        val collector = ActivityEventHandler(l, 1)
        flow.collect(collector)

    }

}
