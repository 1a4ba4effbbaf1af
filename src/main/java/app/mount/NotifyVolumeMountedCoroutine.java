/*
 * Coroutine body run for a mounted drive: it tells listeners about the volume and refreshes
 * MainActivity's state. Each invoke builds a fresh copy through create and runs invokeSuspend at
 * once. That body has no suspension point, so every step finishes before invoke returns: roots
 * change notification, mounted broadcast, hidden-ID update, mounted-state refresh and share
 * shortcut update.
 */
package app.mount;

import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;
import android.provider.DocumentsContract;

import app.broadcast.VolumeBroadcasts;
import app.midefen.otgmaster.MainActivity;

import java.util.Set;

public final class NotifyVolumeMountedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final MountedDrive volume;

    public NotifyVolumeMountedCoroutine(MainActivity activity, Continuation continuation, MountedDrive mountedDrive) {
        super(2, continuation);
        this.activity = activity;
        this.volume = mountedDrive;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((NotifyVolumeMountedCoroutine) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The first argument is dropped. Only the activity, the drive and the new continuation go
        // into the copy.
        return new NotifyVolumeMountedCoroutine(this.activity, continuation, this.volume);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume value is rethrown before anything is sent.
        ResultKt.throwOnFailure(object);
        MainActivity activity = this.activity;
        // Notifying the documents roots URI makes clients that watch it query the roots again, so
        // the change can show up there.
        android.net.Uri uri = DocumentsContract.buildRootsUri("app.midefen.otgmaster.documents");
        activity.getContentResolver().notifyChange(uri, null);
        Context applicationContext = activity.getApplicationContext();
        VolumeBroadcasts.send(applicationContext, "app.example.otgmaster.action.VOLUME_MOUNTED", this.volume);
        MutableState hiddenDriveIds = activity.hiddenDriveIds;
        // SetsKt.plus returns a new set, so the state value is replaced rather than changed in
        // place and its observers see the change. A driveId that is already present leaves the
        // set's contents unchanged.
        hiddenDriveIds.setValue(SetsKt.plus((Set) hiddenDriveIds.getValue(), this.volume.driveId));
        activity.updateMountedState();
        MainActivity.updateShareShortcut(activity, this.volume);
        return Unit.INSTANCE;
    }
}
