package app.provider.tasks;

import vfs.VeraFile;
import vfs.VolumeHandle;

/**
 * A document the provider has opened: its id (path), the file, and the volume that was mounted
 * for its drive when it was opened. Closing stream closes (and so flushes) the file.
 */
public final class OpenFileState {
    public final String path;
    public final VeraFile file;
    public final VolumeHandle volume;
    public final VeraFile stream;

    public OpenFileState(String path, VeraFile file, VolumeHandle volume) {
        this.path = path;
        this.file = file;
        this.volume = volume;
        this.stream = file;
    }
}
