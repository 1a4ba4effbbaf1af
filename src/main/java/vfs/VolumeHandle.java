package vfs;

import me.jahnen.libaums.core.fs.FileSystem;

/**
 * A mounted volume: its root folder, label and sizes in bytes. It is what the file-system probes
 * return, so it is a libaums FileSystem too.
 */
public interface VolumeHandle extends FileSystem {
    VeraFile root();

    String getLabel();

    /** Size of the volume in bytes. */
    long getVolumeSize();

    /** Free space in bytes. */
    long getFreeSpace();
}
