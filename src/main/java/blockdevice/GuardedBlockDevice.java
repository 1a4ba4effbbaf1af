package blockdevice;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.drive.ReadOnlySource;

import kotlin.jvm.internal.Intrinsics;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;

/**
 * A block driver that passes reads through and refuses every write, so that the file-system
 * probes, which check for ReadOnlySource, mount what they find on it read-only.
 */
public final class GuardedBlockDevice implements ReadOnlySource {
    public final BlockDeviceDriver inner;

    public GuardedBlockDevice(BlockDeviceDriver inner) {
        Intrinsics.checkNotNullParameter(inner, "inner");
        this.inner = inner;
    }

    @Override
    public void init() throws IOException {
        this.inner.init();
    }

    @Override
    public void read(long deviceOffset, ByteBuffer buffer) throws IOException {
        this.inner.read(deviceOffset, buffer);
    }

    @Override
    public void write(long deviceOffset, ByteBuffer buffer) throws IOException {
        throw new IOException("The volume is mounted read-only");
    }

    @Override
    public int getBlockSize() {
        return this.inner.getBlockSize();
    }

    @Override
    public long getBlocks() {
        return this.inner.getBlocks();
    }
}
