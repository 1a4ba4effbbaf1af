package app.backup;

import android.content.Context;
import android.net.Uri;

import app.backup2.VolumeInfo;
import app.exfat.recovery.DeletedFile;
import app.mount.MountedDrive;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UriPickedHandler implements r3.d_2 {
    public final MountedDrive drive;
    public final Context context;
    public final U.Y_2 messageState;
    public final U.Y_2 filesState;
    public final U.Y_2 selectedState;
    public final U.Y_2 runningState;
    public final AtomicBoolean cancelled;
    public final String tag;
    public final Object session;

    public UriPickedHandler(MountedDrive drive, Context context, U.Y_2 messageState, U.Y_2 filesState, U.Y_2 selectedState,
            U.Y_2 runningState, AtomicBoolean cancelled, String tag, Object session) {
        this.drive = drive;
        this.context = context;
        this.messageState = messageState;
        this.filesState = filesState;
        this.selectedState = selectedState;
        this.runningState = runningState;
        this.cancelled = cancelled;
        this.tag = tag;
        this.session = session;
    }

    @Override
    public final Object invoke(Object object) {
        Uri uri = (Uri) object;
        // A null Uri is ignored.
        if (uri != null) {
            String[] columns = VolumeInfo.COLUMNS;
            String volumeId = VolumeInfo.volumeId(uri);
            MountedDrive drive = this.drive;
            boolean sameVolume = s3.k.a(volumeId, drive.volumeId);
            Context context = this.context;
            U.Y_2 messageState = this.messageState;
            // Picking a folder on the drive being read shows a message and starts no recovery.
            if (sameVolume) {
                messageState.setValue(context.getString(2131690013));
            } else {
                // Failing to persist the grant does not stop recovery; it goes on with whatever
                // access the pick gave.
                try {
                    // Read and write grant
                    context.getContentResolver().takePersistableUriPermission(uri, 3);
                } catch (Throwable throwable) {
                    x0.c_2.m(throwable);
                }
                Iterable value = (List) filesState.getValue();
                Iterable files = value == null ? e3.w_2.k_2 : value;
                // Keeps only files whose path is in the selected set, in list order. A null file
                // list recovers nothing.
                ArrayList selected = new ArrayList<>();
                for (Object item : files) {
                    DeletedFile file = (DeletedFile) item;
                    if (((Set) selectedState.getValue()).contains(file.path)) {
                        selected.add(item);
                    }
                }
                Boolean running = Boolean.TRUE;
                U.Y_2 runningState = this.runningState;
                // Set before the thread starts; RecoveryTask sets it back to false as its last
                // step.
                runningState.setValue(running);
                String tag = this.tag;
                Object session = this.session;
                AtomicBoolean cancelled = this.cancelled;
                RecoveryTask task = new RecoveryTask(context, uri, selected, cancelled, drive, messageState, tag, session, runningState);
                // Recovery runs on a plain background thread and stops through the shared
                // cancelled flag.
                new Thread(task).start();
            }
        }
        return d3.m_2.a;
    }
}
