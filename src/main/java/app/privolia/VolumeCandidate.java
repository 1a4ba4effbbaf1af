/*
 * Describes one volume found on a device: label, starting block, optional block count, container
 * encryption type and an apfsVolume index. getIdentifier and isWholeVolumeIn both treat an
 * apfsVolume of 0 specially. equals and hashCode cover all five fields.
 */
package app.privolia;

import app.text.StringFormatter;
import app.util.Hashes;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class VolumeCandidate {
    public final String label;
    public final long startBlock;
    /**
     * Nullable; equals and hashCode both accept null here.
     */
    public final Long blockCount;
    public final EncryptionType containerType;
    public final int apfsVolume;

    public VolumeCandidate(String label, long startBlock, Long blockCount, EncryptionType encryptionType, int apfsVolume) {
        Intrinsics.checkNotNullParameter(label, "label");
        // A null encryptionType argument is reported under the name containerType, matching the
        // field.
        Intrinsics.checkNotNullParameter(encryptionType, "containerType");
        this.label = label;
        this.startBlock = startBlock;
        this.blockCount = blockCount;
        this.containerType = encryptionType;
        this.apfsVolume = apfsVolume;
    }

    public final EncryptionType getContainerType() {
        return this.containerType;
    }

    /**
     * Start 2048 with apfsVolume 0 gives "2048"; with apfsVolume 3 it gives "2048#v3".
     */
    public final String getIdentifier() {
        long start = this.startBlock;
        int apfsVolume = this.apfsVolume;
        if (apfsVolume == 0) {
            return String.valueOf(start);
        }
        return start + "#v" + apfsVolume;
    }

    public final long getStartBlock() {
        return this.startBlock;
    }

    /**
     * True only when apfsVolume is 0 and the start is in the set. The long is boxed to Long, so a
     * set of Integer values never matches.
     */
    public final boolean isWholeVolumeIn(Set set) {
        return this.apfsVolume == 0 && set.contains(this.startBlock);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeCandidate)) {
            return false;
        }
        VolumeCandidate that = (VolumeCandidate) other;
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        if (this.startBlock != that.startBlock) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockCount, that.blockCount)) {
            return false;
        }
        if (this.containerType != that.containerType) {
            return false;
        }
        return this.apfsVolume == that.apfsVolume;
    }

    @Override
    public final int hashCode() {
        int result = Hashes.hashLong(this.label.hashCode() * 31, 31, this.startBlock);
        Long count = this.blockCount;
        // A null blockCount adds 0. Each step multiplies by 31 before the next field is added.
        result = (result + (count == null ? 0 : count.hashCode())) * 31;
        result = (this.containerType.hashCode() + result) * 31;
        return Integer.hashCode(this.apfsVolume) + result;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendIntAndSuffix(new StringBuilder("VolumeCandidate(label=").append(this.label)
                .append(", startBlock=").append(this.startBlock).append(", blockCount=").append(this.blockCount)
                .append(", containerType=").append(this.containerType).append(", apfsVolume="), this.apfsVolume, ")");
    }
}
