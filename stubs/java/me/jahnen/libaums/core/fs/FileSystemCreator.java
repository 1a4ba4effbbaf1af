/*
 * Stand-in for libaums' FileSystemCreator (me.jahnen.libaums:core is not served here): the
 * members the project's code calls, written from its callers.
 */
package me.jahnen.libaums.core.fs;

import java.io.IOException;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.partition.PartitionTableEntry;

public interface FileSystemCreator {

    /** The file system found on the device, or null when it is not of this creator's kind. */
    FileSystem read(PartitionTableEntry entry, BlockDeviceDriver blockDevice) throws IOException;
}
