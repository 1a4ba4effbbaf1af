/*
 * Adapts a DeviceRegion to the RawBlockDevice interface. Block size and count come straight from
 * the region's fields, and reads and writes are passed to the region unchanged.
 */
package app.mount;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.region.DeviceRegion;

public final class BlockDeviceWrapper implements RawBlockDevice {
    public final DeviceRegion device;

    public BlockDeviceWrapper(DeviceRegion device) {
        this.device = device;
    }

    @Override
    public final int getBlockSize() {
        return this.device.blockSize;
    }

    @Override
    public final long getBlockCount() {
        return this.device.blockCount;
    }

    @Override
    public final byte[] readBlocks(long blockOffset, int blockCount) {
        return this.device.readBlocks(blockOffset, blockCount);
    }

    @Override
    public final void writeBlocks(long blockOffset, byte[] data) {
        this.device.writeBlocks(blockOffset, data);
    }

    /**
     * Does nothing, so the wrapped region stays usable after the wrapper is closed.
     */
    @Override
    public final void close() {
    }
}
