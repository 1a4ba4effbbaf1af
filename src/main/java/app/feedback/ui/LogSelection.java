/*
 * Five independent flags choosing which sections of a feedback report to include: device, app
 * version, USB, partitions and logs. NONE clears all five, the no-argument constructor sets all
 * five, and copy derives a new selection by overriding flags picked with a bit mask. equals and
 * hashCode compare all five flags.
 */
package app.feedback.ui;

import app.util.Hashes;

public final class LogSelection {
    public final boolean appVersion;
    public final boolean device;
    public final boolean logs;
    public final boolean partitions;
    public final boolean usb;
    /**
     * Shared all-false selection; isEmpty returns true for it.
     */
    public static final LogSelection NONE = new LogSelection(false, false, false, false, false);

    // Selects every section.
    public LogSelection() {
        this(true, true, true, true, true);
    }

    /**
     * Argument order is device, appVersion, usb, partitions, logs, matching toString and the bits
     * of copy's mask.
     */
    public LogSelection(boolean device, boolean appVersion, boolean usb, boolean partitions, boolean logs) {
        this.device = device;
        this.appVersion = appVersion;
        this.usb = usb;
        this.partitions = partitions;
        this.logs = logs;
    }

    public final boolean isEmpty() {
        // True only when all five flags are false. A single selected section makes it false.
        return (this.device || this.appVersion || this.usb || this.partitions || this.logs) ? false : true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogSelection)) {
            return false;
        }
        LogSelection logSelection = (LogSelection) obj;
        if (this.device != logSelection.device || this.appVersion != logSelection.appVersion || this.usb != logSelection.usb || this.partitions != logSelection.partitions || this.logs != logSelection.logs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds device first, then appVersion, usb, partitions and logs, using multiplier 31. This
        // is the same field order as the constructor.
        return Boolean.hashCode(this.logs) + Hashes.hashBoolean(Hashes.hashBoolean(Hashes.hashBoolean(Boolean.hashCode(this.device) * 31, 31, this.appVersion), 31, this.usb), 31, this.partitions);
    }

    public final String toString() {
        return "Selection(device=" + this.device + ", appVersion=" + this.appVersion + ", usb=" + this.usb + ", partitions=" + this.partitions + ", logs=" + this.logs + ")";
    }

    // Each bit of mask keeps the corresponding value from logSelection.
    public static LogSelection copy(LogSelection logSelection, boolean device, boolean appVersion, boolean usb, boolean partitions, boolean logs, int mask) {
        // Example: mask 30 is 2+4+8+16, so appVersion, usb, partitions and logs come from
        // logSelection and only the passed device value is used. Mask 0 takes every passed value.
        if ((mask & 1) != 0) {
            device = logSelection.device;
        }
        if ((mask & 2) != 0) {
            appVersion = logSelection.appVersion;
        }
        if ((mask & 4) != 0) {
            usb = logSelection.usb;
        }
        if ((mask & 8) != 0) {
            partitions = logSelection.partitions;
        }
        if ((mask & 16) != 0) {
            logs = logSelection.logs;
        }
        // When mask is 0 no field has been read yet, so this makes a null logSelection throw here
        // instead of being ignored.
        logSelection.getClass();
        return new LogSelection(device, appVersion, usb, partitions, logs);
    }
}
