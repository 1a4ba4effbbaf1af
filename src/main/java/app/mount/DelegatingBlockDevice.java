/*
 * Adapts a DeviceRegion to the RawBlockDevice interface by forwarding block count, block size,
 * reads and writes to the wrapped region unchanged.
 */
package app.mount;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.region.DeviceRegion;
import kotlin.jvm.internal.Intrinsics;

/** Exposes a DeviceRegion as a RawBlockDevice. */
public final class DelegatingBlockDevice implements RawBlockDevice {
    public final DeviceRegion device;

    public DelegatingBlockDevice(DeviceRegion device) {
        this.device = device;
    }

    @Override
    public final long getBlockCount() {
        return this.device.blockCount;
    }

    @Override
    public final int getBlockSize() {
        return this.device.blockSize;
    }

    @Override
    public final byte[] readBlocks(final long startBlock, final int count) {
        return this.device.readBlocks(startBlock, count);
    }

    @Override
    public final void writeBlocks(final long startBlock, final byte[] data) {
        // A null data array fails here with an exception naming data, before the region is
        // touched.
        Intrinsics.checkNotNullParameter(data, "data");
        this.device.writeBlocks(startBlock, data);
    }

    /**
     * Does nothing, so closing this adapter leaves the wrapped region untouched.
     */
    @Override
    public final void close() {
    }
}
