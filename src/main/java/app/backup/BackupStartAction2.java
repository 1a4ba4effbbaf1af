package app.backup;

import android.content.Context;
import android.net.Uri;

import C3.CoroutineScope;
import d3.Unit;
import app.function.Function0;

import java.util.List;

/**
 * Runs with no arguments and acts only when the selected folder has a uri and passwordState holds
 * a non-null string. If either is missing it returns Unit and leaves every state untouched.
 */
public final class BackupStartAction2 implements Function0 {
    public final CoroutineScope coroutineScope;
    public final U.Y_2 errorState;
    public final U.Y_2 messageState;
    public final U.Y_2 passwordState;
    public final U.Y_2 progressState;
    public final U.Y_2 resultState;
    public final U.Y_2 runningState;
    public final U.Y_2 statusState;
    public final U.Y_2 uriState;
    public final Context context;

    public BackupStartAction2(CoroutineScope coroutineScope, U.Y_2 mutableState, U.Y_2 mutableState2, U.Y_2 mutableState3, U.Y_2 mutableState4, Context context, U.Y_2 mutableState5, U.Y_2 mutableState6, U.Y_2 mutableState7, U.Y_2 mutableState8) {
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
        DeviceFolder deviceFolder = (DeviceFolder) this.uriState.getValue();
        Uri uri = deviceFolder.uri;
        if (uri != null) {
            String strObject = (String) this.passwordState.getValue();
            if (strObject != null) {
                // errorState is cleared before the action is built, so any error present
                // afterwards comes from this attempt.
                this.errorState.setValue(null);
                U.Y_2 mutableState = this.runningState;
                BackupScreensKt.setChecked(mutableState, true);
                U.Y_2 mutableState2 = this.resultState;
                U.Y_2 mutableState3 = this.messageState;
                Context context = this.context;
                U.Y_2 mutableState4 = this.statusState;
                U.Y_2 mutableState5 = this.progressState;
                U.Y_2 mutableState6 = this.errorState;
                // The password string is read once, here, so edits made after this call are not
                // seen by the action.
                SelectExistingFileAction selectExistingFileAction = new SelectExistingFileAction(context, strObject, uri, mutableState4, mutableState, mutableState5, mutableState2, mutableState3, mutableState6, null);
                C3.z_2.t(this.coroutineScope, null, 0, selectExistingFileAction, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
