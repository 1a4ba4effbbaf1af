/*
 * Reads and writes a device in whole blocks, and is closed when done.
 */
package app.midefen.otgmaster.block;

import java.io.Closeable;

public interface RawBlockDevice extends Closeable {
    byte[] readBlocks(long startBlock, int count);
    void writeBlocks(long startBlock, byte[] data);
    long getBlockCount();
    int getBlockSize();
}
