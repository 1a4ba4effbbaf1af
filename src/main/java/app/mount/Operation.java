/*
 * Value describing the operation shown in the ongoing notification: a title, a phase text, an
 * optional progress fraction (null shows an indeterminate bar) and an optional backup job id that
 * redirects the notification tap. Equality and hashing cover all four fields.
 */
package app.mount;

import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class Operation {

    public final String title;
    public final String phase;
    public final Float fraction;
    public final String backupJobId;

    /**
     * title and phase must be non-null; the notifier shows an empty phase as the generic working
     * text.
     */
    public Operation(String title, String phase, Float fraction, String backupJobId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.title = title;
        this.phase = phase;
        this.fraction = fraction;
        this.backupJobId = backupJobId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Operation)) {
            return false;
        }
        Operation operation = (Operation) obj;
        return Intrinsics.areEqual(this.title, operation.title) && Intrinsics.areEqual(this.phase, operation.phase) && Intrinsics.areEqual(this.fraction, operation.fraction) && Intrinsics.areEqual(this.backupJobId, operation.backupJobId);
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier pattern over title, phase, fraction and job id, with
        // null fields adding 0; the phase step goes through StringFormatter.combineHash.
        int hashCode = StringFormatter.combineHash(this.phase, this.title.hashCode() * 31, 31);
        Float f = this.fraction;
        int hashCode2 = (hashCode + (f == null ? 0 : f.hashCode())) * 31;
        String jobId = this.backupJobId;
        return hashCode2 + (jobId != null ? jobId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Operation(title=" + this.title + ", phase=" + this.phase + ", fraction=" + this.fraction + ", backupJobId=" + this.backupJobId + ")";
    }
}
