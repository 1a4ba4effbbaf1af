/*
 * Immutable record of one mounted volume: its opened file system handle, two optional raw block
 * devices, where the volume came from (device names, source candidate, partition start and length)
 * and how it was mounted. getSourceKey derives a string key from the source device and partition.
 * getReadOnlyReason walks a fixed order of checks to explain why the drive cannot be written, or
 * returns null. equals and hashCode cover all sixteen fields, and the second constructor replaces
 * unset optional arguments with null or false, chosen by a bitmask, before calling the first.
 */
package app.mount;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.privolia.VolumeCandidate;
import app.privolia.VolumeType;
import app.privolia.WriteProtection;
import app.ext4.Ext4Volume;
import app.fs.cache.NtfsVolume;
import app.util.ApfsVolume;
import app.util.Hashes;
import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import vfs.VolumeHandle;

public final class MountedDrive {
    public final String driveId;
    public final String displayName;
    public final VolumeHandle fileSystem;
    public final RawBlockDevice blockDevice;
    public final String sourceDeviceName;
    public final String sourceDeviceDisplayName;
    public final boolean isPlain;
    /**
     * getRawDevice returns this field, not blockDevice; the two are compared and hashed
     * separately.
     */
    public final RawBlockDevice rawBlockDevice;
    public final VolumeCandidate sourceVolumeCandidate;
    public final String partitionLabel;
    public final String filesystemName;
    public final boolean mountedReadOnly;
    /**
     * Both partition fields may be null; when the start is null, getSourceKey uses partitionLabel
     * in its place.
     */
    public final Long partitionStartBlock;
    public final Long partitionBlockCount;
    public final VolumeType privoLiaVolumeType;
    public final WriteProtection hiddenVolumeProtection;

    public MountedDrive(String str, String str2, VolumeHandle fileSystem, RawBlockDevice rawBlockDevice, String str3, String str4, boolean z, RawBlockDevice rawBlockDevice2, VolumeCandidate volumeCandidate, String str5, String str6, boolean z2, Long l, Long l2, VolumeType volumeType, WriteProtection writeProtection) {
        // Only id, name, fileSystem, partitionLabel and filesystemName are null-checked; every
        // other argument may be null, and hashCode dereferences driveId and fileSystem without
        // null tests.
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
        Intrinsics.checkNotNullParameter(str5, "partitionLabel");
        Intrinsics.checkNotNullParameter(str6, "filesystemName");
        this.driveId = str;
        this.displayName = str2;
        this.fileSystem = fileSystem;
        this.blockDevice = rawBlockDevice;
        this.sourceDeviceName = str3;
        this.sourceDeviceDisplayName = str4;
        this.isPlain = z;
        this.rawBlockDevice = rawBlockDevice2;
        this.sourceVolumeCandidate = volumeCandidate;
        this.partitionLabel = str5;
        this.filesystemName = str6;
        this.mountedReadOnly = z2;
        this.partitionStartBlock = l;
        this.partitionBlockCount = l2;
        this.privoLiaVolumeType = volumeType;
        this.hiddenVolumeProtection = writeProtection;
    }

    // Bits of i mark the optional arguments that take their default value.
    public MountedDrive(String str, String str2, VolumeHandle fileSystem, RawBlockDevice rawBlockDevice, String str3, String str4, boolean z, RawBlockDevice rawBlockDevice2, VolumeCandidate volumeCandidate, String str5, String str6, boolean z2, Long l, Long l2, VolumeType volumeType, WriteProtection writeProtection, int i) {
        // Masks 16 through 32768 map to the fifth through sixteenth arguments, skipping 512 and
        // 1024, so partitionLabel and filesystemName pass through unchanged, like the first four
        // arguments. For example, i = 80 (16 | 64) sets sourceDeviceName to null and isPlain to
        // false and keeps the rest.
        this(str, str2, fileSystem, rawBlockDevice,
                (i & 16) != 0 ? null : str3,
                (i & 32) != 0 ? null : str4,
                (i & 64) != 0 ? false : z,
                (i & 128) != 0 ? null : rawBlockDevice2,
                (i & 256) != 0 ? null : volumeCandidate,
                str5, str6,
                (i & 2048) != 0 ? false : z2,
                (i & 4096) != 0 ? null : l,
                (i & 8192) != 0 ? null : l2,
                (i & 16384) != 0 ? null : volumeType,
                (i & 32768) != 0 ? null : writeProtection);
    }

