/*
 * Immutable record of a volume that already has a file system: its type, its size in sectors, its
 * cluster size in bytes, its label and its partition offset. withLabel derives a copy in which
 * only the label differs. equals, hashCode and toString treat all five fields together as the
 * value.
 */
package volume.format;

import app.text.StringFormatter;
import app.util.Hashes;
import kotlin.jvm.internal.Intrinsics;

/**
 * Geometry of an already-formatted volume.
 */
public final class ExistingVolume {

	public final FsOption filesystem;
	public final long totalSectors;
	public final int clusterBytes;
	public final String label;
	public final long partitionOffset;

	public ExistingVolume(FsOption filesystem, long totalSectors, int clusterBytes, String label, long partitionOffset) {
		this.filesystem = filesystem;
		this.totalSectors = totalSectors;
		this.clusterBytes = clusterBytes;
		this.label = label;
		this.partitionOffset = partitionOffset;
	}

	public static ExistingVolume withLabel(ExistingVolume v, String label) {
		// Builds a new instance instead of changing v, so anyone holding the original still sees
		// the old label.
		return new ExistingVolume(v.filesystem, v.totalSectors, v.clusterBytes, label, v.partitionOffset);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ExistingVolume)) {
			return false;
		}
		ExistingVolume other = (ExistingVolume) o;
		if (filesystem != other.filesystem) {
			return false;
		}
		if (totalSectors != other.totalSectors) {
			return false;
		}
		if (clusterBytes != other.clusterBytes) {
			return false;
		}
		// The label may be null; Intrinsics.areEqual treats two nulls as equal and a null and a
		// non-null as different.
		if (!Intrinsics.areEqual(label, other.label)) {
			return false;
		}
		return partitionOffset == other.partitionOffset;
	}

	@Override
	public final int hashCode() {
		// Hash chain with multiplier 31 over the same five fields that equals compares;
		// partitionOffset is added last.
		int h = Hashes.hashLong(filesystem.hashCode() * 31, 31, totalSectors);
		int h1 = Hashes.hashInt(clusterBytes, h, 31);
		int h2 = StringFormatter.combineString(label, h1, 31);
		return Long.hashCode(partitionOffset) + h2;
	}

	@Override
	public final String toString() {
		return "Existing(filesystem=" + filesystem + ", totalSectors=" + totalSectors + ", clusterBytes=" + clusterBytes + ", label=" + label
				+ ", partitionOffset=" + partitionOffset + ")";
	}

}
