package app.backup;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.backup2.BackupJob2;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts checking and saving the job's password (BackupPasswordSaver) in the given scope and
 * returns at once.
 */
public final class LoadDrivesAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState loading;
    public final BackupJob2 store;
    public final Context context;
    public final Function0 onDone;
    public final MutableState errorState;
    public final MutableState resultState;

    public LoadDrivesAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Context context, Function0 provider2, BackupJob2 backupJob2) {
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.store = backupJob2;
        this.context = context;
        this.onDone = provider2;
        this.errorState = mutableState2;
        this.resultState = mutableState3;
    }

    @Override
    public final Object invoke() {
        List list = BackupScreensKt.retentionOptions;
        // Set before launching so loading shows while the task runs; the task receives this state,
        // so clearing it is left to the task.
        this.loading.setValue(Boolean.TRUE);
        MutableState mutableState = this.errorState;
        MutableState mutableState2 = this.loading;
        BackupJob2 backupJob2 = this.store;
        Context context = this.context;
        Function0 provider2 = this.onDone;
        MutableState mutableState3 = this.resultState;
        Function2 loadDrivesTask = (scope, continuation) -> BackupPasswordSaverKt.BackupPasswordSaver(backupJob2, context, provider2, mutableState, mutableState2, mutableState3, (Continuation) continuation);
        CoroutineScope coroutineScope = this.scope;
        // Mask 3 keeps the default context and start mode.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadDrivesTask);
        return Unit.INSTANCE;
    }
}
