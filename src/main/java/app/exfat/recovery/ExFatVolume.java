/*
 * Reads an exFAT volume through a raw block device to find deleted files. The constructor parses
 * the boot sector geometry. getClusterChain lists a file's clusters, either as a contiguous run or
 * by following FAT links. readFileBytes reads those clusters, and isClusterAllocated tests the
 * lazily loaded allocation bitmap. scanDirectory parses directory bytes and recurses into
 * subdirectories through readFileBytes. It collects deleted files into a list and records the
 * first clusters of live entries in a map, while FAT sectors read during chain walks stay cached
 * in fatCache for the volume's lifetime.
 */
package app.exfat.recovery;

import app.backup.AtomicFlagAction;
import app.backup.ThrottledValueUpdater;

import app.midefen.otgmaster.block.RawBlockDevice;

import app.fs.cache.LoaderTask;

import app.util.Hashes;

import app.text.StringFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongProgressionIterator;
import kotlin.ranges.LongRange;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ExFatVolume {
    public final RawBlockDevice device;
    public final long fatOffset;
    public final long clusterHeapOffset;
    public final long clusterCount;
    public final long rootDirCluster;
    public final int clusterShift;
    public final int bytesPerSector;
    public final int clusterSize;
    public final int blocksPerSector;
    /**
     * Maps a FAT sector index, counted from the start of the FAT, to a little-endian buffer over
     * that sector's bytes, so each FAT sector is read from the device at most once.
     */
    public final HashMap fatCache;
    /**
     * Allocation bitmap bytes, built on first use by a LoaderTask bound to this volume;
     * isClusterAllocated reads one bit per cluster starting at cluster 2.
     */
    public final Lazy allocationBitmap;

    public ExFatVolume(RawBlockDevice rawBlockDevice) throws IOException {
        Intrinsics.checkNotNullParameter(rawBlockDevice, "dev");
        this.device = rawBlockDevice;
        // Block 0 holds the exFAT boot sector; the fields read below sit at the standard boot
        // sector offsets and are masked to unsigned 32-bit values, with the FAT and heap offsets
        // counted in sectors.
        byte[] readBlocks = rawBlockDevice.readBlocks(0L, 1);
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        ByteBuffer order = ByteBuffer.wrap(readBlocks).order(byteOrder);
        this.fatOffset = order.getInt(80) & 4294967295L;
        this.clusterHeapOffset = order.getInt(88) & 4294967295L;
        this.clusterCount = order.getInt(92) & 4294967295L;
        this.rootDirCluster = order.getInt(96) & 4294967295L;
        int i = order.get(108);
        this.clusterShift = order.get(109);
        // The sector shift must be 9 to 12 (512 to 4096 bytes), and sector plus cluster shift may
        // not exceed 25, capping clusters at 32 MiB; for example shifts 9 and 3 give 512-byte
        // sectors and 4096-byte clusters.
        if (i < 9 || i > 12 || this.clusterShift < 0 || this.clusterShift > 25 - i) {
            throw new IOException("not an exFAT volume");
        }
        this.bytesPerSector = 1 << i;
        this.clusterSize = this.bytesPerSector << this.clusterShift;
        // Device blocks per sector; a 4096-byte sector on a 512-byte block device gives 8, while a
        // device block larger than a sector gives 0, which is rejected just below.
        this.blocksPerSector = this.bytesPerSector / rawBlockDevice.getBlockSize();
        // Bytes 3 to 10 of block 0 must spell the exFAT file system name, padded with three
        // spaces.
        if (!new String(rawBlockDevice.readBlocks(0L, 1), 3, 8, Charsets.US_ASCII).equals("EXFAT   ") || this.blocksPerSector == 0) {
            throw new IOException("not an exFAT volume");
        }
        this.fatCache = new HashMap();
        this.allocationBitmap = LazyKt.lazy(new LoaderTask(2, this));
    }

    /**
     * Parses one directory's raw bytes in bArr, with str as its path prefix and z true when an
     * ancestor was deleted. Deleted files go into arrayList as path and entry pairs. Live files
     * and live directories go into hashMap, keyed by first cluster, with size or -1 as the value.
     * hashSet holds every directory first cluster already entered and guards against cycles. The
     * updater receives the visited and found counts on each call.
     */
    public static final void scanDirectory(ThrottledValueUpdater throttledValueUpdater, HashSet hashSet, ArrayList arrayList, ExFatVolume exFatVolume, AtomicFlagAction atomicFlagAction, HashMap hashMap, String str, byte[] bArr, boolean z) throws IOException {
        throttledValueUpdater.invoke(hashSet.size(), arrayList.size());
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        while (true) {
            // Entries are 32 bytes each; parsing stops when a whole entry no longer fits or at a
            // type byte of 0, which ends the directory.
            int i2 = i + 32;
            if (i2 > bArr.length) {
                break;
            }
            int i3 = bArr[i] & 255;
            if (i3 == 0) {
                break;
            }
            // file entry set, either in use (133) or deleted (5)
            if (i3 == 133 || i3 == 5) {
                boolean z3 = i3 == 5;
                int i4 = bArr[i + 1] & 255;
                // The secondary count must cover at least the stream extension and one file name
                // entry; i5 is the offset just past the whole set, e.g. count 2 at offset 0 gives
                // 96.
                if (i4 >= 2) {
                    int i5 = ((i4 + 1) * 32) + i;
                    if (i5 <= bArr.length) {
                        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
                        // Absolute gets on a wrapped slice still index from the array start, so
                        // i+4 (attributes) and i+12 (last-modified timestamp) are offsets in bArr;
                        // the slice limit keeps reads inside this entry.
                        ByteBuffer order = ByteBuffer.wrap(bArr, i, 32).order(byteOrder);
                        int i6 = order.getShort(i + 4) & 65535;
                        int i7 = order.getInt(i + 12);
                        Long modifiedMillis = null;
                        if (i7 != 0) {
                            // packed DOS-style timestamp
                            int i8 = (i7 >>> 21) & 15;
                            int i9 = (i7 >>> 16) & 31;
                            int i10 = (i7 >>> 11) & 31;
                            int i11 = (i7 >>> 5) & 63;
                            int i12 = (i7 & 31) * 2;
                            int i13 = (i7 >>> 25) + 1980;
                            Object obj;
                            try {
                                obj = LocalDateTime.of(i13, i8, i9, i10, i11, i12).atZone(
                                        ZoneId.systemDefault()).toInstant().toEpochMilli();
                            } catch (Throwable th) {
                                obj = ResultKt.createFailure(th);
                            }
                            if (!(obj instanceof Result.Failure)) {
                                modifiedMillis = (Long) obj;
                            }
                        }
                        // the stream extension entry must follow with the same in-use state
                        if ((bArr[i2] & 255) == (z3 ? 64 : 192)) {
                            ByteBuffer order2 = ByteBuffer.wrap(bArr, i2, 32).order(byteOrder);
                            // Stream extension fields: flag bit 2 marks data stored without a FAT
                            // chain, byte 3 gives the name length in UTF-16 units, and the first
                            // cluster and the 64-bit data length lie at offsets 20 and 24.
                            int i14 = bArr[i + 33];
                            int i15 = bArr[i + 35] & 255;
                            long j = order2.getInt(i + 52) & 4294967295L;
                            long j2 = order2.getLong(i + 56);
                            StringBuilder sb = new StringBuilder();
                            if (2 <= i4) {
                                int i17 = 2;
                                while (true) {
                                    int i18 = (i17 * 32) + i;
                                    // file name entry, in use or deleted
                                    if ((bArr[i18] & Byte.MAX_VALUE) != 65) {
                                        break;
                                    }
                                    // Each name entry carries up to 15 little-endian UTF-16 units
                                    // from its byte 2, and copying stops at the stored name
                                    // length, so a 20-unit name takes 15 units from the first
                                    // entry and 5 from the second.
                                    for (int i19 = 0; i19 < 15 && sb.length() < i15; i19++) {
                                        int i20 = i19 * 2;
                                        int i21 = bArr[i18 + 2 + i20] & 255;
                                        char c2 = (char) (((bArr[i18 + 3 + i20] & 255) << 8) | i21);
                                        sb.append(c2);
                                    }
                                    if (i17 == i4) {
                                        break;
                                    }
                                    i17++;
                                }
                            }
                            String sb2 = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                            // Attribute bit 16 marks a directory.
                            boolean z4 = (i6 & 16) != 0;
                            arrayList2.add(new DirectoryEntry(sb2, z4, new Extent(j, j2, (i14 & 2) != 0), z3, modifiedMillis));
                            // A fully parsed set is skipped whole; every other case falls through
                            // to advance by a single 32-byte entry.
                            i = i5;
                            continue;
                        }
                    }
                }
            }
            i = i2;
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            DirectoryEntry directoryEntry = (DirectoryEntry) it.next();
            // Cancellation is checked before each entry, and returning keeps whatever results were
            // already gathered.
            if (((Boolean) atomicFlagAction.invoke()).booleanValue()) {
                return;
            }
            String str5 = str.length() == 0 ? directoryEntry.name : StringFormatter.concat(str, "/", directoryEntry.name);
            // The deleted state passes down: every entry beneath a deleted directory counts as
            // deleted even if its own entry is in use.
            boolean z6 = z;
            if (directoryEntry.deleted) {
                z6 = true;
            }
            boolean z7 = directoryEntry.isDirectory;
            Extent extent = directoryEntry.extent;
            if (z7) {
                if (!z6) {
                    hashMap.put(extent.firstCluster, -1L);
                }
                // Only valid clusters are entered, each at most once, and a deleted directory
                // whose first cluster is now marked allocated is not read; at most 256 clusters of
                // a directory are read.
                if (exFatVolume.isValidCluster(extent.firstCluster)) {
                    long j3 = extent.firstCluster;
                    if (hashSet.add(j3)) {
                        if (!z6 || !exFatVolume.isClusterAllocated(j3)) {
                            scanDirectory(throttledValueUpdater, hashSet, arrayList, exFatVolume, atomicFlagAction, hashMap, str5, exFatVolume.readFileBytes(extent, 256L), z6);
                        }
                    }
                }
            } else if (z6) {
                arrayList.add(new Pair(str5, directoryEntry));
            } else {
                // Files without a first cluster are not recorded.
                if (extent.firstCluster != 0) {
                    hashMap.put(extent.firstCluster, extent.size);
                }
            }
        }
    }

    /**
     * Returns the cluster numbers of an extent, capped at j. The Hashes.scaleSum result over the
     * byte size and cluster size, raised to at least 1 and then cut to j, bounds the count.
     */
    public final ArrayList getClusterChain(Extent extent, long j) {
        long clusterSize = this.clusterSize;
        long scaleSum = Hashes.scaleSum(extent.size, clusterSize, 1L, clusterSize);
        long min = Math.min(j, Math.max(1L, scaleSum));
        long j2 = extent.firstCluster;
        // A contiguous extent needs no FAT reads: first cluster 10 with a count of 3 yields 10, 11
        // and 12.
        if (extent.contiguous) {
            LongProgression range;
            if (min <= Long.MIN_VALUE) {
                range = LongRange.Companion.getEMPTY();
            } else {
                range = new LongRange(0, min - 1);
            }
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (((LongProgressionIterator) iterator).hasNext()) {
                arrayList.add(Long.valueOf(((LongProgressionIterator) iterator).nextLong() + j2));
            }
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        // Follows FAT links until a value falls outside the valid cluster range, which includes
        // end-of-chain markers, or until the cap is reached.
        while (isValidCluster(j2) && arrayList2.size() < min) {
            arrayList2.add(Long.valueOf(j2));
            // Each FAT entry is 4 bytes, so with 512-byte sectors cluster 200 sits at byte 800:
            // sector 1 of the FAT, offset 288.
            long j3 = j2 * 4;
            long j4 = this.bytesPerSector;
            long j5 = j3 / j4;
            HashMap hashMap = this.fatCache;

            Long key = j5;
            Object obj = hashMap.get(key);
            if (obj == null) {
                // fatOffset is in sectors, so the sector is scaled by blocksPerSector to give a
                // device block address.
                long j6 = this.fatOffset + j5;
                int i = this.blocksPerSector;
                byte[] readBlocks = this.device.readBlocks(j6 * i, i);
                ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
                obj = ByteBuffer.wrap(readBlocks).order(byteOrder);
                Intrinsics.checkNotNullExpressionValue(obj, "order(...)");
                hashMap.put(key, obj);
            }
            j2 = ((ByteBuffer) obj).getInt((int) (j3 % j4)) & 4294967295L;
        }
        return arrayList2;
    }

    /**
     * Bit index is cluster minus 2, lowest bit first within each byte: cluster 13 is bit 3 of byte
     * 1. Clusters outside the bitmap report false.
     */
    public final boolean isClusterAllocated(long j) {
        long j2 = j - 2;
        byte[] bArr = (byte[]) this.allocationBitmap.getValue();
        if (j2 < 0 || j2 / 8 >= bArr.length) {
            return false;
        }

        Long i = j2 / 8;
        int i2 = i.intValue();
        Long j4 = j2 % 8;

        return (bArr[i2] >>> j4.intValue() & 1) == 1;
    }

    /**
     * Reads whole clusters for the chain capped at j, so the result is the cluster count times
     * clusterSize and can run past the extent's size.
     */
    public final byte[] readFileBytes(Extent extent, long j) throws IOException {
        ArrayList clusterChain = getClusterChain(extent, j);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Iterator it = clusterChain.iterator();
        while (it.hasNext()) {

            long longValue2 = (Long) it.next();
            long longValue = longValue2 - 2;

            long j2 = this.clusterHeapOffset;
            int i = this.clusterShift;

            // Cluster numbering starts at 2 in the heap: with heap offset 2048 and shift 3,
            // cluster 5 starts at sector 2048 + 24 = 2072, then becomes a block address via
            // blocksPerSector.
            long j5 = j2 + (longValue << i);

            long j6 = this.blocksPerSector * j5;
            int i2 = (1 << i) * this.blocksPerSector;
            byteArrayOutputStream.write(this.device.readBlocks(j6, i2));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /**
     * Valid clusters run from 2 to clusterCount + 1; with 1000 clusters that is 2 to 1001.
     */
    public final boolean isValidCluster(long j) {
        return 2 <= j && j < this.clusterCount + 2;
    }
}
