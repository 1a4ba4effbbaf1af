/*
 * Stand-in for libaums' UsbFile (me.jahnen.libaums:core is not served here): only the members
 * the app calls, with the library's names.
 */
package me.jahnen.libaums.core.fs;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface UsbFile {
    long getLength();

    /** Reads buffer.remaining() bytes of the file starting at offset. */
    void read(long offset, ByteBuffer destination) throws IOException;
}
