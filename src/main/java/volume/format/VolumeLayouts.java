/*
 * Computes FAT32 and exFAT geometry from the sector size, the cluster size and the volume's sector
 * count, and returns a FatLayout or an ExFatLayout. Each method validates its inputs, sizes a FAT
 * for every cluster the whole volume could hold, and shrinks it while the clusters left after it
 * still fit. It then aligns the data area to a cluster and rechecks the result. The ForSize
 * variants pick a cluster size from the volume's byte size and delegate. Bad inputs throw
 * IllegalArgumentException, and failed final checks throw IllegalStateException.
 */
package volume.format;

import app.text.StringFormatter;
import app.util.Hashes;
import kotlin.collections.SetsKt;

public final class VolumeLayouts {

	public static long roundUp(long value, long clusterSectors) {
		// Rounds value up to a multiple of clusterSectors, which must be positive: 24 with 16
		// gives 32, and 24 with 8 stays 24.
		return ((value + clusterSectors - 1L) / clusterSectors) * clusterSectors;
	}

	public static ExFatLayout exFatLayout(int bytesPerSector, int bytesPerCluster, long totalSectors) {
		if (!SetsKt.setOf(new Integer[] { 512, 1024, 2048, 4096 }).contains(bytesPerSector)) {
			throw new IllegalArgumentException(StringFormatter.concat("unsupported sector size ", bytesPerSector).toString());
		}
		// The cluster size must be a power of two, at least one sector and at most 32 MiB.
		if (bytesPerCluster < bytesPerSector || Integer.bitCount(bytesPerCluster) != 1 || bytesPerCluster > 33554432) {
			throw new IllegalArgumentException(StringFormatter.concat("unsupported cluster size ", bytesPerCluster).toString());
		}
		if (totalSectors * (long) bytesPerSector < 1048576L) {
			throw new IllegalArgumentException("exFAT needs a volume of at least 1 MiB".toString());
		}

		int sectorsPerCluster = bytesPerCluster / bytesPerSector;
		long fatOffset = roundUp(24L, (long) sectorsPerCluster);

		long clusters = totalSectors / (long) sectorsPerCluster;
		// Starts with 4 bytes for each cluster the whole volume could hold plus 2 reserved
		// entries, converted to sectors and rounded up to whole clusters.
		long fatLength = (clusters + 2L) * 4L;
		fatLength = roundUp((fatLength + (long) bytesPerSector - 1L) / (long) bytesPerSector, (long) sectorsPerCluster);

		// bitmapLength serves here as a shrink step. Each pass tries to cut the FAT by that many
		// sectors and keeps the cut if the shorter FAT still has an entry for every remaining
		// cluster (capped at 4294967285) plus 2. Otherwise the step halves. A failing one-cluster
		// step drops to 0, which ends the loop.
		long bitmapLength = fatLength / 2L;
		bitmapLength = roundUp(bitmapLength, (long) sectorsPerCluster);
		while (bitmapLength >= (long) sectorsPerCluster) {
			long shorterFat = fatLength - bitmapLength;
			if (shorterFat > 0L && (shorterFat * (long) bytesPerSector) / 4L >= Math.min((totalSectors - roundUp(fatOffset + shorterFat, (long) sectorsPerCluster)) / (long) sectorsPerCluster, 4294967285L) + 2L) {
				fatLength = shorterFat;
			} else if (bitmapLength == (long) sectorsPerCluster) {
				bitmapLength = 0L;
			} else {
				bitmapLength = roundUp(bitmapLength / 2L, (long) sectorsPerCluster);
			}
		}

		long clusterHeapOffset = roundUp(fatOffset + fatLength, (long) sectorsPerCluster);
		long clusterCount = Math.min((totalSectors - roundUp(fatOffset + fatLength, (long) sectorsPerCluster)) / (long) sectorsPerCluster, 4294967285L);
		// At least 4 clusters are required.
		if (clusterCount <= 3L) {
			throw new IllegalArgumentException(StringFormatter.concat(bytesPerCluster, "too small for exFAT with ", "-byte clusters").toString());
		}

		// Final guard: the FAT must hold an entry for every cluster plus the two reserved ones.
		if ((fatLength * (long) bytesPerSector) / 4L < clusterCount + 2L) {
			throw new IllegalStateException("Check failed.".toString());
		}

		return new ExFatLayout(bytesPerSector, totalSectors, sectorsPerCluster, fatOffset, fatLength, clusterHeapOffset, clusterCount);
	}

