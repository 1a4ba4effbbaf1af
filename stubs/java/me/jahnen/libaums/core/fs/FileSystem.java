/*
 * Stand-in for libaums' FileSystem (me.jahnen.libaums:core is not served here): the members the
 * project's code calls, written from its callers.
 */
package me.jahnen.libaums.core.fs;

public interface FileSystem {

    UsbFile getRootDirectory();

    String getVolumeLabel();

    /** Size of the data area in bytes. */
    long getCapacity();

    /** Free bytes in the data area. */
    long getFreeSpace();
}
