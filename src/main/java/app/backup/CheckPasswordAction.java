package app.backup;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.backup2.BackupJob2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Save button of a job's password dialog: marks the dialog busy, then checks the typed password
 * against the job's backup and saves it (BackupPasswordSaver); a refused password lands in
 * errorState, an accepted one calls onDone.
 */
public final class CheckPasswordAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState savingState;
    public final MutableState passwordState;
    public final MutableState errorState;
    public final Context context;
    public final Function0 onDone;
    public final BackupJob2 job;

    public CheckPasswordAction(CoroutineScope scope, MutableState savingState, MutableState passwordState, MutableState errorState, Context context, Function0 onDone, BackupJob2 job) {
        this.scope = scope;
        this.savingState = savingState;
        this.passwordState = passwordState;
        this.errorState = errorState;
        this.context = context;
        this.onDone = onDone;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        this.errorState.setValue(null);
        this.savingState.setValue(Boolean.TRUE);
        Function2 check = (scope, continuation) -> BackupPasswordSaverKt.BackupPasswordSaver(this.job, this.context, this.onDone, this.passwordState, this.savingState, this.errorState, (Continuation) continuation);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, check);
        return Unit.INSTANCE;
    }
}
