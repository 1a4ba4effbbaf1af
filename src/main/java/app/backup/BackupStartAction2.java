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
 * Runs with no arguments and acts only when the selected folder has a uri and existingFolder holds
 * a non-null string. If either is missing it returns Unit and leaves every state untouched.
 */
public final class BackupStartAction2 implements Function0 {
    public final CoroutineScope coroutineScope;
    public final MutableState message;
    public final MutableState showInputDialog;
    public final MutableState existingFolder;
    public final MutableState existingChecked;
    public final MutableState confirmPassword;
    public final MutableState loading;
    public final MutableState password;
    public final MutableState uriState;
    public final Context context;

    public BackupStartAction2(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Context context, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.coroutineScope = coroutineScope;
        this.uriState = mutableState;
        this.existingFolder = mutableState2;
        this.message = mutableState3;
        this.loading = mutableState4;
        this.context = context;
        this.password = mutableState5;
        this.existingChecked = mutableState6;
        this.confirmPassword = mutableState7;
        this.showInputDialog = mutableState8;
    }

    @Override
    public final Object invoke() {
        List list = BackupScreensKt.retentionOptions;
        BackupSelection deviceFolder = (BackupSelection) this.uriState.getValue();
        Uri uri = deviceFolder.folder;
        if (uri != null) {
            String folderName = (String) this.existingFolder.getValue();
            if (folderName != null) {
                // message is cleared before the action is built, so any error present
                // afterwards comes from this attempt.
                this.message.setValue(null);
                BackupScreensKt.setChecked(this.loading, true);
                // The folder name is read once, here, so edits made after this call are not
                // seen by the action.
                Function2 selectExistingFileAction = (scope, continuation) -> SelectExistingFileActionKt.SelectExistingFileAction((CoroutineScope) scope, this.context, folderName, uri, this.password, this.loading, this.existingChecked, this.confirmPassword, this.showInputDialog, this.message, (Continuation) continuation);
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, selectExistingFileAction);
            }
        }
        return Unit.INSTANCE;
    }
}
