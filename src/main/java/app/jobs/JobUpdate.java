package app.jobs;

import app.backup2.BackupJob2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * An update for JobStore.updateJob that marks a job's backup as damaged: the time it was found
 * and why. The kind is the one the shrunk build gave this update (17).
 */
public final class JobUpdate implements Function1 {
    public final String reason;
    public final int kind;

    public JobUpdate(String reason, int kind) {
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        BackupJob2 job = (BackupJob2) obj;
        Intrinsics.checkNotNullParameter(job, "it");
        // Mask 0x7FFFF keeps every field up to delayedStartAt and replaces corruptedAt and
        // corruptedReason.
        return BackupJob2.copy(job, null, null, null, null, null, null, null, null, null, null, null, null, null, System.currentTimeMillis(), this.reason, 0x7FFFF);
    }
}
