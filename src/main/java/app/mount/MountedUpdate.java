/*
 * Coroutine step run after a drive mounts. It adds the partition to hiddenDriveIds, queues the
 * title in pendingCallbacks and reschedules deferredScanTask on the main handler. It then updates
 * the mounted state and share shortcut and shows a message with the drive title and its size in
 * MiB. invoke runs it once on a copy made by create.
 */
package app.mount;

import vfs.VolumeHandle;

import app.message.Messages;

import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.os.Handler;

import app.midefen.otgmaster.MainActivity;

import java.util.ArrayList;
import java.util.Set;

public final class MountedUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String partitionName;
    public final String driveTitle;
    public final MountedDrive driveState;
    public final VolumeHandle sizeProvider;

    public MountedUpdate(MainActivity activity, String partitionName, String driveTitle, MountedDrive driveState,
            VolumeHandle sizeProvider, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.partitionName = partitionName;
        this.driveTitle = driveTitle;
        this.driveState = driveState;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        // Runs on a fresh copy made by create, so this instance's fields are only read.
        MountedUpdate update = (MountedUpdate) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MountedUpdate(this.activity, this.partitionName, this.driveTitle, this.driveState,
                this.sizeProvider, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        MutableState hiddenIds = activity.hiddenDriveIds;
        // SetsKt.plus builds a new set, so the state receives a different object and the old set
        // stays unchanged; a partition already present yields an equal set.
        hiddenIds.setValue(SetsKt.plus((Set) hiddenIds.getValue(), this.partitionName));
        Object[] formatArgs = new Object[2];
        formatArgs[0] = this.driveTitle;
        ArrayList titles = activity.pendingCallbacks;
        titles.add(this.driveTitle);
        Handler handler = activity.mainHandler;
        MountTask2 task = activity.deferredScanTask;
        // Removing before posting means mounts within 300 ms of each other run deferredScanTask
        // once, 300 ms after the last of them.
        handler.removeCallbacks(task);
        handler.postDelayed(task, 300L);
        activity.updateMountedState();
        MainActivity.updateShareShortcut(activity, this.driveState);
        // The state updates above run before the size is read, so if getVolumeSize throws they
        // stay applied and no message is shown.
        long sizeMb = this.sizeProvider.getVolumeSize() / 1048576;
        // Integer division rounds down to whole MiB: 536870912 bytes gives 512, and anything under
        // 1048576 bytes gives 0.
        formatArgs[1] = sizeMb;
        Messages.show(activity, 2131689842, formatArgs, "getString(...)");
        return Unit.INSTANCE;
    }
}
