package app.provider.standin;

import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.system.ErrnoException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

/**
 * Test stand-in for the proxy file descriptors of StorageManager, which the kernel's FUSE app loop
 * serves on a device and Robolectric lacks. On open the callback's content is read into a
 * temporary file and the caller gets a descriptor on that file; on close a writable descriptor's
 * content goes back through onWrite and onFsync, then onRelease runs. Every callback runs on the
 * handler's thread, as on a device. (ParcelFileDescriptor.close under Robolectric needs
 * --add-opens java.base/java.io=ALL-UNNAMED.) Register it with {@code shadows=} in robolectric.properties.
 */
@Implements(StorageManager.class)
public class StandInStorageManagerShadow extends ShadowStorageManager {
    private static final int CHUNK = 64 * 1024;

    @Implementation
    protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler) throws IOException {
        File copy = File.createTempFile("proxy", ".fd");
        copy.deleteOnExit();
        onHandler(handler, () -> {
            try (RandomAccessFile out = new RandomAccessFile(copy, "rw")) {
                long size = callback.onGetSize();
                byte[] buffer = new byte[CHUNK];
                for (long offset = 0; offset < size; ) {
                    int read = callback.onRead(offset, (int) Math.min(CHUNK, size - offset), buffer);
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    offset += read;
                }
            }
            return null;
        });
        // MODE_READ_WRITE holds the MODE_WRITE_ONLY bit.
        boolean writable = (mode & ParcelFileDescriptor.MODE_WRITE_ONLY) != 0;
        return new ParcelFileDescriptor(ParcelFileDescriptor.open(copy, mode & ~ParcelFileDescriptor.MODE_CREATE)) {
            private boolean released;

            // As on a device, the content has reached the callback when close returns.
            @Override
            public void close() throws IOException {
                super.close();
                if (released) {
                    return;
                }
                released = true;
                onHandler(handler, () -> {
                    try {
                        if (writable) {
                            try (RandomAccessFile in = new RandomAccessFile(copy, "r")) {
                                byte[] buffer = new byte[CHUNK];
                                long offset = 0;
                                for (int read; (read = in.read(buffer)) > 0; offset += read) {
                                    callback.onWrite(offset, read, buffer);
                                }
                            }
                            callback.onFsync();
                        }
                    } finally {
                        callback.onRelease();
                        copy.delete();
                    }
                    return null;
                });
            }
        };
    }

    private static void onHandler(Handler handler, Callable<Void> work) throws IOException {
        FutureTask<Void> task = new FutureTask<>(work);
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
        try {
            task.get();
        } catch (Exception e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof ErrnoException) {
                throw ((ErrnoException) cause).rethrowAsIOException();
            }
            throw cause instanceof IOException ? (IOException) cause : new IOException(cause);
        }
    }
}
