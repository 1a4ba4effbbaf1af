package app.backup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import app.backup2.BackupJobActions;
import app.backup2.BackupManager;

public final class BackupJobAction implements r3.a_2 {
    public final int kind;
    public final String jobId;

    /**
     * Argument order is jobId then kind, the reverse of the field order.
     */
    public BackupJobAction(String str, int i) {
        this.kind = i;
        this.jobId = str;
    }

    @Override
    public final Object c() {
        d3.m_2 unit = d3.m_2.a;
        String str = this.jobId;
        // Kind 0 closes the progress dialog before marking the job corrupt; any other kind only
        // requests an abort.
        switch (this.kind) {
            case 0:
                BackupActions.closeProgressDialog(str);
                BackupJobActions.markCorruptJob(str);
                return unit;
            default: {
                ExecutorService executor = BackupManager.executor;
                s3.k.e(str, "jobId");
                AtomicBoolean abortFlag = (AtomicBoolean) BackupManager.abortFlags.get(str);
                // With no abort flag registered for this job id, the request has no effect.
                if (abortFlag != null) {
                    abortFlag.set(true);
                }
                return unit;
            }
        }
    }
}
