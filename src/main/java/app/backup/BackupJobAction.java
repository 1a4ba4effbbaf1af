/*
 * A no-argument action bound to one job id. Kind 0 closes that job's progress dialog and then
 * marks the job as corrupt, in that order. Any other kind asks a running job to stop by setting
 * its abort flag.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import app.backup2.BackupJobActions;
import app.backup2.BackupManager;

public final class BackupJobAction implements Function0 {
    public final int kind;
    public final String jobId;

    public BackupJobAction(String str, int i) {
        this.kind = i;
        this.jobId = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.jobId;
        switch (this.kind) {
            case 0:
                BackupActions.closeProgressDialog(str);
                BackupJobActions.markCorruptJob(str);
                return unit;
            default: {
                ExecutorService executor = BackupManager.executor;
                Intrinsics.checkNotNullParameter(str, "jobId");
                // The flag is looked up in BackupManager.abortFlags by job id. When no entry
                // exists the call does nothing, and an existing flag is only set to true here,
                // never removed.
                AtomicBoolean abortFlag = (AtomicBoolean) BackupManager.abortFlags.get(str);
                if (abortFlag != null) {
                    abortFlag.set(true);
                }
                return unit;
            }
        }
    }
}
