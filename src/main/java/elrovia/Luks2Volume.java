/*
 * Holds the decoded parameters of one volume in final fields: payload location, key size, sector
 * size, IV tweak, keyslot and digest lists, segment geometry and the slots found unusable.
 * Equality and hashing both cover all twelve fields. Cipher name and mode are not stored, and
 * toString prints them as the fixed aes and xts-plain64.
 */
package elrovia;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;
import app.util.Hashes;

import java.util.ArrayList;
import java.util.List;

public final class Luks2Volume {
    public final long payloadOffsetSectors;
    public final int keyBytes;
    public final int sectorSize;
    public final long ivTweak;
    public final List keyslots;
    public final List digests;
    public final String segmentId;
    public final long segmentOffsetBytes;
    /**
     * segmentSizeBytes and keyslotsSize are nullable Longs: equals compares them with areEqual,
     * and hashCode counts null as 0.
     */
    public final Long segmentSizeBytes;
    public final long hdrSize;
    public final Long keyslotsSize;
    public final List unusableSlots;

    /**
     * The lists are stored as given, not copied, so later changes by the caller show up in equals,
     * hashCode and toString.
     */
    public Luks2Volume(long payloadOffsetSectors, int keyBytes, int sectorSize, long ivTweak, ArrayList keyslots, ArrayList digests, String segmentId, long segmentOffsetBytes, Long segmentSizeBytes, long hdrSize, Long keyslotsSize, ArrayList unusableSlots) {
        this.payloadOffsetSectors = payloadOffsetSectors;
        this.keyBytes = keyBytes;
        this.sectorSize = sectorSize;
        this.ivTweak = ivTweak;
        this.keyslots = keyslots;
        this.digests = digests;
        this.segmentId = segmentId;
        this.segmentOffsetBytes = segmentOffsetBytes;
        this.segmentSizeBytes = segmentSizeBytes;
        this.hdrSize = hdrSize;
        this.keyslotsSize = keyslotsSize;
        this.unusableSlots = unusableSlots;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Luks2Volume)) {
            return false;
        }
        Luks2Volume luks2Volume = (Luks2Volume) obj;
        // Both checks compare constants and always pass, so only the twelve fields below decide
        // equality.
        if (!"aes".equals("aes")) {
            return false;
        }
        if (!"xts-plain64".equals("xts-plain64")) {
            return false;
        }
        return this.payloadOffsetSectors == luks2Volume.payloadOffsetSectors && this.keyBytes == luks2Volume.keyBytes && this.sectorSize == luks2Volume.sectorSize && this.ivTweak == luks2Volume.ivTweak && Intrinsics.areEqual(this.keyslots, luks2Volume.keyslots) && Intrinsics.areEqual(this.digests, luks2Volume.digests) && Intrinsics.areEqual(this.segmentId, luks2Volume.segmentId) && this.segmentOffsetBytes == luks2Volume.segmentOffsetBytes && Intrinsics.areEqual(this.segmentSizeBytes, luks2Volume.segmentSizeBytes) && this.hdrSize == luks2Volume.hdrSize && Intrinsics.areEqual(this.keyslotsSize, luks2Volume.keyslotsSize) && Intrinsics.areEqual(this.unusableSlots, luks2Volume.unusableSlots);
    }

    @Override
    public final int hashCode() {
        // Each step folds one more field into the running value with factor 31, in the same order
        // as equals; a new field must be added to both methods.
        int withOffset = Hashes.hashLong(1419215901, 31, this.payloadOffsetSectors);
        int withKeyBytes = Hashes.hashInt(this.keyBytes, withOffset, 31);
        int withIvTweak = Hashes.hashLong(Hashes.hashInt(this.sectorSize, withKeyBytes, 31), 31, this.ivTweak);
        int withKeyslots = (this.keyslots.hashCode() + withIvTweak) * 31;
        int withDigests = (this.digests.hashCode() + withKeyslots) * 31;
        int withSegmentOffset = Hashes.hashLong(StringFormatter.hashString(this.segmentId, withDigests, 31), 31, this.segmentOffsetBytes);
        Long segmentSize = this.segmentSizeBytes;
        // A null segment size adds 0 before the multiply.
        int withHdrSize = Hashes.hashLong((withSegmentOffset + (segmentSize == null ? 0 : segmentSize.hashCode())) * 31, 31, this.hdrSize);
        Long slotsSize = this.keyslotsSize;
        int withKeyslotsSize = (withHdrSize + (slotsSize != null ? slotsSize.hashCode() : 0)) * 31;
        return this.unusableSlots.hashCode() + withKeyslotsSize;
    }

    @Override
    public final String toString() {
        // Prints the fixed cipher name and mode first, then every field in declaration order.
        return "Elrovia(cipherName=aes, cipherMode=xts-plain64, payloadOffsetSectors=" + this.payloadOffsetSectors + ", keyBytes=" + this.keyBytes + ", sectorSize=" + this.sectorSize + ", ivTweak=" + this.ivTweak + ", keyslots=" + this.keyslots + ", digests=" + this.digests + ", segmentId=" + this.segmentId + ", segmentOffsetBytes=" + this.segmentOffsetBytes + ", segmentSizeBytes=" + this.segmentSizeBytes + ", hdrSize=" + this.hdrSize + ", keyslotsSize=" + this.keyslotsSize + ", unusableSlots=" + this.unusableSlots + ")";
    }
}
