/*
 * Turns a two-argument drive action into a one-argument callback. The callback receives a request,
 * clears a shared MutableState and then calls the action with the stored drive and that request.
 * classId 0 expects a FilesystemHandle and every other value a VolumeParams; a null request fails
 * the parameter check before anything changes.
 */
package app.mount;

import androidx.compose.runtime.MutableState;

import app.backup.FilesystemHandle;
import app.backup.VolumeParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultForwarder implements Function1 {
    public final int classId;
    public final Function2 action;
    public final MountedDrive state;
    public final MutableState flow;

    public ResultForwarder(Function2 function2, MountedDrive mountedDrive, MutableState mutableState, int classId) {
        this.classId = classId;
        this.action = function2;
        this.state = mountedDrive;
        this.flow = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                FilesystemHandle handle = (FilesystemHandle) obj;
                Intrinsics.checkNotNullParameter(handle, "req");
                // The state is cleared before the action runs, so a value the action stores there
                // is not overwritten.
                this.flow.setValue(null);
                this.action.invoke(this.state, handle);
                return Unit.INSTANCE;
            default:
                VolumeParams volumeParams = (VolumeParams) obj;
                Intrinsics.checkNotNullParameter(volumeParams, "req");
                this.flow.setValue(null);
                this.action.invoke(this.state, volumeParams);
                return Unit.INSTANCE;
        }
    }
}
