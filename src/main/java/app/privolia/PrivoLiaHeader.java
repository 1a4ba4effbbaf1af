/*
 * Value holding the fields of a volume header, alongside a MAGIC byte signature. Equality and
 * hashing cover every field and compare keyArea by content, so headers built from separate but
 * identical arrays are equal. keyArea is kept by reference: changing that array after construction
 * changes what equals, hashCode and toString report.
 */
package app.privolia;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.util.Arrays;

public final class PrivoLiaHeader {
    public static final byte[] MAGIC;

    static {
        // MAGIC is the bytes of "VERA" in US-ASCII.
        byte[] bytes = "VERA".getBytes(Charsets.US_ASCII);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        MAGIC = bytes;
    }

    public final int formatVersion;
    public final int minProgramVersion;
    public final long hiddenVolumeSize;
    public final long volumeSize;
    public final long dataAreaOffset;
    public final long encryptedAreaSize;
    public final int flags;
    public final int sectorSize;
    public final byte[] keyArea;

    public PrivoLiaHeader(int formatVersion, int minProgramVersion, long hiddenVolumeSize, long volumeSize,
                           long dataAreaOffset, long encryptedAreaSize, int flags, int sectorSize, byte[] keyArea) {
        this.formatVersion = formatVersion;
        this.minProgramVersion = minProgramVersion;
        this.hiddenVolumeSize = hiddenVolumeSize;
        this.volumeSize = volumeSize;
        this.dataAreaOffset = dataAreaOffset;
        this.encryptedAreaSize = encryptedAreaSize;
        this.flags = flags;
        this.sectorSize = sectorSize;
        this.keyArea = keyArea;
    }

    public final boolean equals(Object other) {
        // A null argument fails the instanceof test and returns false. There is no identity
        // shortcut, so even the same object is compared field by field.
        if (!(other instanceof PrivoLiaHeader)) {
            return false;
        }
        PrivoLiaHeader that = (PrivoLiaHeader) other;
        // Arrays.equals treats two null keyAreas as equal.
        return this.formatVersion == that.formatVersion &&
                this.minProgramVersion == that.minProgramVersion &&
                this.hiddenVolumeSize == that.hiddenVolumeSize &&
                this.volumeSize == that.volumeSize &&
                this.dataAreaOffset == that.dataAreaOffset &&
                this.encryptedAreaSize == that.encryptedAreaSize &&
                this.flags == that.flags &&
                this.sectorSize == that.sectorSize &&
                Arrays.equals(this.keyArea, that.keyArea);
    }

    public final int hashCode() {
        // Computed as 31 times the List hash of the eight boxed numeric fields, plus
        // Arrays.hashCode(keyArea), where a null keyArea adds 0. Both parts use content, which
        // keeps the hash consistent with equals.
        return Arrays.hashCode(this.keyArea) + CollectionsKt.listOf(
                this.formatVersion,
                this.minProgramVersion,
                this.hiddenVolumeSize,
                this.volumeSize,
                this.dataAreaOffset,
                this.encryptedAreaSize,
                this.flags,
                this.sectorSize
        ).hashCode() * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PrivoLiaHeader(formatVersion=");
        sb.append(this.formatVersion);
        sb.append(", minProgramVersion=");
        sb.append(this.minProgramVersion);
        sb.append(", hiddenVolumeSize=");
        sb.append(this.hiddenVolumeSize);
        sb.append(", volumeSize=");
        sb.append(this.volumeSize);
        sb.append(", dataAreaOffset=");
        sb.append(this.dataAreaOffset);
        sb.append(", encryptedAreaSize=");
        sb.append(this.encryptedAreaSize);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(", sectorSize=");
        sb.append(this.sectorSize);
        sb.append(", keyArea=");
        // Arrays.toString prints every keyArea byte as a signed decimal, as in [86, -3], or prints
        // null when keyArea is null.
        return sb.append(Arrays.toString(this.keyArea)).append(")").toString();
    }
}
