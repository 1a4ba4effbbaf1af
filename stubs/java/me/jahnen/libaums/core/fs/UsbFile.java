/*
 * Stand-in for libaums' UsbFile (me.jahnen.libaums:core is not served here): a file or directory
 * of a mounted file system, with the members the project's code calls.
 */
package me.jahnen.libaums.core.fs;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface UsbFile extends Closeable {

    String getName();

    /** Renames the entry in its directory. */
    void setName(String newName) throws IOException;

    boolean isDirectory();

    boolean isRoot();

    /** Null for the root directory. */
    UsbFile getParent();

    /** Last modification, milliseconds since the epoch. */
    long lastModified();

    UsbFile[] listFiles() throws IOException;

    long getLength();

    void setLength(long newLength) throws IOException;

    /** Reads from offset into the buffer's remaining bytes. */
    void read(long offset, ByteBuffer destination) throws IOException;

    /** Writes the buffer's remaining bytes at offset, growing the file as needed. */
    void write(long offset, ByteBuffer source) throws IOException;

    /** Stores the entry (size, first cluster, time) in its directory. */
    void flush() throws IOException;

    UsbFile createDirectory(String name) throws IOException;

    UsbFile createFile(String name) throws IOException;

    /** Deletes the file, or the directory with all it holds, and frees its clusters. */
    void delete() throws IOException;
}
