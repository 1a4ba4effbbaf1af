/*
 * Stores an activity, source path and target name so that run can pass them to
 * DeviceActions.execute and return its result.
 */
package app.mount

import app.device.DeviceActions
import app.midefen.otgmaster.MainActivity

class DeviceOperation(
    private val activity: MainActivity,
    private val sourcePath: String,
    private val targetName: String
) {
    suspend fun run(): Any? = DeviceActions.execute(activity, sourcePath, targetName)
}
