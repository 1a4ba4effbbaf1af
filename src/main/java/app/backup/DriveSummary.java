/*
 * Immutable value holding six text fields that describe a drive. equals compares all six, hashCode
 * folds all six into one number, and toString prints them in declaration order.
 */
package app.backup;

import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class DriveSummary {
    public final String deviceName;
    public final String partitionLabel;
    public final String filesystem;
    public final String container;
    public final String sizeText;
    public final String serial;

    /**
     * deviceName, partitionLabel, filesystem and container must be non-null; sizeText and serial
     * are not checked here.
     */
    public DriveSummary(String deviceName, String partitionLabel, String filesystem, String container, String sizeText, String serial) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(partitionLabel, "partitionLabel");
        Intrinsics.checkNotNullParameter(filesystem, "filesystem");
        Intrinsics.checkNotNullParameter(container, "container");
        this.deviceName = deviceName;
        this.partitionLabel = partitionLabel;
        this.filesystem = filesystem;
        this.container = container;
        this.sizeText = sizeText;
        this.serial = serial;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriveSummary)) {
            return false;
        }
        DriveSummary other = (DriveSummary) obj;
        if (!Intrinsics.areEqual(this.deviceName, other.deviceName) || !Intrinsics.areEqual(this.partitionLabel, other.partitionLabel) || !Intrinsics.areEqual(this.filesystem, other.filesystem) || !Intrinsics.areEqual(this.container, other.container) || !Intrinsics.areEqual(this.sizeText, other.sizeText) || !Intrinsics.areEqual(this.serial, other.serial)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from deviceName.hashCode() times 31. It then passes through
        // StringFormatter.combineHash once each for partitionLabel, filesystem, container and
        // sizeText, each with multiplier 31, before serial is added.
        int iCombineHash = StringFormatter.combineHash(this.sizeText, StringFormatter.combineHash(this.container, StringFormatter.combineHash(this.filesystem, StringFormatter.combineHash(this.partitionLabel, this.deviceName.hashCode() * 31, 31), 31), 31), 31);
        String serial = this.serial;
        // A null serial adds 0 instead of its hash.
        return iCombineHash + (serial == null ? 0 : serial.hashCode());
    }

    public final String toString() {
        // String concatenation prints a null sizeText or serial as the text null.
        return "DriveSummary(deviceName=" + this.deviceName + ", partitionLabel=" + this.partitionLabel + ", filesystem=" + this.filesystem + ", container=" + this.container + ", sizeText=" + this.sizeText + ", serial=" + this.serial + ")";
    }
}
