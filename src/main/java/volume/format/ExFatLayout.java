/*
 * Immutable value holding the exFAT geometry that VolumeLayouts.exFatLayout computes. equals
 * compares all seven fields one by one, and hashCode folds the same fields into one int, so two
 * layouts built from the same inputs are interchangeable as map keys. Offsets and lengths count
 * sectors from the start of the volume; clusterCount counts clusters.
 */
package volume.format;

import app.util.Hashes;

/**
 * Computed exFAT volume geometry; offsets and lengths are in sectors.
 */
public final class ExFatLayout {

	public final int bytesPerSector;
	public final long totalSectors;
	public final int sectorsPerCluster;
	/**
	 * Sector where the FAT starts: exFatLayout rounds 24 up to a whole cluster, so 8 sectors per
	 * cluster gives 24 and 32 sectors per cluster gives 32.
	 */
	public final long fatOffset;
	public final long fatLength;
	/**
	 * First sector of the cluster heap: fatOffset plus fatLength, rounded up to sectorsPerCluster,
	 * so the heap always starts on a cluster boundary.
	 */
	public final long clusterHeapOffset;
	public final long clusterCount;

	public ExFatLayout(int bytesPerSector, long totalSectors, int sectorsPerCluster,
					   long fatOffset, long fatLength, long clusterHeapOffset,
					   long clusterCount) {
		this.bytesPerSector = bytesPerSector;
		this.totalSectors = totalSectors;
		this.sectorsPerCluster = sectorsPerCluster;
		this.fatOffset = fatOffset;
		this.fatLength = fatLength;
		this.clusterHeapOffset = clusterHeapOffset;
		this.clusterCount = clusterCount;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ExFatLayout)) {
			return false;
		}
		ExFatLayout other = (ExFatLayout) o;
		if (bytesPerSector != other.bytesPerSector) {
			return false;
		}
		if (totalSectors != other.totalSectors) {
			return false;
		}
		if (sectorsPerCluster != other.sectorsPerCluster) {
			return false;
		}
		if (fatOffset != other.fatOffset) {
			return false;
		}
		if (fatLength != other.fatLength) {
			return false;
		}
		if (clusterHeapOffset != other.clusterHeapOffset) {
			return false;
		}
		return clusterCount == other.clusterCount;
	}

	@Override
	public final int hashCode() {
		// Chains the fields through Hashes helpers with multiplier 31, from bytesPerSector onward,
		// and adds clusterCount's hash last; it reads only fields that equals compares, so equal
		// layouts hash equally.
		int h = Hashes.hashLong(Integer.hashCode(bytesPerSector) * 31, 31, totalSectors);
		int h1 = Hashes.hashLong(Hashes.hashLong(Hashes.hashLong(Hashes.hashInt(sectorsPerCluster, h, 31), 31, fatOffset), 31, fatLength), 31, clusterHeapOffset);
		return Long.hashCode(clusterCount) + h1;
	}

	@Override
	public final String toString() {
		return "Layout(bytesPerSector=" + bytesPerSector + ", totalSectors=" + totalSectors + ", sectorsPerCluster=" + sectorsPerCluster + ", fatOffset=" + fatOffset
				+ ", fatLength=" + fatLength + ", clusterHeapOffset=" + clusterHeapOffset + ", clusterCount=" + clusterCount + ")";
	}

}
