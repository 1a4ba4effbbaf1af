/*
 * Acts on one job by mode, using the session's jobId. Mode 0 marks the job due, mode 1 marks it
 * corrupt, and any other mode raises that job's abort flag in BackupManager.abortFlags.
 */
package app.backup;

import app.backup2.BackupJob2;
import app.backup2.BackupJobActions;
import app.backup2.BackupManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JobCancelRunner implements Function0 {
    public final int mode;
    public final BackupJob2 session;

    public JobCancelRunner(BackupJob2 session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        BackupJob2 session = this.session;
        switch (mode) {
            case 0: {
                Object obj = BackupJobActions.corruptJobs;
                BackupJobActions.markDueJob(session.jobId);
                return unit;
            }
            case 1: {
                Object obj = BackupJobActions.corruptJobs;
                // Unlike AppStartupTask mode 1, which passes null, this marks the session's own
                // jobId as corrupt.
                BackupJobActions.markCorruptJob(session.jobId);
                return unit;
            }
            default: {
                ExecutorService executor = BackupManager.executor;
                String jobId = session.jobId;
                // A null jobId makes checkNotNullParameter throw before the map lookup, so no flag
                // is touched.
                Intrinsics.checkNotNullParameter(jobId, "jobId");
                // A jobId with no entry in abortFlags does nothing. When an entry exists, the flag
                // is only ever set to true here and never cleared, so whatever reads it decides
                // when the job stops.
                AtomicBoolean atomicBoolean = (AtomicBoolean) BackupManager.abortFlags.get(jobId);
                if (atomicBoolean != null) {
                    atomicBoolean.set(true);
                }
                return unit;
            }
        }
    }
}
