/*
 * Copies the captured logs as one newline-joined string, passing the label alongside to the
 * callback.
 */
package app.midefen.otgmaster

private class CopyLogsAction(
    private val onCopyText: (String, String) -> Unit,
    private val logs: List<String>,
    private val logsLabel: String,
) : () -> Unit {

    override fun invoke() = onCopyText(logs.joinToString("\n"), logsLabel)

}
