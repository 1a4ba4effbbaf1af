/*
 * Stand-in for libaums' BlockDeviceDriver (me.jahnen.libaums:core is not served here): only the
 * members the app calls, with the library's names. Offsets are device block numbers.
 */
package me.jahnen.libaums.core.driver;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BlockDeviceDriver {
    void init() throws IOException;

    /** Reads buffer.remaining() bytes starting at block deviceOffset. */
    void read(long deviceOffset, ByteBuffer buffer) throws IOException;

    /** Writes buffer.remaining() bytes starting at block deviceOffset. */
    void write(long deviceOffset, ByteBuffer buffer) throws IOException;

    int getBlockSize();

    long getBlocks();
}
