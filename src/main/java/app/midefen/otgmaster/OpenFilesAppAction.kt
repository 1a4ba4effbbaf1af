package app.midefen.otgmaster

/**
 * drive is fixed once; every invoke passes that same instance onward.
 */
private class OpenFilesAppAction(
    private val onOpenFilesApp: (MountedDrive) -> Unit,
    private val drive: MountedDrive,
) : () -> Unit {
    override fun invoke() { onOpenFilesApp(drive) }
}
