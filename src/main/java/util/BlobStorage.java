package util;

import app.backup2.FileEntry;
import app.backup2.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of a backup repository ("config", "keys/", "index/", "snapshots/", "locks/",
 * "data/xx/") on a {@link FileStore}, read and written whole or, for packs, by byte range.
 */
public final class BlobStorage {
    public final FileStore store;

    public BlobStorage(FileStore store) {
        this.store = store;
    }

    /** Removes one file; a file that is already gone is no error. */
    public final void delete(String path) throws IOException {
        if (this.store.stat(path) != null) {
            this.store.delete(path);
        }
    }

    /** The names of the files in a directory of the repository; none when it does not exist. */
    public final List<String> list(String dir) throws IOException {
        ArrayList<String> names = new ArrayList<>();
        FileEntry entry = this.store.stat(dir);
        if (entry == null || !entry.isDirectory) {
            return names;
        }
        for (Object child : this.store.list(dir)) {
            FileEntry file = (FileEntry) child;
            if (!file.isDirectory) {
                names.add(file.name);
            }
        }
        return names;
    }

    /** The whole content of one file. */
    public final byte[] readBlob(String path) throws IOException {
        FileEntry entry = this.store.stat(path);
        if (entry == null || entry.isDirectory) {
            throw new FileNotFoundException(path);
        }
        try (InputStream in = this.store.openInput(path)) {
            return in.readAllBytes();
        }
    }

    /** {@code length} bytes of a file from {@code offset} on; a file too short for them is an error. */
    public final byte[] readRange(int length, long offset, String path) throws IOException {
        FileEntry entry = this.store.stat(path);
        if (entry == null || entry.isDirectory) {
            throw new FileNotFoundException(path);
        }
        try (InputStream in = this.store.openInput(path)) {
            long left = offset;
            while (left > 0) {
                long skipped = in.skip(left);
                if (skipped <= 0) {
                    if (in.read() < 0) {
                        throw new IOException(path + " ends before offset " + offset);
                    }
                    skipped = 1;
                }
                left -= skipped;
            }
            byte[] bytes = in.readNBytes(length);
            if (bytes.length != length) {
                throw new IOException(path + " ends before " + length + " bytes at offset " + offset);
            }
            return bytes;
        }
    }

    /** Writes one file, creating its directory first. */
    public final void write(String path, byte[] bytes) throws IOException {
        int slash = path.lastIndexOf('/');
        if (slash > 0) {
            this.store.mkdirs(path.substring(0, slash));
        }
        try (OutputStream out = this.store.openOutput(path)) {
            out.write(bytes);
        }
    }
}
