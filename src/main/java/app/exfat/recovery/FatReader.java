package app.exfat.recovery;

import app.backup.AtomicFlagAction;
import app.backup.ThrottledValueUpdater;

import app.midefen.otgmaster.block.RawBlockDevice;

import kotlin.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The FAT32 side of deleted-file recovery: reads the boot sector, the FAT and clusters of a
 * volume, and walks its directories for deleted entries (first name byte 0xE5). Names come from
 * the VFAT long-name entries in front of a short entry when their checksum matches it, else from
 * the short name with its lost first character shown as '_'.
 */
public final class FatReader {
    public final RawBlockDevice device;
    public final int bytesPerSector;
    public final int bytesPerCluster;
    public final long rootCluster;
    public final long clusterCount;
    // Byte offsets of the first FAT and of cluster 2.
    private final long fatOffset;
    private final long dataOffset;
    private final HashMap<Long, ByteBuffer> fatCache = new HashMap<>();

    public FatReader(RawBlockDevice device) throws IOException {
        this.device = device;
        int blockSize = device.getBlockSize();
        ByteBuffer boot = ByteBuffer.wrap(device.readBlocks(0L, Math.max(1, 512 / blockSize))).order(ByteOrder.LITTLE_ENDIAN);
        this.bytesPerSector = boot.getShort(11) & 0xFFFF;
        int sectorsPerCluster = boot.get(13) & 0xFF;
        int reservedSectors = boot.getShort(14) & 0xFFFF;
        int fatCount = boot.get(16) & 0xFF;
        long totalSectors = boot.getInt(32) & 0xFFFFFFFFL;
        long sectorsPerFat = boot.getInt(36) & 0xFFFFFFFFL;
        if (bytesPerSector < 512 || Integer.bitCount(bytesPerSector) != 1 || bytesPerSector % blockSize != 0
                || sectorsPerCluster == 0 || Integer.bitCount(sectorsPerCluster) != 1 || fatCount == 0 || sectorsPerFat == 0
                || !new String(boot.array(), 82, 8, StandardCharsets.US_ASCII).equals("FAT32   ")) {
            throw new IOException("not a FAT32 volume");
        }
        this.bytesPerCluster = bytesPerSector * sectorsPerCluster;
        this.fatOffset = (long) reservedSectors * bytesPerSector;
        this.dataOffset = this.fatOffset + fatCount * sectorsPerFat * bytesPerSector;
        this.clusterCount = Math.min((totalSectors * bytesPerSector - this.dataOffset) / this.bytesPerCluster, sectorsPerFat * bytesPerSector / 4 - 2);
        this.rootCluster = boot.getInt(44) & 0xFFFFFFFFL;
    }

    public final boolean isValidCluster(long cluster) {
        return 2 <= cluster && cluster < this.clusterCount + 2;
    }

    /** The FAT entry of a cluster: 0 when free, else the next cluster or an end mark. */
    private long fatEntry(long cluster) {
        long offset = cluster * 4;
        Long sector = offset / this.bytesPerSector;
        ByteBuffer buffer = this.fatCache.get(sector);
        if (buffer == null) {
            int blockSize = this.device.getBlockSize();
            buffer = ByteBuffer.wrap(this.device.readBlocks((this.fatOffset + sector * this.bytesPerSector) / blockSize, this.bytesPerSector / blockSize)).order(ByteOrder.LITTLE_ENDIAN);
            this.fatCache.put(sector, buffer);
        }
        return buffer.getInt((int) (offset % this.bytesPerSector)) & 0x0FFFFFFFL;
    }

    public final boolean isClusterAllocated(long cluster) {
        return isValidCluster(cluster) && fatEntry(cluster) != 0;
    }

    public final byte[] readCluster(long cluster) {
        int blockSize = this.device.getBlockSize();
        return this.device.readBlocks((this.dataOffset + (cluster - 2) * this.bytesPerCluster) / blockSize, this.bytesPerCluster / blockSize);
    }

