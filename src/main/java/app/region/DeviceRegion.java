/*
 * Maps block indices 0 to blockCount-1 onto a slice of a RawBlockDevice by adding startBlock, and
 * refuses any read or write that would leave the slice; the block size is read from the device
 * once.
 */
package app.region;

import app.midefen.otgmaster.block.RawBlockDevice;
import kotlin.jvm.internal.Intrinsics;

/**
 * A run of blockCount blocks of a device starting at startBlock, addressed from 0. Reads and
 * writes outside the run are refused; closing is left to the device's owner.
 */
public final class DeviceRegion {
    public final RawBlockDevice device;
    public final long startBlock;
    public final long blockCount;
    public final int blockSize;

    public DeviceRegion(RawBlockDevice device, long startBlock, long blockCount) {
        Intrinsics.checkNotNullParameter(device, "device");
        // Rejects a region that starts before block 0 or runs past the device end, e.g. 10 blocks
        // at 95 on a 100-block device gives 105 > 100.
        if (startBlock < 0 || blockCount < 0 || startBlock + blockCount > device.getBlockCount()) {
            throw new IllegalArgumentException("region of " + blockCount + " blocks at " + startBlock + " exceeds device (" + device.getBlockCount() + " blocks)");
        }
        this.device = device;
        this.startBlock = startBlock;
        this.blockCount = blockCount;
        this.blockSize = device.getBlockSize();
    }

    public final byte[] readBlocks(long start, int count) {
        checkRange(start, count, "read");
        return this.device.readBlocks(this.startBlock + start, count);
    }

    public final void writeBlocks(long start, byte[] data) {
        // The count is data.length divided by blockSize, rounded down; with 512-byte blocks, 1024
        // bytes count as 2.
        checkRange(start, data.length / this.blockSize, "write");
        this.device.writeBlocks(this.startBlock + start, data);
    }

    private void checkRange(long start, long count, String what) {
        // start + count may equal blockCount, so a run may end exactly at the region's last block.
        if (start < 0 || count < 0 || start + count > this.blockCount) {
            throw new IllegalArgumentException(what + " of " + count + " blocks at " + start + " exceeds region (" + this.blockCount + " blocks)");
        }
    }
}