    public final String getDriveId() {
        return this.driveId;
    }

    // The record's fields under the names the Kotlin screen code reads them by (drive.id,
    // drive.name, drive.label...).

    public final String getId() {
        return this.driveId;
    }

    public final String getName() {
        return this.displayName;
    }

    public final String getLabel() {
        return this.partitionLabel;
    }

    public final String getFsType() {
        return this.filesystemName;
    }

    public final RawBlockDevice getRawDevice() {
        return this.rawBlockDevice;
    }

    public final Long getPartitionOffset() {
        return this.partitionStartBlock;
    }

    public final Long getPartitionLength() {
        return this.partitionBlockCount;
    }

    /**
     * Joins the source device name, or driveId when there is none, with the partition start block,
     * or the label when the start is null, around "#". Device "sda" with start 2048 gives
     * "sda#2048", while no device, id "d1" and label "DATA" give "d1#DATA".
     */
    public final String getSourceKey() {
        String str;
        String str2 = this.sourceDeviceName;
        if (str2 == null) {
            str = this.driveId;
        } else {
            str = str2;
        }
        Object obj = this.partitionStartBlock;
        if (obj == null) {
            obj = this.partitionLabel;
        }
        return str + "#" + obj;
    }

    /**
     * The first reason found wins, in this order: an Ext4 volume's own reason, an NTFS volume's
     * own reason, a fixed message for any APFS volume, the mountedReadOnly flag, then a
     * hidden-volume protection whose closed flag is set. With none of these it returns null.
     */
    public final String getReadOnlyReason() {
        String str;
        VolumeHandle volumeHandle = this.fileSystem;
        boolean z = volumeHandle instanceof Ext4Volume;
        NtfsVolume ntfsVolume = null;
        Ext4Volume ext4Volume = z ? (Ext4Volume) volumeHandle : null;
        // An Ext4 volume whose reason is null does not end the search; the later checks still run.
        if (ext4Volume == null || (str = ext4Volume.readOnlyReason) == null) {
            VolumeHandle volumeHandle2 = this.fileSystem;
            if (volumeHandle2 instanceof NtfsVolume) {
                ntfsVolume = (NtfsVolume) volumeHandle2;
            }
            String readOnlyReason = ntfsVolume != null ? ntfsVolume.readOnlyReason : null;
            if (readOnlyReason != null) {
                str = readOnlyReason;
            } else if ((volumeHandle2 instanceof ApfsVolume ? (ApfsVolume) volumeHandle2 : null) != null) {
                str = "OTG Master reads APFS but cannot write to it";
            } else {
                str = null;
            }
            // The mount flag and the write protection are consulted only when no file-system
            // reason was found.
            if (str == null) {
                if (this.mountedReadOnly) {
                    str = "it was mounted read-only";
                } else {
                    str = null;
                }
                if (str != null) {
                    return str;
                }
                WriteProtection writeProtection = this.hiddenVolumeProtection;
                // A null protection object, or one whose closed flag reads false, yields no
                // reason, so the result is null.
                return (writeProtection == null || !writeProtection.closed.get()) ? null : "it stopped taking writes until it is unmounted";
            }
        }
        return str;
    }

