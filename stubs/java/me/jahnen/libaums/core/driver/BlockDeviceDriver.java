/*
 * Stand-in for libaums' BlockDeviceDriver (me.jahnen.libaums:core is not served here): the
 * members the project's code calls, written from its callers.
 */
package me.jahnen.libaums.core.driver;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BlockDeviceDriver {

    int getBlockSize();

    /** Fills the buffer's remaining bytes from the device, starting at deviceOffset. */
    void read(long deviceOffset, ByteBuffer buffer) throws IOException;

    /** Writes the buffer's remaining bytes to the device, starting at deviceOffset. */
    void write(long deviceOffset, ByteBuffer buffer) throws IOException;
}
