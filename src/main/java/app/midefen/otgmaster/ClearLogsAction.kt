/*
 * Wraps the clear-logs callback as a function object that forwards each call.
 */
package app.midefen.otgmaster

private class ClearLogsAction(
    private val onClearLogs: () -> Unit,
) : () -> Unit {

    override fun invoke() = onClearLogs()

}
