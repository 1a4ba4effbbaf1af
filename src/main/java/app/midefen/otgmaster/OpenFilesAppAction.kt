/*
 * Captures a drive so the open-files callback can run as a no-argument action.
 */
package app.midefen.otgmaster

import app.mount.MountedDrive

private class OpenFilesAppAction(
    private val onOpenFilesApp: (MountedDrive) -> Unit,
    private val drive: MountedDrive,
) : () -> Unit {
    override fun invoke() { onOpenFilesApp(drive) }
}
