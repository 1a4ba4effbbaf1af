/*
 * Starts tracking a backup job when called with it. The job must be non-null. Its jobId is written
 * to jobState before the coroutine is launched. JobProgressWatcher then receives that same
 * jobState together with the context, the job, onDone and progressState.
 */
package app.backup;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import app.backup2.BackupJob2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records the given job's jobId in jobState, then hands a JobProgressWatcher for that job to
 * BuildersKt.launch with scope.
 */
public final class JobStateHandler implements Function1 {
    public final MutableState jobState;
    public final CoroutineScope scope;
    public final Context context;
    public final Function0 onDone;
    public final MutableState progressState;

    public JobStateHandler(MutableState mutableState, CoroutineScope coroutineScope, Context context, Function0 function0, MutableState mutableState2) {
        this.jobState = mutableState;
        this.scope = coroutineScope;
        this.context = context;
        this.onDone = function0;
        this.progressState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        BackupJob2 backupJob2 = (BackupJob2) obj;
        // A null job throws here, before jobState changes or anything is launched.
        Intrinsics.checkNotNullParameter(backupJob2, "job");
        this.jobState.setValue(backupJob2.jobId);
        // launch gets an empty extra context and default start, so the watcher runs under the
        // scope's own context. invoke returns Unit without waiting for the watcher.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobProgressWatcher(this.jobState, this.context, backupJob2, this.onDone, this.progressState, null));
        return Unit.INSTANCE;
    }
}
