/*
 * Stand-in for libaums' FAT32 file system (me.jahnen.libaums:core is not served here), own code
 * written from what the project's callers need: mount a FAT32 volume from its boot sector, then
 * list, read, create, write, rename and delete files and directories. Long names are kept as
 * VFAT long-name entries; directory entries are the project's fat.FatLfnDirectoryEntry.
 * The driver is addressed in its blocks; every access is whole sectors. The volume is the
 * app's vfs.VolumeHandle, its files are vfs.VeraFile.
 */
package me.jahnen.libaums.core.fs.fat32;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import vfs.VeraFile;
import vfs.VolumeHandle;

/**
 * Mounts a FAT32 volume from the boot sector's geometry. It refuses sector sizes under 512 or not
 * a power of two, sectors per cluster not a power of two, and zero FAT counts or sizes, then takes
 * the free count and next-free hint from FSInfo, counting zero FAT entries instead when the
 * signatures fail or the count exceeds the cluster total. FAT sectors are cached after their first
 * read; setFat edits the cached sector, keeping the four reserved top bits, and writes it to every
 * FAT copy. chain follows entries until a value outside 2..clusterCount+1 and throws once the
 * chain grows longer than the cluster count; resizeChain frees a tail or allocates zero entries
 * scanned from nextFree with wrap-around, then rewrites FSInfo. Offsets are divided by the device
 * block size, so accesses must start on block boundaries, and the boot-sector label, with NO NAME
 * read as empty, yields to a root-directory label entry.
 */
public final class Fat32FileSystem implements VolumeHandle {

    static final long END_OF_CHAIN = 0x0FFFFFFFL;

    final BlockDeviceDriver device;
    final int bytesPerSector;
    final int clusterSize;
    final long fatOffset;
    final long fatBytes;
    final int fatCount;
    final long dataOffset;
    final long clusterCount;
    final long fsInfoOffset;
    private final long volumeBytes;
    private final long rootCluster;
    private final HashMap<Long, byte[]> fatSectors = new HashMap<>();
    private long freeCount;
    private long nextFree;
    private String label;
    private final FatFile root;

    public Fat32FileSystem(BlockDeviceDriver device, ByteBuffer bootSector) throws IOException {
        this.device = device;
        ByteBuffer boot = bootSector.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        this.bytesPerSector = boot.getShort(11) & 0xFFFF;
        int sectorsPerCluster = boot.get(13) & 0xFF;
        int reservedSectors = boot.getShort(14) & 0xFFFF;
        this.fatCount = boot.get(16) & 0xFF;
        long totalSectors = boot.getInt(32) & 0xFFFFFFFFL;
        long sectorsPerFat = boot.getInt(36) & 0xFFFFFFFFL;
        if (bytesPerSector < 512 || Integer.bitCount(bytesPerSector) != 1 || sectorsPerCluster == 0
                || Integer.bitCount(sectorsPerCluster) != 1 || fatCount == 0 || sectorsPerFat == 0) {
            throw new IOException("not a FAT32 boot sector");
        }
        this.clusterSize = bytesPerSector * sectorsPerCluster;
        this.fatOffset = (long) reservedSectors * bytesPerSector;
        this.fatBytes = sectorsPerFat * bytesPerSector;
        this.dataOffset = fatOffset + fatCount * fatBytes;
        this.clusterCount = Math.min((totalSectors * bytesPerSector - dataOffset) / clusterSize, fatBytes / 4 - 2);
        this.rootCluster = boot.getInt(44) & 0xFFFFFFFFL;
        this.volumeBytes = totalSectors * bytesPerSector;
        this.fsInfoOffset = (long) (boot.getShort(48) & 0xFFFF) * bytesPerSector;
        this.label = trimLabel(new String(bytes(boot, 71, 11), StandardCharsets.ISO_8859_1));
        readFsInfo();
        this.root = new FatFile(this, null, null, rootCluster);
        String rootLabel = root.loadVolumeLabel();
        if (rootLabel != null) {
            this.label = rootLabel;
        }
    }

