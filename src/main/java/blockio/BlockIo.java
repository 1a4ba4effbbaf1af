package blockio;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;

/** Block I/O as the file system drivers read and write a volume: libaums' driver interface. */
public interface BlockIo extends BlockDeviceDriver {
}
