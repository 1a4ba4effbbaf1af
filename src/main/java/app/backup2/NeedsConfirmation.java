/*
 * A RunOutcome that holds a run back until the user confirms, carrying the PendingConfirmation
 * with the figures behind it. Equality and hash delegate entirely to that object, so two outcomes
 * match exactly when their pending details match.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.shared.RunOutcome;

/** The run is held for the user to confirm. */
public final class NeedsConfirmation extends RunOutcome {
    public final PendingConfirmation pending;

    public NeedsConfirmation(PendingConfirmation pending) {
        this.pending = pending;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NeedsConfirmation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pending, ((NeedsConfirmation) other).pending)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.pending.hashCode();
    }

    public final String toString() {
        return "NeedsConfirmation(pending=" + this.pending + ")";
    }
}
