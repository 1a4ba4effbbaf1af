/*
 * Lists file entries found in a volume's directories, marks whether their clusters are still free,
 * and later copies a chosen file's bytes out. Field kind picks between an ExFatVolume (0) and a
 * FatReader (any other value) held in target. findRecoverable lets the reader's scanDirectory
 * collect (path, entry) leads, turns each lead into a DeletedFile with a FileRecoveryState, and
 * returns the list sorted. writeFileData takes one of those DeletedFile values and streams up to a
 * byte limit of its data. Both methods cast target to the type their kind expects, so a mismatched
 * pair fails with ClassCastException.
 */
package app.backup;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import app.exfat.recovery.DeletedFile;
import app.exfat.recovery.DirectoryEntry;
import app.exfat.recovery.ExFatFileEntry;
import app.exfat.recovery.ExFatVolume;
import app.exfat.recovery.Extent;
import app.exfat.recovery.FatReader;
import app.exfat.recovery.FileRecoveryState;
import app.exfat.recovery.SortComparator;
import app.text.StringFormatter;
import app.util.Hashes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.collections.ArrayDeque;
import kotlin.collections.IntIterator;
import kotlin.collections.LongIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

public final class RecoveryTask2 {
    /**
     * 0 selects the exFAT branch in both methods; every other value selects the FAT branch.
     */
    public final int kind;
    public final Object target;

