package app.fs.cache;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.io.IOException;
import java.nio.ByteBuffer;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;

/**
 * A libaums block device seen as a RawBlockDevice, for the file-system drivers. Reads and writes
 * go straight to the driver, whose offsets are block numbers. user tells which driver the device
 * is opened for (0 NTFS, 1 APFS, 2 exFAT, 3 ext4); it does not change how blocks move.
 */
public final class BlockDevice implements RawBlockDevice {
    public final BlockDeviceDriver driver;
    public final int user;
    public final int blockSize;
    public final long blockCount;
    // The device size in blocks.
    public final long size;

    public BlockDevice(BlockDeviceDriver driver, int user) {
        this.driver = driver;
        this.user = user;
        this.blockSize = driver.getBlockSize();
        this.blockCount = driver.getBlocks();
        this.size = this.blockCount;
    }

    @Override
    public byte[] readBlocks(long startBlock, int count) {
        ByteBuffer buffer = ByteBuffer.allocate(count * this.blockSize);
        try {
            this.driver.read(startBlock, buffer);
        } catch (IOException e) {
            throw rethrow(e);
        }
        return buffer.array();
    }

    @Override
    public void writeBlocks(long startBlock, byte[] data) {
        try {
            this.driver.write(startBlock, ByteBuffer.wrap(data));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public long getBlockCount() {
        return this.blockCount;
    }

    @Override
    public int getBlockSize() {
        return this.blockSize;
    }

    // The driver stays open; whoever opened it closes it.
    @Override
    public void close() {
    }

    // Lets the driver's IOException through readBlocks and writeBlocks, which declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
