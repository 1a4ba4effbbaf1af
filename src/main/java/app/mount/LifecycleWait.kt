/*
 * Runs StartupWait each time the activity lifecycle reaches STARTED and cancels it when the
 * lifecycle falls below STARTED. The call suspends until the lifecycle is destroyed.
 */
package app.mount

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.midefen.otgmaster.MainActivity
import kotlinx.coroutines.CoroutineScope

class LifecycleWait(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {

        val l = activity

        val lifecycle = l.lifecycle
        val startupWait = StartupWait(l)
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, startupWait)

    }

}
