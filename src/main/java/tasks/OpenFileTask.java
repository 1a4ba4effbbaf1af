/*
 * Runs as a Function0 whose result is an OpenFileState. That state carries the document id, the
 * found file and the mounted drive's file system, which is null when no mount is found. All checks
 * run before any count is taken, so a refused open leaves both maps untouched. Any exception,
 * checked or not, leaves invoke unchanged through sneakyThrow, since invoke cannot declare
 * IOException.
 */
package tasks;

import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.provider.tasks.DocumentActionTask;
import app.provider.tasks.OpenFileState;
import app.support.DriveUtils;
import vfs.VeraFile;

import kotlin.jvm.functions.Function0;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * Opens a provider document under the drive lock: finds the file through findFile (a
 * DocumentActionTask in mode 0), refuses writing on a read-only drive, truncates when asked and
 * counts the open (per drive in documentCache, and per document in driveCache while open for
 * writing) until the descriptor is released.
 */
public final class OpenFileTask implements Function0 {
    public final String documentId;
    public final DocumentActionTask findFile;
    public final boolean truncate;
    public final boolean writable;

    public OpenFileTask(String documentId, DocumentActionTask findFile, boolean truncate, boolean writable) {
        this.documentId = documentId;
        this.findFile = findFile;
        this.truncate = truncate;
        this.writable = writable;
    }

    @Override
    public Object invoke() {
        try {
            // A null from findFile is turned into FileNotFoundException.
            VeraFile file = (VeraFile) findFile.invoke();
            if (file == null) {
                throw new FileNotFoundException("File not found");
            }
            // When DriveUtils.stripAfterColon yields null, no mount is looked up. The read-only
            // check is then skipped and no per-drive count is taken.
            String driveId = DriveUtils.stripAfterColon(documentId);
            MountedDrive mount = driveId != null ? AppLog.findMount(driveId) : null;
            if (writable) {
                if (file.isDirectory()) {
                    throw new IOException("Cannot open a directory for writing");
                }
                // An unknown mount is not treated as read-only.
                if (mount != null && mount.hasReadOnlyReason()) {
                    throw new IOException("The drive is read-only: " + mount.getReadOnlyReason());
                }
                // Truncation happens only after both write checks have passed, so a refused open
                // never empties the file.
                if (truncate) {
                    file.truncate();
                }
                // The writer count is keyed by the full document id and goes 1, 2, … for
                // successive opens. The map is shared static state, so it is updated while holding
                // its monitor.
                HashMap writers = PrivoLiaDocumentProvider.driveCache;
                synchronized (writers) {
                    Integer count = (Integer) writers.get(documentId);
                    writers.put(documentId, (count != null ? count : 0) + 1);
                }
            }
            if (driveId != null) {
                // This count is keyed by the drive id and grows on every open, whether for reading
                // or for writing.
                HashMap opens = PrivoLiaDocumentProvider.documentCache;
                synchronized (opens) {
                    Integer count = (Integer) opens.get(driveId);
                    opens.put(driveId, (count != null ? count : 0) + 1);
                }
            }
            return new OpenFileState(documentId, file, mount != null ? mount.fileSystem : null);
        } catch (Throwable thrown) {
            // The original exception is rethrown as is, not wrapped, so callers still see
            // FileNotFoundException or IOException.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
