/*
 * Starts one backup copy when invoked. It reads the source and target folders and the typed name
 * from Compose state, clears the previous result, sets the busy state, and launches
 * CreateBackupJob on the given coroutine scope. The job receives the state objects themselves, not
 * their values, along with the folder uris and cleaned name read at that moment. invoke returns as
 * soon as the coroutine is scheduled.
 */
package app.backup;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.List;

public final class FileCopyAction implements Function0 {
	public final CoroutineScope scope;
	public final MutableState sourceState;
	public final MutableState targetState,nameState,resultState,busyState1;
	public final Context context;
	public final Function0 onDone;
	public final MutableState progressState,messageState,doneState;
	public FileCopyAction(CoroutineScope scope, MutableState sourceState, MutableState targetState, MutableState nameState, MutableState resultState, MutableState busyState, Context context, Function0 onDone, MutableState progressState, MutableState messageState, MutableState doneState){
        this.scope = scope;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.nameState = nameState;
        this.resultState = resultState;
        this.busyState1 = busyState;
        this.context = context;
        this.onDone = onDone;
        this.progressState = progressState;
        this.messageState = messageState;
        this.doneState = doneState;
    }
    /**
     * sourceState and targetState must both hold a BackupSelection. A null value throws
     * NullPointerException when its folder is read, before any state is changed.
     */
    @Override
    public Object invoke() {
        List retentionOptions = BackupActions.retentionOptions;
        BackupSelection source = (BackupSelection) sourceState.getValue();
        Uri sourceUri = source.folder;
        // Throws if the source selection has no folder. No state has been changed at that point,
        // so setChecked has not yet run on busyState1.
        Intrinsics.checkNotNull(sourceUri);
        BackupSelection target = (BackupSelection) targetState.getValue();
        Uri targetUri = target.folder;
        Intrinsics.checkNotNull(targetUri);
        // Trimmed name with '/' replaced by '-'
        final String nameText = StringsKt.replace(StringsKt.trim((String) nameState.getValue()).toString(), '/', '-', false);
        resultState.setValue(null);
        // setChecked runs on busyState1 before launch, so its effect is in place before the
        // coroutine is scheduled.
        BackupActions.setChecked((MutableState)busyState1, true);
         // The lambda captures sourceUri, targetUri and nameText as read now, so later edits to
         // those states do not change the uris and name handed to this job.
         Function2 job = (scope2, continuation) -> CreateBackupJobKt.CreateBackupJob(
                sourceUri,
                targetUri,
                 context,
                onDone,
                nameText,
                 progressState,
                 messageState,
                nameState,
                resultState,
                 busyState1,
                sourceState,
                 targetState,
                 doneState,
                (Continuation) continuation
        );
        // launch does not wait, so invoke returns while the job may still be running.
        // CoroutineStart.DEFAULT schedules the job immediately in the scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return Unit.INSTANCE;
    }
}
