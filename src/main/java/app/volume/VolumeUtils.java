package app.volume;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.backup.BackupDevice;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.privolia.EncryptionType;
import app.privolia.VolumeCandidate;
import app.privolia.VolumeType;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finding the volumes on a device (MBR and GPT partition tables, and what each partition holds),
 * naming mounted drives, and small helpers the screens share.
 */
public final class VolumeUtils {
    /** MBR partition types of extended partitions, whose entries chain through further tables. */
    private static final int MBR_EXTENDED_CHS = 0x05;
    private static final int MBR_EXTENDED_LBA = 0x0F;
    private static final int MBR_EXTENDED_LINUX = 0x85;
    private static final int MBR_GPT_PROTECTIVE = 0xEE;
    /** Partition-table entries beyond this many are ignored (a damaged table can loop). */
    private static final int MAX_PARTITIONS = 128;
    /** Bytes of a volume read to tell what it holds. */
    private static final int PROBE_BYTES = 4096;
    /** Offset of the volume-id array in an APFS container superblock, and its length. */
    private static final int APFS_FS_OID_OFFSET = 184;
    private static final int APFS_MAX_VOLUMES = 100;

    private VolumeUtils() {
    }

    /**
     * Every volume of the device, in table order: the partitions of its GPT or MBR, or the whole
     * device when it has no partition table. Each is classed by what its first blocks hold (a
     * LUKS or ELROVIA header, BitLocker, an APFS container with one entry per APFS volume, a plain
     * file system); one holding none of these but some data is taken for a PrivoLia container,
     * whose header is indistinguishable from random data, and an empty one is UNKNOWN.
     */
    public static List<VolumeCandidate> listCandidatePartitions(RawBlockDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        List<long[]> regions = new ArrayList<>();
        List<String> names = new ArrayList<>();
        byte[] first = device.readBlocks(0L, 1);
        if (isGpt(device)) {
            readGpt(device, regions, names);
        } else if (hasMbr(first) && !hasBootSignature(first)) {
            readMbr(device, first, regions, names);
        }
        if (regions.isEmpty()) {
            regions.add(new long[]{0L, device.getBlockCount()});
            names.add(null);
        }
        List<VolumeCandidate> result = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            long start = regions.get(i)[0];
            long count = regions.get(i)[1];
            String name = names.get(i);
            String label = name != null && !name.isEmpty() ? name : "Partition " + (i + 1);
            classify(device, label, start, count, result);
        }
        return result;
    }

    private static void classify(RawBlockDevice device, String label, long start, long count, List<VolumeCandidate> out) {
        int blockSize = device.getBlockSize();
        int blocks = (int) Math.min((PROBE_BYTES + blockSize - 1) / blockSize, Math.max(0L, Math.min(count, device.getBlockCount() - start)));
        if (blocks <= 0) {
            return;
        }
        byte[] head = device.readBlocks(start, blocks);
        EncryptionType type;
        if (ascii(head, 0, "LUKS") && (head[4] & 0xff) == 0xBA && (head[5] & 0xff) == 0xBE) {
            int version = ((head[6] & 0xff) << 8) | (head[7] & 0xff);
            type = version == 1 ? EncryptionType.LUKS1 : EncryptionType.ELROVIA;
        } else if (ascii(head, 3, "-FVE-FS-")) {
            type = EncryptionType.BITLOCKER;
        } else if (ascii(head, 32, "NXSB")) {
            addApfsVolumes(label, start, count, head, out);
            return;
        } else if (hasPlainFileSystem(head)) {
            type = EncryptionType.UNENCRYPTED;
        } else if (isEmpty(head)) {
            type = EncryptionType.UNKNOWN;
        } else {
            type = EncryptionType.PRIVOLIA;
        }
        out.add(new VolumeCandidate(label, start, count, type, 0));
    }

    /** One candidate per volume the container lists; volume i is opened as APFS volume i. */
    private static void addApfsVolumes(String label, long start, long count, byte[] head, List<VolumeCandidate> out) {
        ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        int volumes = 0;
        for (int i = 0; i < APFS_MAX_VOLUMES; i++) {
            int offset = APFS_FS_OID_OFFSET + i * 8;
            if (offset + 8 > head.length || b.getLong(offset) == 0L) {
                break;
            }
            volumes++;
        }
        if (volumes <= 1) {
            out.add(new VolumeCandidate(label, start, count, EncryptionType.APFS, 0));
            return;
        }
        for (int i = 0; i < volumes; i++) {
            out.add(new VolumeCandidate(label + " (APFS volume " + (i + 1) + ")", start, count, EncryptionType.APFS, i));
        }
    }

    private static boolean isGpt(RawBlockDevice device) {
        if (device.getBlockCount() < 2) {
            return false;
        }
        byte[] header = device.readBlocks(1L, 1);
        return ascii(header, 0, "EFI PART");
    }

    private static void readGpt(RawBlockDevice device, List<long[]> regions, List<String> names) {
        int blockSize = device.getBlockSize();
        ByteBuffer header = ByteBuffer.wrap(device.readBlocks(1L, 1)).order(ByteOrder.LITTLE_ENDIAN);
        long entriesLba = header.getLong(72);
        int entryCount = Math.min(header.getInt(80), MAX_PARTITIONS);
        int entrySize = header.getInt(84);
        if (entrySize < 128 || entryCount <= 0) {
            return;
        }
        int tableBlocks = (int) (((long) entryCount * entrySize + blockSize - 1) / blockSize);
        ByteBuffer table = ByteBuffer.wrap(device.readBlocks(entriesLba, tableBlocks)).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < entryCount; i++) {
            int offset = i * entrySize;
            boolean used = false;
            for (int j = 0; j < 16; j++) {
                if (table.get(offset + j) != 0) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                continue;
            }
            long firstLba = table.getLong(offset + 32);
            long lastLba = table.getLong(offset + 40);
            if (firstLba <= 0 || lastLba < firstLba || firstLba >= device.getBlockCount()) {
                continue;
            }
            byte[] nameBytes = new byte[72];
            table.position(offset + 56);
            table.get(nameBytes);
            String name = new String(nameBytes, StandardCharsets.UTF_16LE);
            int end = name.indexOf('\u0000');
            regions.add(new long[]{firstLba, Math.min(lastLba, device.getBlockCount() - 1) - firstLba + 1});
            names.add((end >= 0 ? name.substring(0, end) : name).trim());
        }
    }

    private static void readMbr(RawBlockDevice device, byte[] mbr, List<long[]> regions, List<String> names) {
        ByteBuffer b = ByteBuffer.wrap(mbr).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 4; i++) {
            int entry = 446 + i * 16;
            int type = b.get(entry + 4) & 0xff;
            long lba = b.getInt(entry + 8) & 0xFFFFFFFFL;
            long sectors = b.getInt(entry + 12) & 0xFFFFFFFFL;
            if (type == 0 || sectors == 0) {
                continue;
            }
            if (type == MBR_GPT_PROTECTIVE) {
                continue;
            }
            if (type == MBR_EXTENDED_CHS || type == MBR_EXTENDED_LBA || type == MBR_EXTENDED_LINUX) {
                readExtended(device, lba, regions, names);
                continue;
            }
            addRegion(device, lba, sectors, regions, names);
        }
    }

    /** Logical partitions: each extended boot record holds one partition and the next record. */
    private static void readExtended(RawBlockDevice device, long extendedStart, List<long[]> regions, List<String> names) {
        long ebr = extendedStart;
        for (int guard = 0; guard < MAX_PARTITIONS && ebr > 0 && ebr < device.getBlockCount(); guard++) {
            byte[] record = device.readBlocks(ebr, 1);
            if (!hasMbr(record)) {
                return;
            }
            ByteBuffer b = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN);
            long lba = b.getInt(446 + 8) & 0xFFFFFFFFL;
            long sectors = b.getInt(446 + 12) & 0xFFFFFFFFL;
            if ((b.get(446 + 4) & 0xff) != 0 && sectors != 0) {
                addRegion(device, ebr + lba, sectors, regions, names);
            }
            long next = b.getInt(462 + 8) & 0xFFFFFFFFL;
            if ((b.get(462 + 4) & 0xff) == 0 || next == 0) {
                return;
            }
            ebr = extendedStart + next;
        }
    }

    private static void addRegion(RawBlockDevice device, long lba, long sectors, List<long[]> regions, List<String> names) {
        if (lba >= device.getBlockCount() || regions.size() >= MAX_PARTITIONS) {
            return;
        }
        regions.add(new long[]{lba, Math.min(sectors, device.getBlockCount() - lba)});
        names.add(null);
    }

    private static boolean hasMbr(byte[] block) {
        return block.length >= 512 && (block[510] & 0xff) == 0x55 && (block[511] & 0xff) == 0xAA;
    }

    /**
     * A boot sector of a file system or container written straight onto the device, without a
     * partition table (its 0x55AA signature is not an MBR's).
     */
    private static boolean hasBootSignature(byte[] block) {
        return hasPlainFileSystem(block) || ascii(block, 3, "-FVE-FS-");
    }

    private static boolean hasPlainFileSystem(byte[] head) {
        return ascii(head, 3, "EXFAT   ") || ascii(head, 3, "NTFS    ") || ascii(head, 82, "FAT32   ")
                || ascii(head, 54, "FAT12   ") || ascii(head, 54, "FAT16   ")
                || head.length >= 1082 && (head[1080] & 0xff) == 0x53 && (head[1081] & 0xff) == 0xEF;
    }

    private static boolean isEmpty(byte[] head) {
        for (byte value : head) {
            if (value != 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean ascii(byte[] bytes, int offset, String text) {
        if (bytes.length < offset + text.length()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (bytes[offset + i] != (byte) text.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An id for a newly mounted drive that no drive in existing has: the source's name reduced to
     * characters safe in a document id, the start block, the APFS volume index when not 0 and
     * "hidden" for a hidden volume, with "-2", "-3"... appended while the id is taken. For example
     * "sdb", 2048 gives "sdb-2048".
     */
    public static String uniqueName(String label, long startBlock, VolumeType volumeType, Collection existing, int apfsVolume) {
        StringBuilder base = new StringBuilder();
        String source = label == null ? "" : label;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            base.append(Character.isLetterOrDigit(c) && c < 128 || c == '.' || c == '_' || c == '-' ? c : '_');
        }
        if (base.length() == 0) {
            base.append("drive");
        }
        base.append('-').append(startBlock);
        if (apfsVolume != 0) {
            base.append('-').append(apfsVolume);
        }
        if (volumeType == VolumeType.HIDDEN) {
            base.append("-hidden");
        }
        String id = base.toString();
        for (int n = 2; existing != null && existing.contains(id); n++) {
            id = base + "-" + n;
        }
        return id;
    }

    /** The mounted drives, as the places a backup can read from or write to. */
    public static List<BackupDevice> buildVolumeOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<BackupDevice> sources = new ArrayList<>();
        Iterator it = AppLog.mounts.iterator();
        while (it.hasNext()) {
            MountedDrive drive = (MountedDrive) it.next();
            sources.add(new BackupDevice(drive.driveId, drive.displayName, drive.mountedReadOnly));
        }
        return sources;
    }

    /** Whether a document was picked: the state holds a Uri rather than null. */
    public static boolean canRead(MutableState uriState) {
        Intrinsics.checkNotNullParameter(uriState, "uriState");
        return uriState.getValue() != null;
    }

    /** Orders two values with nulls first. */
    public static int compareNullable(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** The Boolean the state holds; it must hold one. */
    public static boolean isTrue(MutableState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return (Boolean) state.getValue();
    }
}
