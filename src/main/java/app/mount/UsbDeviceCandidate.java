/*
 * Holds one USB device entry as a value: two names, a RawBlockDevice, a list of candidates, a list
 * of plain partitions and a hidden-partition count. equals compares all six fields in declaration
 * order using Intrinsics.areEqual, which tolerates nulls. hashCode folds the same six fields with
 * multiplier 31. The static copy builds a new entry that keeps the names, device and
 * plainPartitions and always takes the given candidates.
 */
package app.mount;

import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.util.List;

public final class UsbDeviceCandidate {
    public final String deviceName;
    public final String displayName;
    public final RawBlockDevice blockDevice;
    /**
     * Both lists are stored by reference, so later changes to the caller's list show up in equals,
     * hashCode and toString.
     */
    public final List candidates;
    public final List plainPartitions;
    public final int hiddenPartitions;

    public UsbDeviceCandidate(String deviceName, String displayName, RawBlockDevice blockDevice, List candidates,
            List plainPartitions, int hiddenPartitions) {
        this.deviceName = deviceName;
        this.displayName = displayName;
        this.blockDevice = blockDevice;
        this.candidates = candidates;
        this.plainPartitions = plainPartitions;
        this.hiddenPartitions = hiddenPartitions;
    }

    // Copies the candidate with new candidates; bit 0x20 of mask keeps the current hidden partition count.
    public static UsbDeviceCandidate copy(UsbDeviceCandidate candidate, List candidates, int hiddenPartitions, int mask) {
        // copy(c, list, 5, 0x20) keeps c.hiddenPartitions, while mask 0 stores 5; no other bit of
        // mask is read.
        int hidden = (mask & 0x20) != 0 ? candidate.hiddenPartitions : hiddenPartitions;
        return new UsbDeviceCandidate(candidate.deviceName, candidate.displayName, candidate.blockDevice, candidates,
                candidate.plainPartitions, hidden);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UsbDeviceCandidate)) {
            return false;
        }
        UsbDeviceCandidate other = (UsbDeviceCandidate) o;
        if (!Intrinsics.areEqual(deviceName, other.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayName, other.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(blockDevice, other.blockDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(candidates, other.candidates)) {
            return false;
        }
        if (!Intrinsics.areEqual(plainPartitions, other.plainPartitions)) {
            return false;
        }
        return hiddenPartitions == other.hiddenPartitions;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on deviceName, blockDevice, candidates and plainPartitions,
        // so hashing needs them non-null even though equals accepts nulls.
        int i = deviceName.hashCode() * 31;
        int i1 = StringFormatter.combineHash(displayName, i, 31);
        int i2 = (blockDevice.hashCode() + i1) * 31;
        int i3 = (candidates.hashCode() + i2) * 31;
        int i4 = (plainPartitions.hashCode() + i3) * 31;
        // Integer.hashCode returns the count itself, so the last step adds it without a further
        // multiply by 31.
        return Integer.hashCode(hiddenPartitions) + i4;
    }

    @Override
    public final String toString() {
        return "UsbDeviceCandidate(deviceName=" + deviceName + ", displayName=" + displayName + ", blockDevice="
                + blockDevice + ", candidates=" + candidates + ", plainPartitions=" + plainPartitions
                + ", hiddenPartitions=" + hiddenPartitions + ")";
    }
}
