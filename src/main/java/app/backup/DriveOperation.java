/*
 * Immutable value describing the progress of one operation: a title, a phase, an optional
 * fraction, a finished flag and an optional error. equals, hashCode and toString each cover all
 * five fields, so two instances holding the same values compare equal.
 */
package app.backup;

import app.text.StringFormatter;
import app.util.Hashes;
import kotlin.jvm.internal.Intrinsics;

public final class DriveOperation {
    public final String title;
    public final String phase;
    public final Float fraction;
    public final boolean finished;
    public final String error;

    /**
     * Bit 3 of the mask (value 8) forces finished to false whatever z is, and error is always null
     * on this path. For example, mask 8 with z true still gives finished false.
     */
    public DriveOperation(String str, String str2, Float f, boolean z, int i) {
        this(str, str2, f, (i & 8) != 0 ? false : z, null);
    }

    public DriveOperation(String title, String phase, Float fraction, boolean finished, String error) {
        // Only title and phase are checked; fraction and error may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.title = title;
        this.phase = phase;
        this.fraction = fraction;
        this.finished = finished;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriveOperation)) {
            return false;
        }
        DriveOperation other = (DriveOperation) obj;
        if (!Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.phase, other.phase) || !Intrinsics.areEqual(this.fraction, other.fraction) || this.finished != other.finished || !Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iCombineHash = StringFormatter.combineHash(this.phase, this.title.hashCode() * 31, 31);
        Float fValueOf = this.fraction;
        // A null fraction or error contributes 0 to the hash, matching areEqual treating two nulls
        // as equal.
        int iHashBoolean = Hashes.hashBoolean((iCombineHash + (fValueOf == null ? 0 : fValueOf.hashCode())) * 31, 31, this.finished);
        String error = this.error;
        return iHashBoolean + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sbB = new StringBuilder("DriveOperation(title=").append(this.title).append(", phase=").append(this.phase).append(", fraction=").append(this.fraction).append(", finished=").append(this.finished).append(", error=");
        return StringFormatter.appendAndClose(sbB, this.error, ")");
    }
}
