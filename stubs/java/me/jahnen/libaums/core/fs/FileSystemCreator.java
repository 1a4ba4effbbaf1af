/*
 * Stand-in for libaums' FileSystemCreator (me.jahnen.libaums:core is not served here): a probe
 * that opens a file system on a partition, or returns null when it is not its kind.
 */
package me.jahnen.libaums.core.fs;

import java.io.IOException;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.partition.PartitionTableEntry;

public interface FileSystemCreator {
    FileSystem read(PartitionTableEntry entry, BlockDeviceDriver blockDevice) throws IOException;
}