	public static FatLayout fat32Layout(int bytesPerSector, int bytesPerCluster, long totalSectors) {
		if (!SetsKt.setOf(new Integer[] { 512, 1024, 2048, 4096 }).contains(bytesPerSector)) {
			throw new IllegalArgumentException(StringFormatter.concat("unsupported sector size ", bytesPerSector).toString());
		}
		if (totalSectors > 4294967295L) {
			throw new IllegalArgumentException("FAT32 cannot address more than 2^32 sectors".toString());
		}

		// A cluster smaller than a sector counts as one sector; more than 128 sectors per cluster,
		// or a count that is not a power of two, is rejected.
		int sectorsPerCluster = Math.max(1, bytesPerCluster / bytesPerSector);
		if (!SetsKt.setOf(new Integer[] { 1, 2, 4, 8, 16, 32, 64, 128 }).contains(sectorsPerCluster)) {
			throw new IllegalArgumentException(StringFormatter.concat("unsupported cluster size ", bytesPerCluster).toString());
		}

		// Iterate to the smallest FAT (in sectors) that can describe
		// the clusters it leaves behind.
		long clusters = totalSectors / (long) sectorsPerCluster;
		long fatLength = Hashes.scaleSum((clusters + 2L) * 4L, (long) bytesPerSector, 1L, (long) bytesPerSector);
		long step = fatLength / 2L;
		// Step-halving search. A cut by step is kept, and the same step is tried again, while the
		// shorter FAT still covers the clusters that follow 32 reserved sectors and two FAT
		// copies, rounded to a cluster, plus 2. Otherwise the step halves, and the search ends at
		// 0.
		while (step > 0L) {
			long shorterFat = fatLength - step;
			if (shorterFat > 0L) {
				long fatEntries = shorterFat * (long) bytesPerSector / 4L;
				long sectorY = roundUp(32L + 2L * shorterFat, (long) sectorsPerCluster);
				if (fatEntries >= (totalSectors - sectorY) / (long) sectorsPerCluster + 2L) {
					fatLength = shorterFat;
					continue;
				}
			}
			step /= 2L;
		}

		// Rounds 32 reserved sectors plus two FATs up to a cluster boundary; the padding is added
		// to the reserved area.
		long dataStart = roundUp(32L + 2L * fatLength, (long) sectorsPerCluster);
		int reservedSectors = (int) (dataStart - 2L * fatLength);

		long clusterCount = (totalSectors - dataStart) / (long) sectorsPerCluster;
		// Accepts only cluster counts between 65525 and 268435444 inclusive.
		if (clusterCount < 65525L) {
			throw new IllegalArgumentException(("Too small for FAT32 with " + sectorsPerCluster * bytesPerSector + "-byte clusters: " + clusterCount + " clusters, FAT32 needs at least 65525").toString());
		}
		if (clusterCount > 268435444L) {
			throw new IllegalArgumentException(("too many clusters for FAT32: " + clusterCount).toString());
		}
		if ((fatLength * (long) bytesPerSector) / 4L < clusterCount + 2L) {
			throw new IllegalStateException(("FAT too small for " + clusterCount + " clusters").toString());
		}
		if (dataStart % (long) sectorsPerCluster != 0L) {
			throw new IllegalStateException("data area not cluster aligned".toString());
		}

		return new FatLayout(bytesPerSector, totalSectors, sectorsPerCluster, reservedSectors, fatLength, clusterCount);
	}

	public static ExFatLayout exFatLayoutForSize(long size, int bytesPerSector) {
		long bytes = size * bytesPerSector;
		// Picks 4 KiB clusters up to 256 MiB, 32 KiB up to 32 GiB, and 128 KiB above that.
		return exFatLayout(bytesPerSector, bytes <= 268435456L ? 4096 : bytes <= 34359738368L ? 32768 : 131072, size);
	}

	public static FatLayout fat32LayoutForSize(long size, int bytesPerSector) {
		long bytes = size * bytesPerSector;
		// Picks 512 B clusters up to 64 MiB, 1 KiB up to 128 MiB, 2 KiB up to 256 MiB, 4 KiB up to
		// 8 GiB, 8 KiB up to 16 GiB, 16 KiB up to 32 GiB and 32 KiB beyond. A choice smaller than
		// the sector becomes one sector in fat32Layout.
		int cluster =
			bytes <= 67108864L ? 512 :
				bytes <= 134217728L ? 1024 :
					bytes <= 268435456L ? 2048 :
						bytes <= 8_589_934_592L ? 4096 :
							bytes <= 17_179_869_184L ? 8192 :
								bytes <= 34_359_738_368L ? 16384 : 32768;

		return fat32Layout(bytesPerSector, cluster, size);
	}


}
