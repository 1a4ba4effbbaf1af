package app.backup.testing;

import app.filesystem.FileSystemOpener;
import app.fs.cache.BlockDevice;
import app.io.FileBlockSource;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.options.FileSystemOptions;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import vfs.VolumeHandle;
import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/**
 * Test support: a 40 MiB drive image (one volume, no partition table) formatted by the app's own
 * VolumeFormatter, and its mount by the app's own opener into AppLog.mounts, where the app's
 * documents provider serves it.
 */
public final class DriveImages {
    private DriveImages() {
    }

    /** Makes image a 40 MiB volume of fileSystem ("FAT32" or "ext4") named label. */
    public static void format(File image, String label, String fileSystem) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength(40L << 20);
        }
        try (FileBlockSource source = new FileBlockSource(image.getPath(), false)) {
            BlockDevice device = new BlockDevice(source, 0);
            if (fileSystem.equals("FAT32")) {
                VolumeFormatter.formatFat32(device, 0, VolumeLayouts.fat32LayoutForSize(device.getBlockCount(), 512), label, 7, progress -> null);
            } else {
                VolumeFormatter.formatExt4(device, 0, 40L << 20, label, false, progress -> null);
            }
        }
    }

    /** Formats image and mounts it as the drive driveId; the caller closes the returned source. */
    public static FileBlockSource mount(File image, String driveId, String label, String fileSystem) throws IOException {
        format(image, label, fileSystem);
        FileBlockSource source = new FileBlockSource(image.getPath(), false);
        BlockDevice device = new BlockDevice(source, 0);
        VolumeHandle volume = FileSystemOpener.open(new FileSystemOptions(false), source);
        AppLog.addMount(new MountedDrive(driveId, label, volume, device, "4660:22136:SER" + driveId, "Stand-in USB Drive", true,
                null, null, "Partition 1", fileSystem, false, 2048L, device.getBlockCount(), null, null));
        return source;
    }
}
