package vfs;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A file or folder on a mounted volume, whatever its file system. Paths start at the volume root
 * ("/"); sizes are in bytes and times in milliseconds.
 */
public interface VeraFile {
    String getName();

    String getPath();

    long getSize();

    long getMtime();

    boolean isDirectory();

    boolean isRoot();

    /** Null for the root. */
    VeraFile getParent();

    VeraFile[] listFiles() throws IOException;

    /** Reads dst.remaining() bytes from offset off, fewer at the end of the file. */
    void read(long off, ByteBuffer dst) throws IOException;

    /** Writes src.remaining() bytes at offset off, growing the file as needed. */
    void write(long off, ByteBuffer src) throws IOException;

    /** Empties the file. */
    void truncate() throws IOException;

    void rename(String newName) throws IOException;

    VeraFile createDirectory(String name) throws IOException;

    VeraFile createFile(String name) throws IOException;

    void delete() throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
