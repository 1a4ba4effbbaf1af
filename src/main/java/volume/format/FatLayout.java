/*
 * Immutable value holding the FAT32 geometry that VolumeLayouts.fat32Layout computes. Unlike
 * ExFatLayout it keeps no explicit offsets: the two FAT copies follow the reserved area, and data
 * begins at reservedSectors plus twice fatSectors. equals and hashCode cover all six fields.
 */
package volume.format;

import app.util.Hashes;

/**
 * Computed FAT32 volume geometry; counts are in sectors unless named otherwise.
 */
public final class FatLayout {

	public final int bytesPerSector;
	public final long totalSectors;
	public final int sectorsPerCluster;
	/**
	 * Chosen so that reservedSectors + 2 * fatSectors falls on a cluster boundary, and never less
	 * than 32. Example: with 8 sectors per cluster and a 1005-sector FAT, 32 + 2010 = 2042 rounds
	 * up to 2048, which leaves 38 reserved sectors.
	 */
	public final int reservedSectors;
	/**
	 * Length of one FAT copy; the volume holds two of them.
	 */
	public final long fatSectors;
	public final long clusterCount;

	public FatLayout(int bytesPerSector, long totalSectors, int sectorsPerCluster, int reservedSectors, long fatSectors, long clusterCount) {
		this.bytesPerSector = bytesPerSector;
		this.totalSectors = totalSectors;
		this.sectorsPerCluster = sectorsPerCluster;
		this.reservedSectors = reservedSectors;
		this.fatSectors = fatSectors;
		this.clusterCount = clusterCount;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FatLayout)) {
			return false;
		}
		FatLayout other = (FatLayout) o;
		if (bytesPerSector != other.bytesPerSector) {
			return false;
		}
		if (totalSectors != other.totalSectors) {
			return false;
		}
		if (sectorsPerCluster != other.sectorsPerCluster) {
			return false;
		}
		if (reservedSectors != other.reservedSectors) {
			return false;
		}
		if (fatSectors != other.fatSectors) {
			return false;
		}
		return clusterCount == other.clusterCount;
	}

	@Override
	public final int hashCode() {
		// Folds the fields in order with multiplier 31 through Hashes helpers and adds
		// clusterCount's hash last, consistent with equals.
		int h = Hashes.hashLong(Integer.hashCode(bytesPerSector) * 31, 31, totalSectors);
		int h1 = Hashes.hashInt(sectorsPerCluster, h, 31);
		int h2 = Hashes.hashLong(Hashes.hashInt(reservedSectors, h1, 31), 31, fatSectors);
		return Long.hashCode(clusterCount) + h2;
	}

	@Override
	public final String toString() {
		return "Layout(bytesPerSector=" + bytesPerSector + ", totalSectors=" + totalSectors + ", sectorsPerCluster=" + sectorsPerCluster + ", reservedSectors="
				+ reservedSectors + ", fatSectors=" + fatSectors + ", clusterCount=" + clusterCount + ")";
	}

}
