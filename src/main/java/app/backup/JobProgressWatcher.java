package app.backup;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.backup2.BackupJob2;
import app.backup2.BackupManager;
import app.backup2.BackupRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Run now" of one job, launched by JobStateHandler once runningJobId holds the job's id: starts a
 * manual backup and calls onStarted when it was queued. A failure to start is shown through
 * errorState (its message, else its text). runningJobId is cleared at the end on every path, so
 * the run buttons are enabled again.
 */
public final class JobProgressWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState runningJobId;
    public final Context context;
    public final BackupJob2 job;
    public final Function0 onStarted;
    public final MutableState errorState;

    public JobProgressWatcher(MutableState runningJobId, Context context, BackupJob2 job, Function0 onStarted, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.runningJobId = runningJobId;
        this.context = context;
        this.job = job;
        this.onStarted = onStarted;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new JobProgressWatcher(this.runningJobId, this.context, this.job, this.onStarted, this.errorState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((JobProgressWatcher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        try {
            // false: the job is already queued or running, so there is nothing new to report.
            if (BackupManager.start(this.context, this.job.jobId, new BackupRequest("manual"))) {
                this.onStarted.invoke();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            this.errorState.setValue(message != null ? message : e.toString());
        } finally {
            this.runningJobId.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