    public RecoveryTask2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a sorted list of DeletedFile; a stop seen through stopFlag ends the call with
     * CancellationException instead of a partial list. updater is only handed to scanDirectory.
     */
    public final List findRecoverable(AtomicFlagAction stopFlag, ThrottledValueUpdater updater) {
        try {
            switch (kind) {
                case 0:
                    {
                        ExFatVolume volume = (ExFatVolume) target;
                        volume.getClass();
                        // Maps a first cluster to a size; scanDirectory fills it and the loop
                        // below uses it to drop leads.
                        HashMap dataCluster = new HashMap();
                        ArrayList leads = new ArrayList();
                        // Seeded with the root cluster, so the root is already in the set
                        // scanDirectory receives.
                        HashSet queued = new HashSet();
                        queued.add(Long.valueOf(volume.rootDirCluster));
                        // Holds the cluster size; it sizes the root read and is the divisor input
                        // of the cluster count below.
                        long unreferenced = volume.clusterSize;
                        long directoryCluster = volume.rootDirCluster;
                        // The root directory is read from rootDirCluster as a non-contiguous
                        // extent of clusterSize * 4096 bytes, and the scan starts with an empty
                        // path prefix.
                        ExFatVolume.scanDirectory(updater, queued, leads, volume, stopFlag, dataCluster, "", volume.readFileBytes(new Extent(directoryCluster, unreferenced * 4096, false), 4096L), false);
                        // A stop requested during the scan is only acted on here, after
                        // scanDirectory returns.
                        if (((Boolean) stopFlag.invoke()).booleanValue()) {
                            throw new CancellationException("scan stopped");
                        }
                        ArrayList arrayList4 = new ArrayList();
                        for (Pair intPair : (ArrayList<Pair>) leads) {
                            String parentPath = (String) intPair.getFirst();
                            DirectoryEntry entry = (DirectoryEntry) intPair.getSecond();
                            Extent runExtent = entry.extent;
                            long size = runExtent.size;
                            FileRecoveryState file = FileRecoveryState.RECOVERABLE;
                            DeletedFile deletedFile = null;
                            // An empty file owns no clusters, so it is listed as RECOVERABLE with
                            // first cluster 0 and marked contiguous.
                            if (size == 0) {
                                DeletedFile deletedFile2 = new DeletedFile(parentPath, 0L, 0L, file, entry.modifiedMillis, true);
                                deletedFile = deletedFile2;
                            } else {
                                long runStart = runExtent.firstCluster;
                                // A lead whose first cluster is out of range produces no
                                // DeletedFile.
                                if (volume.isValidCluster(runStart)) {
                                    Long owner = (Long) dataCluster.get(Long.valueOf(runStart));
                                    long recorded = runExtent.size;
                                    // A lead whose first cluster is recorded in dataCluster with
                                    // exactly the same size is skipped; no record or a different
                                    // size keeps it.
                                    if (owner == null || owner.longValue() != recorded) {
                                        List clusters = volume.getClusterChain(runExtent, Long.MAX_VALUE);
                                        // An allocated first cluster makes the whole file
                                        // OVERWRITTEN, and the rest of the chain is not checked.
                                        if (volume.isClusterAllocated(runStart)) {
                                            file = FileRecoveryState.OVERWRITTEN;
                                        } else {
                                            // expected is the cluster count Hashes.scaleSum
                                            // derives from the recorded size and cluster size; the
                                            // chain must hold at least that many clusters.
                                            long expected = Hashes.scaleSum(recorded, unreferenced, 1L, unreferenced);
                                            // The chain must be long enough and every cluster in it still free.
                                            boolean intact = clusters.size() >= expected;
                                            if (intact) {
                                                // For example, with expected 3 and a chain 10, 11,
                                                // 12 where 11 is allocated, intact turns false and
                                                // the file becomes PARTLY_OVERWRITTEN; a chain of
                                                // only two clusters fails before this loop.
                                                for (Object block : clusters) {
                                                    long c = ((Number) block).longValue();
                                                    if (!volume.isValidCluster(c) || volume.isClusterAllocated(c)) {
                                                        intact = false;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!intact) {
                                                file = FileRecoveryState.PARTLY_OVERWRITTEN;
                                            }
                                        }
                                        // Contiguity is copied from the directory entry's extent
                                        // and is used again by writeFileData.
                                        DeletedFile deletedFile3 = new DeletedFile(parentPath, runExtent.size, runExtent.firstCluster, file, entry.modifiedMillis, runExtent.contiguous);
                                        deletedFile = deletedFile3;
                                    }
                                }
                            }
                            if (deletedFile != null) {
                                arrayList4.add(deletedFile);
                            }
                        }
                        // Ordering comes from SortComparator(0); the FAT branch uses
                        // SortComparator(1).
                        return CollectionsKt.sortedWith(arrayList4, new SortComparator(0));
                    }
                default:
                    {
                        FatReader fatReader = (FatReader) target;
                        fatReader.getClass();
                        // Same role as dataCluster above: a first cluster mapped to a size, used
                        // to drop matching leads.
                        HashMap fileCluster = new HashMap();
                        ArrayList leads2 = new ArrayList();
                        ArrayList dirEntries = new ArrayList();
                        // Holds first clusters already read as directories; add returns false for
                        // a repeat, so a cluster reached twice is read only once and the walk
                        // cannot cycle.
                        HashSet seen = new HashSet();
                        // Starting at rootCluster with an empty path, scanDirectory fills leads2
                        // with file leads and dirEntries with directories to walk further.
                        FatReader.scanDirectory(stopFlag, seen, updater, leads2, fatReader, dirEntries, fileCluster, "", fatReader.rootCluster);
                        // Directories are walked breadth first: child directories go to the back
                        // of remaining, and the walk stops early once stopFlag turns true.
                        ArrayDeque remaining = new ArrayDeque(dirEntries);
                        while (!remaining.isEmpty() && !((Boolean) stopFlag.invoke()).booleanValue()) {
                            Pair pair = (Pair) remaining.removeFirst();
                            String path = (String) pair.getFirst();
                            ExFatFileEntry entry = (ExFatFileEntry) pair.getSecond();
                            // Only directories whose first cluster is valid, still free and not
                            // yet seen are read.
                            if (fatReader.isValidCluster(entry.firstCluster) && !fatReader.isClusterAllocated(entry.firstCluster) && seen.add(Long.valueOf(entry.firstCluster))) {
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                long cluster = entry.firstCluster;
                                while (true) {
                                    // Clusters are read by ascending number, not through a chain,
                                    // while each is valid and free and the buffer holds under 64
                                    // clusters; with 4096-byte clusters that allows at most 64
                                    // reads, 262144 bytes.
                                    if (fatReader.isValidCluster(cluster) && !fatReader.isClusterAllocated(cluster) && buffer.size() < fatReader.bytesPerCluster * 64) {
                                        byte[] data = fatReader.readCluster(cluster);
                                        buffer.write(data);
                                        // A zero first byte in a 32-byte entry marks the end of the directory.
                                        boolean endReached = false;
                                        // Offsets run 0, 32, 64 and so on; a 512-byte cluster
                                        // gives 16 offsets, 0 through 480.
                                        IntProgression entryOffsets = RangesKt.step(new IntRange(0, data.length - 1), 32);
                                        Iterator offsets = entryOffsets.iterator();
                                        while (offsets.hasNext()) {
                                            if (data[((IntIterator) offsets).nextInt()] == 0) {
                                                endReached = true;
                                                break;
                                            }
                                        }
                                        // The cluster holding the end marker stays in buffer, but
                                        // no later cluster is read.
                                        if (endReached) {
                                            break;
                                        }
                                        cluster++;
                                    } else {
                                        break;
                                    }
                                }
                                byte[] byteArray = buffer.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
                                for (ExFatFileEntry child : (ArrayList<ExFatFileEntry>) FatReader.parseEntries(byteArray)) {
                                    // The root path is empty, so a top-level "DCIM" becomes
                                    // "/DCIM" and a file in it "/DCIM/IMG1.JPG".
                                    String fullPath = StringFormatter.concat(path, "/", child.name);
                                    // Attribute bit 16 (0x10) is the FAT directory flag:
                                    // directories are queued for reading, all other entries become
                                    // leads.
                                    if ((child.attributes & 16) != 0) {
                                        remaining.addLast(new Pair(fullPath, child));
                                    } else {
                                        leads2.add(new Pair(fullPath, child));
                                    }
                                }
                            }
                        }
                        // As in the exFAT branch, a stop yields CancellationException rather than
                        // a partial list.
                        if (((Boolean) stopFlag.invoke()).booleanValue()) {
                            throw new CancellationException("scan stopped");
                        }
                        ArrayList arrayList42 = new ArrayList();
                        for (Pair intPair2 : (ArrayList<Pair>) leads2) {
                            String parentPath2 = (String) intPair2.getFirst();
                            ExFatFileEntry entry2 = (ExFatFileEntry) intPair2.getSecond();
                            // An entry with first cluster 0 has no clusters to read: it is
                            // RECOVERABLE when its size is 0 and OVERWRITTEN otherwise.
                            boolean file2 = entry2.firstCluster == 0;
                            FileRecoveryState overwritten = FileRecoveryState.OVERWRITTEN;
                            FileRecoveryState file3 = FileRecoveryState.RECOVERABLE;
                            DeletedFile deletedFile6 = null;
                            if (file2) {
                                DeletedFile fsState = new DeletedFile(parentPath2, entry2.size, 0L, entry2.size == 0 ? file3 : overwritten, entry2.modifiedMillis, true);
                                deletedFile6 = fsState;
                            } else {
                                long runStart2 = entry2.firstCluster;
                                // A lead with an out-of-range first cluster produces no
                                // DeletedFile.
                                if (fatReader.isValidCluster(runStart2)) {
                                    Long owner2 = (Long) fileCluster.get(Long.valueOf(runStart2));
                                    long recorded2 = entry2.size;
                                    // A lead matching fileCluster with exactly the same size is
                                    // skipped.
                                    if (owner2 == null || owner2.longValue() != recorded2) {
                                        // Clamped to at least 1, so even a size-0 entry with a
                                        // non-zero start has its first cluster checked.
                                        long expected2 = Math.max(1L, Hashes.scaleSum(recorded2, fatReader.bytesPerCluster, 1L, fatReader.bytesPerCluster));
                                        // An allocated first cluster leaves the state OVERWRITTEN;
                                        // otherwise it starts RECOVERABLE and the next expected2
                                        // clusters by number are checked.
                                        if (!fatReader.isClusterAllocated(runStart2)) {
                                            overwritten = file3;
                                            // For example, start 100 and expected2 3 checks
                                            // clusters 100, 101 and 102; the first invalid or
                                            // allocated one makes the file PARTLY_OVERWRITTEN.
                                            Iterable unallocRange = new LongRange(0L, expected2 - 1);
                                            if (!(unallocRange instanceof Collection) || !((Collection) unallocRange).isEmpty()) {
                                                Iterator it = unallocRange.iterator();
                                                while (it.hasNext()) {
                                                    long offset = ((LongIterator) it).nextLong();
                                                    long block = runStart2 + offset;
                                                    if (!fatReader.isValidCluster(block) || fatReader.isClusterAllocated(block)) {
                                                        overwritten = FileRecoveryState.PARTLY_OVERWRITTEN;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // FAT results are always marked contiguous, matching the
                                        // by-number reading in writeFileData.
                                        DeletedFile deletedFile7 = new DeletedFile(parentPath2, entry2.size, entry2.firstCluster, overwritten, entry2.modifiedMillis, true);
                                        deletedFile6 = deletedFile7;
                                    }
                                }
                            }
                            if (deletedFile6 != null) {
                                arrayList42.add(deletedFile6);
                            }
                        }
                        return CollectionsKt.sortedWith(arrayList42, new SortComparator(1));
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes at most min(size, limit) bytes to output, one cluster at a time; a limit of 0 or
     * below writes nothing. An invalid cluster ends with IOException naming the path, after
     * earlier clusters are already written.
     */
    public final void writeFileData(DeletedFile deletedFile, OutputStream output, long limit) {
        try {
            switch (kind) {
                case 0:
                    {
                        ExFatVolume volume = (ExFatVolume) target;
                        volume.getClass();
                        // The cluster list is rebuilt from the stored first cluster, size and
                        // contiguous flag with the same getClusterChain call the scan used.
                        List chain = volume.getClusterChain(new Extent(deletedFile.firstCluster, deletedFile.size, deletedFile.contiguous), Long.MAX_VALUE);
                        long left = Math.min(deletedFile.size, limit);
                        Iterator it = chain.iterator();
                        while (it.hasNext()) {
                            long block = ((Number) it.next()).longValue();
                            // left is checked before each read, so no cluster past the byte count
                            // is read.
                            if (left <= 0) {
                                break;
                            }
                            if (!volume.isValidCluster(block)) {
                                throw new IOException(StringFormatter.build(new StringBuilder(), deletedFile.path, " runs past the end of the volume"));
                            }
                            // Cluster numbers start at 2, so a cluster starts (block - 2) <<
                            // clusterShift units after clusterHeapOffset, scaled by
                            // blocksPerSector; heap offset 2048, shift 3, one block per sector and
                            // block 5 read 8 blocks from 2072.
                            byte[] bytes = volume.device.readBlocks((volume.clusterHeapOffset + ((block - 2) << volume.clusterShift)) * volume.blocksPerSector, (1 << volume.clusterShift) * volume.blocksPerSector);
                            // Only the final cluster is cut short: size 10000 with 4096-byte
                            // clusters writes 4096, 4096 and 1808 bytes.
                            int toCopy = (int) Math.min(left, bytes.length);
                            output.write(bytes, 0, toCopy);
                            left -= toCopy;
                        }
                        return;
                    }
                default:
                    {
                        FatReader fatReader = (FatReader) target;
                        fatReader.getClass();
                        long left2 = Math.min(deletedFile.size, limit);
                        // Clusters are read in ascending number from firstCluster, the same layout
                        // the scan checked.
                        long block2 = deletedFile.firstCluster;
                        while (left2 > 0) {
                            if (fatReader.isValidCluster(block2)) {
                                byte[] bytes2 = fatReader.readCluster(block2);
                                int toCopy2 = (int) Math.min(left2, bytes2.length);
                                output.write(bytes2, 0, toCopy2);
                                left2 -= toCopy2;
                                block2++;
                            } else {
                                // The IOException follows any bytes already written for earlier
                                // clusters.
                                throw new IOException(StringFormatter.build(new StringBuilder(), deletedFile.path, " runs past the end of the volume"));
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
