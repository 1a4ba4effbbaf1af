/*
 * Builds an exFAT file system as byte arrays and writes each one through VolumeFormatter.writeAt,
 * so every offset must fall on a device block. format clears and writes the FAT first. It then
 * fills the first clusters of the heap with the allocation bitmap, the up-case table and a
 * one-cluster root directory. Last, it writes the twelve-sector boot region twice. exFatLabel
 * checks the label, and checksum supplies both the up-case checksum and the boot region checksum;
 * progress goes to the callback at 0.3, 0.6, 0.8 and 1.
 */
package volume.format;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.functions.Function1;

/**
 * Writes a new exFAT file system over a region of a block device: the main and backup boot
 * regions, one FAT, and in the cluster heap the allocation bitmap, the up-case table and the
 * root directory (with the label). Sectors are device blocks.
 */
public final class ExFatFormatter {

    private ExFatFormatter() {
    }

    /** Checks an exFAT label: at most 11 characters, none of them a control character. */
    public static String exFatLabel(String label) {
        // Surrounding spaces are dropped before the length check, so "  DATA  " is stored as
        // "DATA"; an empty result is allowed and gives a volume with no label entry.
        String trimmed = label.trim();
        if (trimmed.length() > 11) {
            throw new IllegalArgumentException("An exFAT label holds at most 11 characters: " + label);
        }
        for (int i = 0; i < trimmed.length(); i++) {
            // Only characters below 32 are rejected; anything else, including non-ASCII letters,
            // is stored later as one UTF-16 code unit.
            if (trimmed.charAt(i) < 32) {
                throw new IllegalArgumentException("An exFAT label cannot hold control characters");
            }
        }
        return trimmed;
    }

