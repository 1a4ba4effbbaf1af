package app.apfs;

import app.driver.ValueSource;
import app.util.ApfsVolume;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;

import java.io.IOException;
import java.nio.ByteBuffer;

import util.BackupUtils;

/**
 * Opens an APFS container found by the file-system probe through the native driver.
 */
public final class ApfsReader {
    private ApfsReader() {
    }

    /**
     * Mounts the container on device; password may be null for an unencrypted volume. Throws when
     * the driver refuses it.
     */
    public static ApfsVolume open(BlockDeviceDriver device, String password, int flags) throws IOException {
        ValueSource source = device instanceof ValueSource ? (ValueSource) device : new ValueSource() {
            @Override
            public void init() throws IOException {
                device.init();
            }

            @Override
            public void read(long deviceOffset, ByteBuffer buffer) throws IOException {
                device.read(deviceOffset, buffer);
            }

            @Override
            public void write(long deviceOffset, ByteBuffer buffer) throws IOException {
                device.write(deviceOffset, buffer);
            }

            @Override
            public int getBlockSize() {
                return device.getBlockSize();
            }

            @Override
            public long getBlocks() {
                return device.getBlocks();
            }
        };
        return BackupUtils.Companion.mountApfsVolume(source, password, flags);
    }
}
