package app.backup;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Runs with no arguments and acts only when the selected folder has a uri and passwordState holds
 * a non-null string. If either is missing it returns Unit and leaves every state untouched.
 */
public final class BackupStartAction2 implements Function0 {
    public final CoroutineScope coroutineScope;
    public final MutableState errorState;
    public final MutableState messageState;
    public final MutableState passwordState;
    public final MutableState progressState;
    public final MutableState resultState;
    public final MutableState runningState;
    public final MutableState statusState;
    public final MutableState uriState;
    public final Context context;

    public BackupStartAction2(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Context context, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.coroutineScope = coroutineScope;
        this.uriState = mutableState;
        this.passwordState = mutableState2;
        this.errorState = mutableState3;
        this.runningState = mutableState4;
        this.context = context;
        this.statusState = mutableState5;
        this.progressState = mutableState6;
        this.resultState = mutableState7;
        this.messageState = mutableState8;
    }

    @Override
    public final Object invoke() {
        List list = BackupScreensKt.retentionOptions;
        BackupSelection deviceFolder = (BackupSelection) this.uriState.getValue();
        Uri uri = deviceFolder.folder;
        if (uri != null) {
            String strObject = (String) this.passwordState.getValue();
            if (strObject != null) {
                // errorState is cleared before the action is built, so any error present
                // afterwards comes from this attempt.
                this.errorState.setValue(null);
                MutableState mutableState = this.runningState;
                BackupScreensKt.setChecked(mutableState, true);
                MutableState mutableState2 = this.resultState;
                MutableState mutableState3 = this.messageState;
                Context context = this.context;
                MutableState mutableState4 = this.statusState;
                MutableState mutableState5 = this.progressState;
                MutableState mutableState6 = this.errorState;
                // The password string is read once, here, so edits made after this call are not
                // seen by the action.
                Function2 selectExistingFileAction = (scope, continuation) -> SelectExistingFileActionKt.SelectExistingFileAction((CoroutineScope) scope, context, strObject, uri, mutableState4, mutableState, mutableState5, mutableState2, mutableState3, mutableState6, (Continuation) continuation);
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, selectExistingFileAction);
            }
        }
        return Unit.INSTANCE;
    }
}
