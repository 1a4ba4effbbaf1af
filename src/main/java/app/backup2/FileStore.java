/*
 * Models a storage location through path-addressed operations: listing, stat into a FileEntry,
 * input and output streams, directory creation, delete and rename, each of which may throw
 * IOException.
 */
package app.backup2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/** A place backups read from and write to. */
public interface FileStore {
    List list(String path) throws IOException;

    InputStream openInput(String path) throws IOException;

    FileEntry stat(String path) throws IOException;

    OutputStream openOutput(String path) throws IOException;

    void mkdirs(String path) throws IOException;

    void delete(String path) throws IOException;

    void rename(String from, String to) throws IOException;
}