    // A live directory's bytes, following its cluster chain.
    private byte[] readChain(long cluster) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long count = 0;
        while (isValidCluster(cluster) && count++ < this.clusterCount) {
            out.write(readCluster(cluster));
            cluster = fatEntry(cluster);
        }
        return out.toByteArray();
    }

    /**
     * The entries of a directory's bytes, deleted or not, without ".", "..", volume labels and
     * long-name parts; stops at the end mark (a zero first byte).
     */
    public static final ArrayList parseEntries(byte[] bytes) {
        return parse(bytes, null);
    }

    // As parseEntries; deleted, when given, gets one flag per entry: true for a deleted one.
    private static ArrayList<ExFatFileEntry> parse(byte[] bytes, ArrayList<Boolean> deleted) {
        ArrayList<ExFatFileEntry> list = new ArrayList<>();
        StringBuilder longName = new StringBuilder();
        int longChecksum = -1;
        for (int i = 0; i + 32 <= bytes.length; i += 32) {
            int first = bytes[i] & 0xFF;
            if (first == 0) {
                break;
            }
            int attributes = bytes[i + 11] & 0xFF;
            if ((attributes & 0x3F) == 0x0F) {
                // Long-name parts come last part first, each with 13 UTF-16 characters.
                StringBuilder part = new StringBuilder();
                for (int offset : new int[]{1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30}) {
                    char c = (char) ((bytes[i + offset] & 0xFF) | ((bytes[i + offset + 1] & 0xFF) << 8));
                    if (c == 0 || c == 0xFFFF) {
                        break;
                    }
                    part.append(c);
                }
                int checksum = bytes[i + 13] & 0xFF;
                if (checksum != longChecksum) {
                    longName.setLength(0);
                    longChecksum = checksum;
                }
                longName.insert(0, part);
                continue;
            }
            boolean isDeleted = first == 0xE5;
            String name;
            if (longName.length() > 0 && matchesChecksum(bytes, i, isDeleted, longChecksum)) {
                name = longName.toString();
            } else {
                name = shortName(bytes, i);
            }
            longName.setLength(0);
            longChecksum = -1;
            if ((attributes & 0x08) != 0 || name.equals(".") || name.equals("..")) {
                continue;
            }
            ByteBuffer entry = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            long cluster = ((long) (entry.getShort(i + 20) & 0xFFFF) << 16) | (entry.getShort(i + 26) & 0xFFFF);
            long size = (attributes & 0x10) != 0 ? 0L : entry.getInt(i + 28) & 0xFFFFFFFFL;
            list.add(new ExFatFileEntry(name, attributes, cluster, size, true, modifiedMillis(entry.getShort(i + 24) & 0xFFFF, entry.getShort(i + 22) & 0xFFFF)));
            if (deleted != null) {
                deleted.add(isDeleted);
            }
        }
        return list;
    }

    // A deleted entry lost the first byte the checksum was taken over, so any first byte may match.
    private static boolean matchesChecksum(byte[] bytes, int offset, boolean deleted, int checksum) {
        if (!deleted) {
            return shortNameChecksum(bytes, offset, bytes[offset]) == checksum;
        }
        for (int c = 0x20; c < 0x100; c++) {
            if (c != 0xE5 && shortNameChecksum(bytes, offset, (byte) c) == checksum) {
                return true;
            }
        }
        return false;
    }

    private static int shortNameChecksum(byte[] bytes, int offset, byte firstByte) {
        int sum = 0;
        for (int k = 0; k < 11; k++) {
            sum = (((sum & 1) << 7) | ((sum & 0xFF) >>> 1)) + ((k == 0 ? firstByte : bytes[offset + k]) & 0xFF);
            sum &= 0xFF;
        }
        return sum;
    }

    // "NAME    EXT" as NAME.EXT; a deleted entry's first byte (0xE5) shows as '_'.
    private static String shortName(byte[] bytes, int offset) {
        byte[] raw = new byte[11];
        System.arraycopy(bytes, offset, raw, 0, 11);
        if ((raw[0] & 0xFF) == 0xE5) {
            raw[0] = '_';
        } else if (raw[0] == 0x05) {
            raw[0] = (byte) 0xE5;
        }
        String base = new String(raw, 0, 8, StandardCharsets.ISO_8859_1).trim();
        String extension = new String(raw, 8, 3, StandardCharsets.ISO_8859_1).trim();
        return extension.isEmpty() ? base : base + "." + extension;
    }

    private static Long modifiedMillis(int date, int time) {
        if (date == 0) {
            return null;
        }
        try {
            return LocalDateTime.of((date >>> 9) + 1980, (date >>> 5) & 15, date & 31, time >>> 11, (time >>> 5) & 63, (time & 31) * 2)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Walks the live directory at cluster (its path is path, "" for the root) and those below it.
     * Live files record their first cluster and size in fileCluster (live directories -1), so a
     * deleted entry that still names a live file's data is left out later; deleted files go to
     * leads and deleted directories to dirEntries, each as (path, entry). The first cluster of every
     * live directory walked is added to seen. Returns early once stopFlag is set.
     */
    public static final void scanDirectory(AtomicFlagAction stopFlag, HashSet seen, ThrottledValueUpdater updater, ArrayList leads, FatReader reader, ArrayList dirEntries, HashMap fileCluster, String path, long cluster) throws IOException {
        seen.add(Long.valueOf(cluster));
        updater.invoke(seen.size(), leads.size());
        ArrayList<Boolean> deleted = new ArrayList<>();
        ArrayList<ExFatFileEntry> entries = parse(reader.readChain(cluster), deleted);
        for (int k = 0; k < entries.size(); k++) {
            if (((Boolean) stopFlag.invoke()).booleanValue()) {
                return;
            }
            ExFatFileEntry entry = entries.get(k);
            String childPath = path.length() == 0 ? entry.name : path + "/" + entry.name;
            boolean directory = (entry.attributes & 0x10) != 0;
            if (deleted.get(k)) {
                (directory ? dirEntries : leads).add(new Pair(childPath, entry));
            } else if (directory) {
                fileCluster.put(Long.valueOf(entry.firstCluster), Long.valueOf(-1L));
                if (reader.isValidCluster(entry.firstCluster) && !seen.contains(Long.valueOf(entry.firstCluster))) {
                    scanDirectory(stopFlag, seen, updater, leads, reader, dirEntries, fileCluster, childPath, entry.firstCluster);
                }
            } else if (entry.firstCluster != 0) {
                fileCluster.put(Long.valueOf(entry.firstCluster), Long.valueOf(entry.size));
            }
        }
    }
}
