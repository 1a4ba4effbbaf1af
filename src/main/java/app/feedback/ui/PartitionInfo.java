/*
 * Immutable value describing one partition: its size text, file system, whether it is encrypted,
 * and the encryption type. equals, hashCode and toString all cover these four fields in the same
 * order.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringFormatter;

import app.util.Hashes;

public final class PartitionInfo {
    public final boolean encrypted;
    public final String encryptionType;
    public final String fileSystem;
    public final String sizeGb;

    /**
     * No argument is null-checked, and each value is stored as given.
     */
    public PartitionInfo(String sizeGb, String fileSystem, boolean encrypted, String encryptionType) {
        this.sizeGb = sizeGb;
        this.fileSystem = fileSystem;
        this.encrypted = encrypted;
        this.encryptionType = encryptionType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartitionInfo)) {
            return false;
        }
        PartitionInfo partitionInfo = (PartitionInfo) obj;
        // Strings compare through Intrinsics.areEqual, which treats two nulls as equal, and the
        // encrypted flag compares directly.
        if (!Intrinsics.areEqual(this.sizeGb, partitionInfo.sizeGb) || !Intrinsics.areEqual(this.fileSystem, partitionInfo.fileSystem) || this.encrypted != partitionInfo.encrypted || !Intrinsics.areEqual(this.encryptionType, partitionInfo.encryptionType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds sizeGb, fileSystem, encrypted and then encryptionType with multiplier 31, matching
        // the order in equals.
        return this.encryptionType.hashCode() + Hashes.hashBoolean(StringFormatter.hash(this.fileSystem, this.sizeGb.hashCode() * 31, 31), 31, this.encrypted);
    }

    public final String toString() {
        return "Partition(sizeGb=" + this.sizeGb + ", fileSystem=" + this.fileSystem + ", encrypted=" + this.encrypted + ", encryptionType=" + this.encryptionType + ")";
    }
}
