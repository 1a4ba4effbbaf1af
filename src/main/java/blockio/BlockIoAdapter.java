package blockio;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.io.Flushable;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A RawBlockDevice as BlockIo: byte offsets and buffers become whole blocks; offsets and lengths
 * must be multiples of the block size.
 */
public class BlockIoAdapter implements BlockIo, FlushableDevice {
    public final RawBlockDevice device;

    public BlockIoAdapter(RawBlockDevice device) {
        this.device = device;
    }

    @Override
    public void init() {
    }

    private long firstBlock(long deviceOffset, int length) throws IOException {
        int blockSize = this.device.getBlockSize();
        if (deviceOffset % blockSize != 0 || length % blockSize != 0) {
            throw new IOException("unaligned access at " + deviceOffset + " (" + length + " bytes, blocks of " + blockSize + ")");
        }
        return deviceOffset / blockSize;
    }

    @Override
    public void read(long deviceOffset, ByteBuffer buffer) throws IOException {
        int length = buffer.remaining();
        long block = firstBlock(deviceOffset, length);
        buffer.put(this.device.readBlocks(block, length / this.device.getBlockSize()), 0, length);
    }

    @Override
    public void write(long deviceOffset, ByteBuffer buffer) throws IOException {
        int length = buffer.remaining();
        long block = firstBlock(deviceOffset, length);
        byte[] data = new byte[length];
        buffer.get(data);
        this.device.writeBlocks(block, data);
    }

    @Override
    public int getBlockSize() {
        return this.device.getBlockSize();
    }

    @Override
    public long getBlocks() {
        return this.device.getBlockCount();
    }

    @Override
    public void flush() throws IOException {
        if (this.device instanceof FlushableDevice) {
            ((FlushableDevice) this.device).flush();
        } else if (this.device instanceof Flushable) {
            ((Flushable) this.device).flush();
        }
    }
}