    /**
     * Runs the full reason chain on each call, so the answer reflects the protection's closed flag
     * at the moment of the call.
     */
    public final boolean hasReadOnlyReason() {
        return getReadOnlyReason() != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MountedDrive)) {
            return false;
        }
        MountedDrive mountedDrive = (MountedDrive) obj;
        // Fields are compared in declaration order, and the first difference returns false; object
        // fields use null-tolerant equality.
        if (!Intrinsics.areEqual(this.driveId, mountedDrive.driveId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, mountedDrive.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileSystem, mountedDrive.fileSystem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockDevice, mountedDrive.blockDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceDeviceName, mountedDrive.sourceDeviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceDeviceDisplayName, mountedDrive.sourceDeviceDisplayName)) {
            return false;
        }
        if (this.isPlain != mountedDrive.isPlain) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawBlockDevice, mountedDrive.rawBlockDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceVolumeCandidate, mountedDrive.sourceVolumeCandidate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partitionLabel, mountedDrive.partitionLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filesystemName, mountedDrive.filesystemName)) {
            return false;
        }
        if (this.mountedReadOnly != mountedDrive.mountedReadOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partitionStartBlock, mountedDrive.partitionStartBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partitionBlockCount, mountedDrive.partitionBlockCount)) {
            return false;
        }
        // privoLiaVolumeType is compared by reference, unlike the other object fields.
        if (this.privoLiaVolumeType != mountedDrive.privoLiaVolumeType) {
            return false;
        }
        return Intrinsics.areEqual(this.hiddenVolumeProtection, mountedDrive.hiddenVolumeProtection);
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order as equals, multiplying the running value by 31 between
        // fields, with null fields adding 0. The helper calls fold in displayName, partitionLabel,
        // filesystemName and the two booleans at their places in the chain.
        int hashCode = this.driveId.hashCode() * 31;
        int hashCode2 = (this.fileSystem.hashCode() + StringFormatter.combineHash(this.displayName, hashCode, 31)) * 31;
        RawBlockDevice rawBlockDevice = this.blockDevice;
        int hashCode3 = (hashCode2 + (rawBlockDevice == null ? 0 : rawBlockDevice.hashCode())) * 31;
        String str = this.sourceDeviceName;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.sourceDeviceDisplayName;
        int hashCode5 = Hashes.hashBoolean((hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.isPlain);
        RawBlockDevice rawBlockDevice2 = this.rawBlockDevice;
        int hashCode6 = (hashCode5 + (rawBlockDevice2 == null ? 0 : rawBlockDevice2.hashCode())) * 31;
        VolumeCandidate volumeCandidate = this.sourceVolumeCandidate;
        int hashCode7 = (hashCode6 + (volumeCandidate == null ? 0 : volumeCandidate.hashCode())) * 31;
        int hashCode8 = Hashes.hashBoolean(StringFormatter.combineHash(this.filesystemName, StringFormatter.combineHash(this.partitionLabel, hashCode7, 31), 31), 31, this.mountedReadOnly);
        Long l = this.partitionStartBlock;
        int hashCode9 = (hashCode8 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.partitionBlockCount;
        int hashCode10 = (hashCode9 + (l2 == null ? 0 : l2.hashCode())) * 31;
        VolumeType volumeType = this.privoLiaVolumeType;
        int hashCode11 = (hashCode10 + (volumeType == null ? 0 : volumeType.hashCode())) * 31;
        WriteProtection writeProtection = this.hiddenVolumeProtection;
        return hashCode11 + (writeProtection == null ? 0 : writeProtection.hashCode());
    }

    @Override
    public final String toString() {
        // The labels id and name print driveId and displayName; the other labels match their field
        // names.
        return "MountedDrive(id=" + this.driveId + ", name=" + this.displayName + ", fileSystem=" + this.fileSystem
                + ", blockDevice=" + this.blockDevice + ", sourceDeviceName=" + this.sourceDeviceName
                + ", sourceDeviceDisplayName=" + this.sourceDeviceDisplayName + ", isPlain=" + this.isPlain
                + ", rawBlockDevice=" + this.rawBlockDevice + ", sourceVolumeCandidate=" + this.sourceVolumeCandidate
                + ", partitionLabel=" + this.partitionLabel + ", filesystemName=" + this.filesystemName
                + ", mountedReadOnly=" + this.mountedReadOnly + ", partitionStartBlock=" + this.partitionStartBlock
                + ", partitionBlockCount=" + this.partitionBlockCount + ", privoLiaVolumeType="
                + this.privoLiaVolumeType + ", hiddenVolumeProtection=" + this.hiddenVolumeProtection + ")";
    }
}
