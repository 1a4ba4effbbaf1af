/*
 * Removes an unmounted drive from the app's records and announces the change, as a coroutine body.
 * In order, it drops the mount from AppLog by driveId, notifies observers of the documents
 * provider's roots URI, sends a VOLUME_UNMOUNTED broadcast carrying the drive, and then updates
 * the activity's mounted state and USB status.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;
import android.provider.DocumentsContract;

import app.midefen.otgmaster.MainActivity;
import app.broadcast.VolumeBroadcasts;

public final class VolumeUnmountAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MountedDrive drive;
    public final MainActivity activity;

    public VolumeUnmountAction(MainActivity activity, Continuation continuation, MountedDrive drive) {
        super(2, continuation);
        this.drive = drive;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        VolumeUnmountAction action = (VolumeUnmountAction) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped; this method always returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MountedDrive drive = this.drive;
        return new VolumeUnmountAction(this.activity, continuation, drive);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppLog appLog = AppLog.INSTANCE;
        MountedDrive drive = this.drive;
        AppLog.removeMount(drive.driveId);
        MainActivity activity = this.activity;
        // Passing a null observer excludes no observer, so every one registered for the roots URI
        // is told the roots changed.
        activity.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("app.midefen.otgmaster.documents"), null);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        VolumeBroadcasts.send(applicationContext, "app.example.otgmaster.action.VOLUME_UNMOUNTED", drive);
        activity.updateMountedState();
        // The USB status is updated last, after the mount has already been removed from AppLog.
        activity.setUsbStatus(drive.driveId);
        return Unit.INSTANCE;
    }
}
