package app.filesystem;

import java.io.IOException;

import app.drive.ReadOnlySource;
import app.fs.FilesystemProbe;
import app.fs.NoDriverException;
import app.mount.AppLog;
import app.options.FileSystemOptions;
import app.support.DriveUtils;
import blockdevice.GuardedBlockDevice;

import kotlin.jvm.internal.Intrinsics;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.fs.FileSystemCreator;
import me.jahnen.libaums.core.partition.PartitionTableEntry;

import vfs.VolumeHandle;

/**
 * Mounts the file system found on a volume: each driver is asked in turn (APFS, exFAT, NTFS, ext,
 * FAT32) and the first one that recognises the volume opens it.
 */
public final class FileSystemOpener {
    /** FilesystemProbe kinds: 22 probes APFS, 26 exFAT and any other ext. */
    private static final int PROBE_APFS = 22;
    private static final int PROBE_EXFAT = 26;
    private static final int PROBE_EXT = 0;
    /** app.support.DriveUtils creator kinds: 4 probes NTFS, any other FAT32. */
    private static final int CREATOR_NTFS = 4;
    private static final int CREATOR_FAT32 = 0;

    private FileSystemOpener() {
    }

    public static VolumeHandle open(FileSystemOptions options, BlockDeviceDriver device) throws IOException {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(device, "device");
        BlockDeviceDriver source = options.readOnly && !(device instanceof ReadOnlySource) ? new GuardedBlockDevice(device) : device;
        long blocks = source.getBlocks();
        PartitionTableEntry entry = new PartitionTableEntry(0, 0, (int) Math.min(blocks, Integer.MAX_VALUE));
        FileSystemCreator[] creators = {
                new FilesystemProbe(PROBE_APFS),
                new FilesystemProbe(PROBE_EXFAT),
                new DriveUtils(CREATOR_NTFS),
                new FilesystemProbe(PROBE_EXT),
                new DriveUtils(CREATOR_FAT32),
        };
        for (FileSystemCreator creator : creators) {
            FileSystem fileSystem = creator.read(entry, source);
            if (fileSystem != null) {
                return (VolumeHandle) fileSystem;
            }
        }
        AppLog.INSTANCE.logLine("mount: no file-system driver recognised the volume");
        throw new NoDriverException("No file-system driver recognised the volume");
    }
}
