/*
 * Answers the platform's proxy-descriptor callbacks for one OpenFileState. Size, read, write and
 * sync each wrap their action in a DocumentActionTask and run it through DriveUtils.runLocked with
 * the document id; the action receives the VeraFile to work on. Release runs a LoaderTask the same
 * way, then gives references back whatever the outcome.
 */
package tasks;

import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;

import app.fs.cache.LoaderTask;
import app.provider.tasks.DocumentActionTask;
import app.provider.tasks.OpenFileState;
import app.provider.tasks.SemanticsLabeler;
import app.support.DriveUtils;
import vfs.VeraFile;

import kotlin.jvm.functions.Function1;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;

/**
 * Serves an opened document as a proxy file descriptor: mode 0 reads and writes, mode 1 only
 * reads. Each call runs under the drive lock and only while the file's volume is still the one
 * mounted for its drive (DocumentActionTask mode 1); a failure reaches the caller as EIO.
 */
public final class ProxyFileCallback extends ProxyFileDescriptorCallback {
    public final OpenFileState state;
    public final String documentId;
    public final int mode;

    public ProxyFileCallback(OpenFileState state, String documentId, int mode) {
        this.state = state;
        this.documentId = documentId;
        this.mode = mode;
    }

    /**
     * Any failure of the locked task is logged and turned into an ErrnoException.
     * FileNotFoundException maps to ENOENT and everything else to EIO, so the reader of the
     * descriptor sees an errno, not a Java exception.
     */
    private Object onFile(String what, Function1 action) throws ErrnoException {
        try {
            return DriveUtils.runLocked(documentId, what, new DocumentActionTask(state, 1, action));
        } catch (Throwable thrown) {
            Log.w("OTGMaster", "Files app: " + what + " of " + documentId + " failed: " + thrown);
            throw new ErrnoException(what, thrown instanceof FileNotFoundException ? OsConstants.ENOENT : OsConstants.EIO);
        }
    }

    @Override
    public long onGetSize() throws ErrnoException {
        // SemanticsLabeler is built with 1 in mode 0 and with 3 otherwise. Its result is taken as
        // a Number and read as a long.
        return ((Number) onFile("size", new SemanticsLabeler(mode == 0 ? 1 : 3))).longValue();
    }

    @Override
    public int onRead(long offset, int size, byte[] data) throws ErrnoException {
        return ((Number) onFile("read", (Function1) file -> {
            // The buffer covers data from 0 to size, so read fills at most size bytes. Its
            // position afterwards is the count returned, which is less than size when the file
            // ends first.
            ByteBuffer buffer = ByteBuffer.wrap(data, 0, size);
            try {
                ((VeraFile) file).read(offset, buffer);
            } catch (Throwable thrown) {
                // Checked exceptions from read are rethrown unchanged out of the lambda, so onFile
                // can map them to an errno.
                throw sneakyThrow(thrown);
            }
            return buffer.position();
        })).intValue();
    }

    @Override
    public int onWrite(long offset, int size, byte[] data) throws ErrnoException {
        // In mode 1 a write is refused with EBADF before the drive is touched.
        if (mode != 0) {
            throw new ErrnoException("write", OsConstants.EBADF);
        }
        return ((Number) onFile("write", (Function1) file -> {
            try {
                ((VeraFile) file).write(offset, ByteBuffer.wrap(data, 0, size));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
            // A successful write reports the full size, because VeraFile.write returns no count.
            return size;
        })).intValue();
    }

    @Override
    public void onFsync() throws ErrnoException {
        // Sync does nothing in mode 1; in mode 0 it runs SemanticsLabeler 2 under the lock.
        if (mode == 0) {
            onFile("sync", new SemanticsLabeler(2));
        }
    }

    // Closes the file (unless its volume is gone) and drops the counts OpenFileTask took.
    @Override
    public void onRelease() {
        try {
            // A failed close is only logged, since onRelease cannot report errors, and the finally
            // block still runs.
            DriveUtils.runLocked(documentId, "close", new LoaderTask(1, state));
        } catch (Throwable thrown) {
            Log.w("OTGMaster", "Files app: closing " + documentId + " failed: " + thrown);
        } finally {
            // unref runs only for mode 0 with a non-null document id, while releaseReference runs
            // on every release.
            if (mode == 0 && documentId != null) {
                DriveUtils.unref(documentId);
            }
            DriveUtils.releaseReference(documentId);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