    private static byte[] bytes(ByteBuffer buffer, int offset, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = buffer.get(offset + i);
        }
        return out;
    }

    static String trimLabel(String raw) {
        String trimmed = raw.trim();
        return trimmed.equals("NO NAME") ? "" : trimmed;
    }

    @Override
    public VeraFile root() {
        return root;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public long getVolumeSize() {
        return volumeBytes;
    }

    @Override
    public long getFreeSpace() {
        return freeCount * clusterSize;
    }

    // ---- device access, whole sectors ----

    void readBytes(long offset, byte[] destination, int destinationOffset, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(destination, destinationOffset, length);
        device.read(offset / device.getBlockSize(), buffer);
    }

    void writeBytes(long offset, byte[] source, int sourceOffset, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(source, sourceOffset, length);
        device.write(offset / device.getBlockSize(), buffer);
    }

    long clusterOffset(long cluster) {
        return dataOffset + (cluster - 2) * clusterSize;
    }

    boolean isValidCluster(long cluster) {
        return cluster >= 2 && cluster < clusterCount + 2;
    }

    // ---- the FAT ----

    private byte[] fatSector(long index) throws IOException {
        byte[] sector = fatSectors.get(index);
        if (sector == null) {
            sector = new byte[bytesPerSector];
            readBytes(fatOffset + index * bytesPerSector, sector, 0, bytesPerSector);
            fatSectors.put(index, sector);
        }
        return sector;
    }

    long getFat(long cluster) throws IOException {
        long byteIndex = cluster * 4;
        byte[] sector = fatSector(byteIndex / bytesPerSector);
        return ByteBuffer.wrap(sector).order(ByteOrder.LITTLE_ENDIAN).getInt((int) (byteIndex % bytesPerSector)) & 0x0FFFFFFFL;
    }

    private void setFat(long cluster, long value) throws IOException {
        long byteIndex = cluster * 4;
        long sectorIndex = byteIndex / bytesPerSector;
        byte[] sector = fatSector(sectorIndex);
        ByteBuffer view = ByteBuffer.wrap(sector).order(ByteOrder.LITTLE_ENDIAN);
        int at = (int) (byteIndex % bytesPerSector);
        // The top four bits are reserved and kept.
        view.putInt(at, (int) ((view.getInt(at) & 0xF0000000L) | (value & 0x0FFFFFFFL)));
        for (int copy = 0; copy < fatCount; copy++) {
            writeBytes(fatOffset + copy * fatBytes + sectorIndex * bytesPerSector, sector, 0, bytesPerSector);
        }
    }

    /** The clusters of a chain, in order. */
    long[] chain(long first) throws IOException {
        if (!isValidCluster(first)) {
            return new long[0];
        }
        long[] clusters = new long[8];
        int count = 0;
        long cluster = first;
        while (isValidCluster(cluster)) {
            if (count == clusters.length) {
                clusters = java.util.Arrays.copyOf(clusters, count * 2);
            }
            clusters[count++] = cluster;
            if (count > clusterCount) {
                throw new IOException("FAT chain loops at cluster " + cluster);
            }
            cluster = getFat(cluster);
        }
        return java.util.Arrays.copyOf(clusters, count);
    }

    /**
     * Resizes a chain to the given number of clusters and returns the new chain; a first cluster
     * of 0 starts a new chain, a count of 0 frees it.
     */
    long[] resizeChain(long first, long count) throws IOException {
        long[] current = chain(first);
        if (count == current.length) {
            return current;
        }
        if (count < current.length) {
            for (int i = (int) count; i < current.length; i++) {
                setFat(current[i], 0);
                freeCount++;
            }
            if (count > 0) {
                setFat(current[(int) count - 1], END_OF_CHAIN);
            }
            writeFsInfo();
            return java.util.Arrays.copyOf(current, (int) count);
        }
        long needed = count - current.length;
        if (needed > freeCount) {
            throw new IOException("no space left on the FAT32 volume");
        }
        long[] result = java.util.Arrays.copyOf(current, (int) count);
        long previous = current.length > 0 ? current[current.length - 1] : 0;
        long cluster = isValidCluster(nextFree) ? nextFree : 2;
        long scanned = 0;
        for (int i = current.length; i < count; i++) {
            while (getFat(cluster) != 0) {
                cluster = cluster + 1 < clusterCount + 2 ? cluster + 1 : 2;
                if (++scanned > clusterCount) {
                    throw new IOException("no space left on the FAT32 volume");
                }
            }
            setFat(cluster, END_OF_CHAIN);
            if (previous != 0) {
                setFat(previous, cluster);
            }
            result[i] = cluster;
            previous = cluster;
            freeCount--;
        }
        nextFree = cluster;
        writeFsInfo();
        return result;
    }

    // ---- FSInfo ----

    private void readFsInfo() throws IOException {
        byte[] sector = new byte[bytesPerSector];
        long free = -1;
        if (fsInfoOffset > 0) {
            readBytes(fsInfoOffset, sector, 0, bytesPerSector);
            ByteBuffer view = ByteBuffer.wrap(sector).order(ByteOrder.LITTLE_ENDIAN);
            if (view.getInt(0) == 0x41615252 && view.getInt(484) == 0x61417272) {
                free = view.getInt(488) & 0xFFFFFFFFL;
                nextFree = view.getInt(492) & 0xFFFFFFFFL;
            }
        }
        if (free < 0 || free > clusterCount) {
            // No usable hint: count the free clusters.
            free = 0;
            for (long cluster = 2; cluster < clusterCount + 2; cluster++) {
                if (getFat(cluster) == 0) {
                    free++;
                }
            }
        }
        freeCount = free;
    }

    private void writeFsInfo() throws IOException {
        if (fsInfoOffset <= 0) {
            return;
        }
        byte[] sector = new byte[bytesPerSector];
        readBytes(fsInfoOffset, sector, 0, bytesPerSector);
        ByteBuffer view = ByteBuffer.wrap(sector).order(ByteOrder.LITTLE_ENDIAN);
        if (view.getInt(0) != 0x41615252) {
            return;
        }
        view.putInt(488, (int) freeCount);
        view.putInt(492, (int) nextFree);
        writeBytes(fsInfoOffset, sector, 0, bytesPerSector);
    }
}
