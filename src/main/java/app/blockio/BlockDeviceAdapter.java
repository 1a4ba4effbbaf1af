package app.blockio;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.driver.ValueSource;
import app.midefen.otgmaster.block.RawBlockDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * A RawBlockDevice in the block-driver form the file-system drivers read through. Offsets are
 * block numbers; a buffer is read or written whole, so its remaining bytes must be a multiple of
 * the block size.
 */
public final class BlockDeviceAdapter implements ValueSource {
    public final RawBlockDevice device;

    public BlockDeviceAdapter(RawBlockDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
    }

    @Override
    public void init() {
    }

    @Override
    public void read(long deviceOffset, ByteBuffer buffer) throws IOException {
        int blockSize = this.device.getBlockSize();
        int length = buffer.remaining();
        if (length % blockSize != 0) {
            throw new IOException("read of " + length + " bytes is not a whole number of " + blockSize + "-byte blocks");
        }
        buffer.put(this.device.readBlocks(deviceOffset, length / blockSize));
    }

    @Override
    public void write(long deviceOffset, ByteBuffer buffer) throws IOException {
        int blockSize = this.device.getBlockSize();
        int length = buffer.remaining();
        if (length % blockSize != 0) {
            throw new IOException("write of " + length + " bytes is not a whole number of " + blockSize + "-byte blocks");
        }
        byte[] data = new byte[length];
        buffer.get(data);
        this.device.writeBlocks(deviceOffset, data);
    }

    @Override
    public int getBlockSize() {
        return this.device.getBlockSize();
    }

    @Override
    public long getBlocks() {
        return this.device.getBlockCount();
    }
}
