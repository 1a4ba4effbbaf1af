/*
 * Captures a drive so the unmount callback runs as a no-argument action.
 */
package app.midefen.otgmaster

import app.mount.MountedDrive

private class UnmountAction(
    private val onUnmount: (MountedDrive) -> Unit,
    private val drive: MountedDrive,
) : () -> Unit {
    override fun invoke() { onUnmount(drive) }
}
