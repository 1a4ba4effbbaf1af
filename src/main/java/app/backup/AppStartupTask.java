/*
 * Starts one backup-manager request for the captured job and then marks that job due, with mode
 * choosing the request. Mode 0 sends a fresh CheckRequest. Mode 1 first calls markCorruptJob with
 * null, then sends the shared RecreateRequest. Any other mode sends a BackupRequest built with
 * "manual". In every branch BackupManager.start receives the captured context and session.jobId
 * before BackupJobActions.markDueJob runs for the same jobId.
 */
package app.backup;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.BackupJobActions;
import app.backup2.BackupManager;
import app.backup2.BackupRequest;
import app.backup2.CheckRequest;
import app.backup2.RecreateRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AppStartupTask implements Function0 {
    public final int mode;
    public final Context context;
    public final BackupJob2 session;

    public AppStartupTask(Context context, BackupJob2 session, int mode) {
        this.mode = mode;
        this.context = context;
        this.session = session;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        BackupJob2 session = this.session;
        switch (mode) {
            case 0: {
                CheckRequest checkRequest = new CheckRequest();
                ExecutorService executor = BackupManager.executor;
                BackupManager.start(context, session.jobId, checkRequest);
                Object obj = BackupJobActions.corruptJobs;
                BackupJobActions.markDueJob(session.jobId);
                return unit;
            }
            case 1: {
                // markCorruptJob is given null here rather than the session's jobId, unlike
                // JobCancelRunner mode 1, which passes session.jobId.
                BackupJobActions.markCorruptJob(null);
                ExecutorService executor = BackupManager.executor;
                BackupManager.start(context, session.jobId, RecreateRequest.INSTANCE);
                BackupJobActions.markDueJob(session.jobId);
                return unit;
            }
            default: {
                // "manual" is the only argument the request carries; the job it applies to comes
                // from session.jobId in the start call below.
                BackupRequest backupRequest = new BackupRequest("manual");
                List retentionOptions = BackupActions.retentionOptions;
                ExecutorService executor = BackupManager.executor;
                BackupManager.start(context, session.jobId, backupRequest);
                Object obj = BackupJobActions.corruptJobs;
                BackupJobActions.markDueJob(session.jobId);
                return unit;
            }
        }
    }
}
