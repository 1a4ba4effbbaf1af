/*
 * Immutable value carrying one feedback report: device name, USB make and size, a partition list,
 * the shown log lines with a count of dropped lines, and the full log. equals, hashCode and
 * toString each walk these fields in the same order. The app version appears as a fixed string
 * literal in toString and as a fixed constant in hashCode; it is not held in a field.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.text.StringFormatter;

import app.util.Hashes;

public final class FeedbackContents {
    public final String deviceName;
    public final List fullLogLines;
    public final List logLines;
    public final int logLinesDropped;
    public final List partitions;
    public final String usbMake;
    public final String usbSize;

    /**
     * Only deviceName, logLines and fullLogLines are null-checked, and a null there throws at
     * once. usbMake, usbSize and partitions are stored as given. The lists are kept by reference,
     * not copied.
     */
    public FeedbackContents(String deviceName, String usbMake, String usbSize, ArrayList partitions, List logLines, int logLinesDropped, List fullLogLines) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(logLines, "logLines");
        Intrinsics.checkNotNullParameter(fullLogLines, "fullLogLines");
        this.deviceName = deviceName;
        this.usbMake = usbMake;
        this.usbSize = usbSize;
        this.partitions = partitions;
        this.logLines = logLines;
        this.logLinesDropped = logLinesDropped;
        this.fullLogLines = fullLogLines;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackContents)) {
            return false;
        }
        FeedbackContents feedbackContents = (FeedbackContents) obj;
        // Strings and lists compare through Intrinsics.areEqual, which treats two nulls as equal,
        // and logLinesDropped compares as an int. The first differing field makes this return
        // false.
        if (!Intrinsics.areEqual(this.deviceName, feedbackContents.deviceName) || !"0.5.3 (52)".equals("0.5.3 (52)") || !Intrinsics.areEqual(this.usbMake, feedbackContents.usbMake) || !Intrinsics.areEqual(this.usbSize, feedbackContents.usbSize) || !Intrinsics.areEqual(this.partitions, feedbackContents.partitions) || !Intrinsics.areEqual(this.logLines, feedbackContents.logLines) || this.logLinesDropped != feedbackContents.logLinesDropped || !Intrinsics.areEqual(this.fullLogLines, feedbackContents.fullLogLines)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adding or removing a field means changing this chain, equals and toString together, so
        // that equal objects keep equal hashes.
        return this.fullLogLines.hashCode() + Hashes.hashInt(this.logLinesDropped, (this.logLines.hashCode() + ((this.partitions.hashCode() + StringFormatter.hash(this.usbSize, StringFormatter.hash(this.usbMake, (this.deviceName.hashCode() * 31 - 840225880) * 31, 31), 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        return "Contents(deviceName=" + this.deviceName + ", appVersion=" + ("0.5.3 (52)") + ", usbMake=" + this.usbMake + ", usbSize=" + this.usbSize + ", partitions=" + this.partitions + ", logLines=" + this.logLines + ", logLinesDropped=" + this.logLinesDropped + ", fullLogLines=" + this.fullLogLines + ")";
    }
}
