package app.backup;

import A3.g;
import A3.n_2;
import C3.x_2;
import C3.z_2;
import U.Y_2;
import android.content.Context;
import android.net.Uri;
import d3.m_2;
import app.function.a_2;
import s3.k;

import java.util.List;

/**
 * Starts a CreateBackupJob from the current state. The job receives the state holders themselves;
 * only the two folders and the name are read here.
 */
public final class FileCopyAction implements a_2 {
	public final x_2 scope;
	public final Y_2 sourceState;
	public final Y_2 targetState,nameState,resultState,busyState1;
	public final Context context;
	public final a_2 onDone;
	public final Y_2 progressState,messageState,doneState;
	public FileCopyAction(x_2 scope, Y_2 sourceState, Y_2 targetState, Y_2 nameState, Y_2 resultState, Y_2 busyState, Context context, a_2 onDone, Y_2 progressState, Y_2 messageState, Y_2 doneState){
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
     * sourceState and targetState must both hold a DeviceFolder. A null value throws
     * NullPointerException when its folder is read, before any state is changed.
     */
    @Override
    public Object c() {
        List retentionOptions = BackupActions.retentionOptions;
        DeviceFolder source = (DeviceFolder) sourceState.getValue();
        Uri sourceUri = source.folder;
        k.b(sourceUri);
        DeviceFolder target = (DeviceFolder) targetState.getValue();
        Uri targetUri = target.folder;
        k.b(targetUri);
        // Trimmed name with '/' replaced by '-'
        final String nameText = n_2.c0(g.F0((String) nameState.getValue()).toString(), '/', '-');
        // The old result is cleared and busy is set before the job is built and launched, so both
        // already hold their new values when it starts. A failure in either folder read above
        // leaves them untouched.
        resultState.setValue(null);
        BackupActions.setChecked((Y_2)busyState1, true);
         CreateBackupJob job = new CreateBackupJob(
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
                null
        );
        z_2.t(scope, null, 0, job, 3);
        return m_2.a;
    }
}