    /** The rotating sum exFAT uses for the boot region and the up-case table. */
    static int checksum(int sum, byte[] data, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Each step rotates the 32-bit sum right by one bit and adds the next byte as 0 to
            // 255; because the running sum is passed back in, a caller can feed bytes one at a
            // time, as format does to skip fields.
            sum = ((sum & 1) != 0 ? 0x80000000 : 0) + (sum >>> 1) + (data[i] & 0xFF);
        }
        return sum;
    }

    public static void format(RawBlockDevice device, long startBlock, ExFatLayout layout, String label, int serial, Function1 progress) {
        // On a device that shows the whole drive, the region's first block is also the partition's
        // offset on the drive, so startBlock serves as both.
        format(device, startBlock, startBlock, layout, label, serial, progress);
    }

    /** As above, on a device that shows the partition alone: partitionOffset is where it starts on the drive. */
    public static void format(RawBlockDevice device, long startBlock, long partitionOffset, ExFatLayout layout, String label, int serial, Function1 progress) {
        String stored = exFatLabel(label);
        int sectorSize = layout.bytesPerSector;
        // writeAt accepts only whole device blocks and every offset below is a multiple of the
        // sector size, so sectors and blocks must be the same size.
        if (sectorSize != device.getBlockSize()) {
            throw new IllegalArgumentException("exFAT sectors must match the device's " + device.getBlockSize() + "-byte blocks");
        }
        int clusterBytes = sectorSize * layout.sectorsPerCluster;
        byte[] upcase = (byte[]) UpcaseTableHolder.UPCASE_TABLE.getValue();
        int upcaseChecksum = checksum(0, upcase, 0, upcase.length);

        // The heap starts with the bitmap, then the up-case table, then the root directory.
        long bitmapBytes = (layout.clusterCount + 7) / 8;
        // Rounded up to whole clusters: 100000 clusters need a 12500-byte bitmap, which takes 4
        // clusters of 4096 bytes.
        long bitmapClusters = (bitmapBytes + clusterBytes - 1) / clusterBytes;
        long upcaseClusters = (upcase.length + clusterBytes - 1) / clusterBytes;
        // Clusters are numbered from 2, so cluster c begins (c - 2) cluster lengths into the heap.
        long bitmapCluster = 2;
        long upcaseCluster = bitmapCluster + bitmapClusters;
        long rootCluster = upcaseCluster + upcaseClusters;
        // The extra 1 is the root directory's single cluster.
        long usedClusters = bitmapClusters + upcaseClusters + 1;

        // FAT: two reserved entries, then one chain each.
        long fatBytes = layout.fatLength * sectorSize;
        // The whole FAT is zeroed first so that no entry left from an older file system survives
        // past the few entries written below.
        VolumeFormatter.zeroAt(device, startBlock, layout.fatOffset * sectorSize, fatBytes);
        // Entries 0 and 1 plus one per used cluster; the highest used cluster, rootCluster, is
        // entry fatEntries - 1, and the buffer is rounded up to whole sectors for writeAt.
        long fatEntries = 2 + usedClusters;
        byte[] fatHead = new byte[(int) (((fatEntries * 4) + sectorSize - 1) / sectorSize * sectorSize)];
        ByteBuffer fat = ByteBuffer.wrap(fatHead).order(ByteOrder.LITTLE_ENDIAN);
        fat.putInt(0, 0xFFFFFFF8);
        fat.putInt(4, 0xFFFFFFFF);
        chain(fat, bitmapCluster, bitmapClusters);
        chain(fat, upcaseCluster, upcaseClusters);
        chain(fat, rootCluster, 1);
        VolumeFormatter.writeAt(device, startBlock, layout.fatOffset * sectorSize, fatHead);
        progress.invoke(0.3f);

        long heap = layout.clusterHeapOffset * sectorSize;
        byte[] bitmap = new byte[(int) (bitmapClusters * clusterBytes)];
        // Bit i stands for cluster i + 2, so the first usedClusters bits mark exactly the bitmap,
        // up-case and root clusters.
        for (int bit = 0; bit < usedClusters; bit++) {
            ImageWriter.setBit(bit, bitmap);
        }
        VolumeFormatter.writeAt(device, startBlock, heap + (bitmapCluster - 2) * clusterBytes, bitmap);
        // Padded with zeros to whole clusters so the write stays block-aligned; the checksum above
        // was taken over the unpadded table.
        byte[] upcaseData = new byte[(int) (upcaseClusters * clusterBytes)];
        System.arraycopy(upcase, 0, upcaseData, 0, upcase.length);
        VolumeFormatter.writeAt(device, startBlock, heap + (upcaseCluster - 2) * clusterBytes, upcaseData);
        progress.invoke(0.6f);

        // The rest of the cluster stays zero, which ends the directory after the entries written
        // here.
        ByteBuffer root = ByteBuffer.allocate(clusterBytes).order(ByteOrder.LITTLE_ENDIAN);
        int at = 0;
        // The label entry comes first only when there is a label, and it moves the bitmap entry
        // from offset 0 to 32.
        if (!stored.isEmpty()) {
            root.put(0, (byte) 0x83);
            root.put(1, (byte) stored.length());
            for (int i = 0; i < stored.length(); i++) {
                // Little-endian putChar stores the label as UTF-16LE, two bytes per character from
                // byte 2.
                root.putChar(2 + i * 2, stored.charAt(i));
            }
            at = 32;
        }
        root.put(at, (byte) 0x81);
        root.putInt(at + 20, (int) bitmapCluster);
        root.putLong(at + 24, bitmapBytes);
        at += 32;
        root.put(at, (byte) 0x82);
        root.putInt(at + 4, upcaseChecksum);
        root.putInt(at + 20, (int) upcaseCluster);
        root.putLong(at + 24, upcase.length);
        VolumeFormatter.writeAt(device, startBlock, heap + (rootCluster - 2) * clusterBytes, root.array());
        progress.invoke(0.8f);

        // Twelve sectors: the boot sector, eight extended boot sectors, two sectors left zero,
        // then the checksum sector.
        byte[] region = new byte[12 * sectorSize];
        ByteBuffer boot = ByteBuffer.wrap(region, 0, sectorSize).slice().order(ByteOrder.LITTLE_ENDIAN);
        boot.put(0, (byte) 0xEB).put(1, (byte) 0x76).put(2, (byte) 0x90);
        byte[] name = "EXFAT   ".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        for (int i = 0; i < 8; i++) {
            boot.put(3 + i, name[i]);
        }
        boot.putLong(64, partitionOffset);
        boot.putLong(72, layout.totalSectors);
        boot.putInt(80, (int) layout.fatOffset);
        boot.putInt(84, (int) layout.fatLength);
        boot.putInt(88, (int) layout.clusterHeapOffset);
        boot.putInt(92, (int) layout.clusterCount);
        boot.putInt(96, (int) rootCluster);
        boot.putInt(100, serial);
        boot.putShort(104, (short) 0x0100);
        // Stored as shift counts: 512-byte sectors give 9 and 8 sectors per cluster give 3, which
        // holds only when both values are powers of two.
        boot.put(108, (byte) Integer.numberOfTrailingZeros(sectorSize));
        boot.put(109, (byte) Integer.numberOfTrailingZeros(layout.sectorsPerCluster));
        boot.put(110, (byte) 1);
        boot.put(111, (byte) 0x80);
        // Percent of clusters in use, rounded down: 5 used of 1000 gives 0.
        boot.put(112, (byte) (usedClusters * 100 / layout.clusterCount));
        boot.put(510, (byte) 0x55).put(511, (byte) 0xAA);
        // Extended boot sectors 1 to 8 end in their signature.
        for (int sector = 1; sector <= 8; sector++) {
            // The signature takes the last two bytes of each sector, which for 512-byte sectors
            // are again 510 and 511.
            int end = (sector + 1) * sectorSize;
            region[end - 2] = 0x55;
            region[end - 1] = (byte) 0xAA;
        }
        // Sector 11 repeats the checksum of sectors 0 to 10, leaving out the volume flags and
        // the percent in use.
        int sum = 0;
        for (int i = 0; i < 11 * sectorSize; i++) {
            // Feeding single bytes lets these three be skipped while the sum keeps running across
            // the rest.
            if (i == 106 || i == 107 || i == 112) {
                continue;
            }
            sum = checksum(sum, region, i, 1);
        }
        ByteBuffer sums = ByteBuffer.wrap(region, 11 * sectorSize, sectorSize).slice().order(ByteOrder.LITTLE_ENDIAN);
        // The same 32-bit sum fills the whole sector, 128 copies for 512-byte sectors.
        for (int i = 0; i < sectorSize; i += 4) {
            sums.putInt(i, sum);
        }
        VolumeFormatter.writeAt(device, startBlock, 0, region);
        // The backup boot region follows directly at sector 12.
        VolumeFormatter.writeAt(device, startBlock, 12L * sectorSize, region);
        progress.invoke(1.0f);
    }

    /**
     * Links count consecutive clusters from first: each entry holds the next cluster number and
     * the last one holds the end marker, so first 2 and count 3 give 2→3, 3→4, 4→end; the buffer
     * must reach entry first + count - 1.
     */
    private static void chain(ByteBuffer fat, long first, long count) {
        for (long i = 0; i < count; i++) {
            long cluster = first + i;
            fat.putInt((int) (cluster * 4), i == count - 1 ? 0xFFFFFFFF : (int) (cluster + 1));
        }
    }
}
