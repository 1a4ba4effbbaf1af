/*
 * Immutable record of a partition: a label, a start block, a block count and a filesystem name.
 * equals compares all four fields and passes filesystemName through a null-tolerant check.
 * hashCode feeds the label hash, then startBlock, then blockCount into Hashes.hashLong with
 * multiplier 31, and adds the filesystem name's hash. toString lists the fields in constructor
 * order.
 */
package app.mount;

import app.text.StringFormatter;
import app.util.Hashes;

import kotlin.jvm.internal.Intrinsics;

public final class PlainPartition {
    public final long blockCount;
    public final String filesystemName;
    public final String label;
    public final long startBlock;

    /**
     * Only label is checked for null here; filesystemName is stored as given.
     */
    public PlainPartition(String label, long startBlock, long blockCount, String filesystemName) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.startBlock = startBlock;
        this.blockCount = blockCount;
        this.filesystemName = filesystemName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlainPartition)) {
            return false;
        }
        PlainPartition plainPartition = (PlainPartition) other;
        if (!Intrinsics.areEqual(this.label, plainPartition.label) || this.startBlock != plainPartition.startBlock || this.blockCount != plainPartition.blockCount) {
            return false;
        }
        return Intrinsics.areEqual(this.filesystemName, plainPartition.filesystemName);
    }

    @Override
    public final int hashCode() {
        return this.filesystemName.hashCode() + Hashes.hashLong(Hashes.hashLong(this.label.hashCode() * 31, 31, this.startBlock), 31, this.blockCount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlainPartition(label=");
        sb.append(this.label);
        sb.append(", startBlock=");
        sb.append(this.startBlock);
        sb.append(", blockCount=");
        sb.append(this.blockCount);
        sb.append(", filesystemName=");
        return StringFormatter.formatWith(sb, this.filesystemName, ")");
    }
}
