/*
 * A RunOutcome for a completed run that carries its RunRecord; equality and hash delegate entirely
 * to that record, so two successes match exactly when their records match.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.shared.RunOutcome;

public final class Success extends RunOutcome {
    public final RunRecord record;

    public Success(RunRecord runRecord) {
        // The record is stored without a null check.
        this.record = runRecord;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.record, ((Success) other).record)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.record.hashCode();
    }

    public final String toString() {
        return "Success(record=" + this.record + ")";
    }
}
