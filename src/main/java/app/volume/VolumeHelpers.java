package app.volume;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.broadcast.VolumeBroadcasts;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.mount.MountedDrive;
import app.sync.MountConfig;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import volume.format.ExFatFormatter;
import volume.format.ExFatLayout;
import volume.format.ExistingVolume;
import volume.format.FatLayout;
import volume.format.FsOption;
import volume.format.ImageWriter;
import volume.format.LabelledProgressReporter;
import volume.format.ProgressReporter;
import volume.format.ScaledProgress;
import volume.format.SecureRandomHolder;
import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/**
 * Finding what a volume holds and formatting it again.
 */
public final class VolumeHelpers {

    private VolumeHelpers() {
    }

    /** The button that closes the card it is drawn in; onClick gets Unit. */
    public static void ActionButton(int changed, Composer composer, Modifier modifier, Function1 onClick) {
        VolumeButtonsKt.CloseCardButton(modifier == null ? Modifier.Companion : modifier, onClick, composer, 0);
    }

    /**
     * Reads the file system at the start of the device (the volume's own view): its type, size in
     * device blocks, cluster (or block) size and label; partitionStartBlock is where the volume
     * starts on its drive. An unknown file system yields a null type, the whole device and the
     * type named by the description, if it names one.
     */
    public static ExistingVolume detectFilesystem(RawBlockDevice device, String description, long partitionStartBlock) {
        int blockSize = device.getBlockSize();
        long available = device.getBlockCount();
        byte[] head = device.readBlocks(0, Math.max(1, 4096 / blockSize));
        ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        FsOption filesystem = null;
        long totalBytes = 0;
        int clusterBytes = 0;
        String label = "";
        if (new String(head, 3, 8, StandardCharsets.US_ASCII).equals("EXFAT   ")) {
            filesystem = FsOption.EXFAT;
            int sectorBytes = 1 << b.get(108);
            totalBytes = b.getLong(72) * sectorBytes;
            clusterBytes = sectorBytes << b.get(109);
        } else if (new String(head, 82, 8, StandardCharsets.US_ASCII).equals("FAT32   ")) {
            filesystem = FsOption.FAT32;
            int sectorBytes = b.getShort(11) & 0xFFFF;
            totalBytes = (b.getInt(32) & 0xFFFFFFFFL) * sectorBytes;
            clusterBytes = sectorBytes * (b.get(13) & 0xFF);
            label = new String(head, 71, 11, StandardCharsets.ISO_8859_1).trim();
            if (label.equals("NO NAME")) {
                label = "";
            }
        } else if (head.length >= 2048 && (b.getShort(1080) & 0xFFFF) == 0xEF53) {
            filesystem = FsOption.EXT4;
            int extBlock = 1024 << b.getInt(1048);
            long blocks = b.getInt(1028) & 0xFFFFFFFFL;
            if ((b.getInt(1120) & 0x80) != 0) {
                blocks |= (b.getInt(1024 + 0x150) & 0xFFFFFFFFL) << 32;
            }
            totalBytes = blocks * extBlock;
            clusterBytes = extBlock;
            int end = 0;
            while (end < 16 && head[1144 + end] != 0) {
                end++;
            }
            label = new String(head, 1144, end, StandardCharsets.UTF_8);
        } else if (description != null) {
            for (FsOption option : FsOption.values()) {
                if (option.key.equalsIgnoreCase(description.trim()) || option.displayName.equalsIgnoreCase(description.trim())) {
                    filesystem = option;
                }
            }
        }
        long totalSectors = totalBytes / blockSize;
        if (totalSectors <= 0 || totalSectors > available) {
            totalSectors = available;
        }
        return new ExistingVolume(filesystem, totalSectors, clusterBytes, label, partitionStartBlock);
    }

    /**
     * Formats the volume (from the start of the device, the volume's own view) as fileSystem with
     * the volume's label; a full format first overwrites the whole region with zeros. The label and the size are checked before anything
     * is written.
     */
    public static void formatExistingVolume(RawBlockDevice device, ExistingVolume volume, boolean full, MountConfig listener, FsOption fileSystem) {
        String label = volume.label == null ? "" : volume.label;
        int sectorBytes = device.getBlockSize();
        long start = 0;
        long sectors = volume.totalSectors;
        boolean sameKind = volume.filesystem == fileSystem && volume.clusterBytes > 0;
        FatLayout fatLayout = null;
        ExFatLayout exFatLayout = null;
        switch (fileSystem) {
            case FAT32:
                VolumeFormatter.fat32Label(label);
                fatLayout = sameKind ? fat32Layout(sectorBytes, volume.clusterBytes, sectors) : null;
                if (fatLayout == null) {
                    fatLayout = VolumeLayouts.fat32LayoutForSize(sectors, sectorBytes);
                }
                break;
            case EXFAT:
                ExFatFormatter.exFatLabel(label);
                exFatLayout = sameKind ? exFatLayout(sectorBytes, volume.clusterBytes, sectors) : null;
                if (exFatLayout == null) {
                    exFatLayout = VolumeLayouts.exFatLayoutForSize(sectors, sectorBytes);
                }
                break;
            default:
                VolumeFormatter.ext4Label(label);
                ImageWriter.computeExt4Layout(sectors * sectorBytes);
                break;
        }
        if (full) {
            VolumeFormatter.zeroRegion(device, start, sectors, new ScaledProgress(0, new ProgressReporter(listener, 0)));
        }
        Function1 progress = new LabelledProgressReporter(listener, "Writing " + fileSystem.displayName, 0);
        int serial = SecureRandomHolder.RANDOM.nextInt();
        switch (fileSystem) {
            case FAT32:
                VolumeFormatter.formatFat32(device, start, volume.partitionOffset, fatLayout, label, serial, progress);
                break;
            case EXFAT:
                ExFatFormatter.format(device, start, volume.partitionOffset, exFatLayout, label, serial, progress);
                break;
            default:
                VolumeFormatter.formatExt4(device, start, sectors * sectorBytes, label, full, progress);
                break;
        }
    }

    /** The layout with the volume's former cluster size, or null when that size no longer fits. */
    private static FatLayout fat32Layout(int sectorBytes, int clusterBytes, long sectors) {
        try {
            return VolumeLayouts.fat32Layout(sectorBytes, clusterBytes, sectors);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static ExFatLayout exFatLayout(int sectorBytes, int clusterBytes, long sectors) {
        try {
            return VolumeLayouts.exFatLayout(sectorBytes, clusterBytes, sectors);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * An id for a drive newly mounted from a partition of the device deviceKey at startBlock that
     * none of existingIds has (see VolumeUtils.uniqueName).
     */
    public static String generateDriveId(String deviceKey, long startBlock, Collection existingIds) {
        return VolumeUtils.uniqueName(deviceKey, startBlock, null, existingIds, 0);
    }

    /** Tells other apps about a mounted or unmounted drive (see VolumeBroadcasts.send). */
    public static void broadcast(Context context, String action, MountedDrive drive) {
        VolumeBroadcasts.send(context, action, drive);
    }
}
