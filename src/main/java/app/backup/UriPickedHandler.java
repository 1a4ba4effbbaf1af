/*
 * Handles the destination Uri picked for recovering deleted files. When the Uri is on the same
 * volume as the drive being read, it only posts a message. Otherwise it takes a persistable grant,
 * collects the files whose paths are in the selected set, marks recovery as running and starts
 * RecoveryTask on a new thread. The message and running states and the cancel flag are passed on
 * to that task, which later updates and clears them.
 */
package app.backup;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import app.backup2.VolumeInfo;
import app.exfat.recovery.DeletedFile;
import app.mount.MountedDrive;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UriPickedHandler implements Function1 {
    public final MountedDrive drive;
    public final Context context;
    public final MutableState messageState;
    public final MutableState filesState;
    public final MutableState selectedState;
    public final MutableState runningState;
    public final AtomicBoolean cancelled;
    public final String tag;
    public final Object session;

    public UriPickedHandler(MountedDrive drive, Context context, MutableState messageState, MutableState filesState, MutableState selectedState,
            MutableState runningState, AtomicBoolean cancelled, String tag, Object session) {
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
        if (uri != null) {
            String[] columns = VolumeInfo.PROJECTION;
            String volumeId = VolumeInfo.getVolumeId(uri);
            MountedDrive drive = this.drive;
            // The volume id parsed from the picked Uri is compared with the drive's id. A match
            // posts a message and copies nothing.
            boolean sameVolume = Intrinsics.areEqual(volumeId, drive.driveId);
            Context context = this.context;
            MutableState messageState = this.messageState;
            if (sameVolume) {
                messageState.setValue(context.getString(2131690013));
            } else {
                try {
                    // Read and write grant
                    context.getContentResolver().takePersistableUriPermission(uri, 3);
                } catch (Throwable throwable) {
                    // A failed grant is swallowed, and recovery still starts.
                    ResultKt.createFailure(throwable);
                }
                Iterable value = (List) filesState.getValue();
                // A null file list is treated as empty, which starts a task with nothing to copy.
                Iterable files = value == null ? EmptyList.INSTANCE : value;
                ArrayList selected = new ArrayList<>();
                for (Object item : files) {
                    DeletedFile file = (DeletedFile) item;
                    // Files are matched by path, so the selected list keeps the file list's order,
                    // not the set's.
                    if (((Set) selectedState.getValue()).contains(file.path)) {
                        selected.add(item);
                    }
                }
                Boolean running = Boolean.TRUE;
                MutableState runningState = this.runningState;
                // The running flag is set on this thread before the worker starts, so it is
                // already true before any progress message is posted.
                runningState.setValue(running);
                String tag = this.tag;
                Object session = this.session;
                AtomicBoolean cancelled = this.cancelled;
                RecoveryTask task = new RecoveryTask(context, uri, selected, cancelled, drive, messageState, tag, session, runningState);
                // Each accepted pick starts its own thread.
                new Thread(task).start();
            }
        }
        return Unit.INSTANCE;
    }
}
