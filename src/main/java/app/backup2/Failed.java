/*
 * A RunOutcome for a failed run, carrying a non-null message and a status; equality and hash use
 * both fields.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import app.shared.RunOutcome;

public final class Failed extends RunOutcome {
    public final String message;
    public final RunStatus status;

    public Failed(String message) {
        // The one-argument form sets the status to RunStatus.FAILED, so Failed("x") equals
        // Failed("x", RunStatus.FAILED).
        this(message, RunStatus.FAILED);
    }

    public Failed(String message, RunStatus status) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(status, "status");
        this.message = message;
        this.status = status;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failed)) {
            return false;
        }
        Failed failed = (Failed) other;
        if (!Intrinsics.areEqual(this.message, failed.message)) {
            return false;
        }
        return this.status == failed.status;
    }

    public final int hashCode() {
        // The hash is the status hash plus 31 times the message hash, built only from the fields
        // equals compares, so equal instances hash alike.
        return this.status.hashCode() + (this.message.hashCode() * 31);
    }

    public final String toString() {
        return "Failed(message=" + this.message + ", status=" + this.status + ")";
    }
}
