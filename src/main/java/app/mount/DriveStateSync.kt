/*
 * Produces state for the selected drive. When a drive is selected, the loader runs through
 * LoadPagesSuspend on the IO dispatcher and its pair is published; otherwise null is published.
 */
package app.mount

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriveStateSync(private val selectedDrive: State<Drive?>, private val loader: (Drive) -> Pair<*, *>?) : suspend (ProduceStateScope<Pair<*, *>?>) -> Unit
{

    override suspend fun invoke(scope: ProduceStateScope<Pair<*, *>?>) {

        val p = scope
        var result: Pair<*, *>? = null
        val drive = selectedDrive.value
        if (drive != null)
            result = withContext(Dispatchers.IO, javaLoad(LoadPagesSuspend(loader, drive, null)))

        // Null clears any pair left from an earlier selection.
        p.value = result

    }

}
