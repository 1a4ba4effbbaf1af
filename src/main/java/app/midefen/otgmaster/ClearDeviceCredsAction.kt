/*
 * Binds a device key to a callback, giving a no-argument action.
 */
package app.midefen.otgmaster

private class ClearDeviceCredsAction(
    private val onClearDeviceCreds: (String) -> Unit,
    private val deviceKey: String,
) : () -> Unit {
    override fun invoke() { onClearDeviceCreds(deviceKey) }
}
