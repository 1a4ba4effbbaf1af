/*
 * Coroutine step that reports a failed mount of one drive on the activity. It puts a Pair of
 * dialog text and false into pendingDialogMessage and shows a second message naming the drive.
 * invoke builds a fresh instance with create and runs invokeSuspend once with Unit, then returns
 * Unit.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

public final class MountFailedUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Read twice: its raw message feeds the dialog, and DriveUtils.describeError feeds the shown
     * message.
     */
    public final Exception error;
    public final MountedDrive drive;

    public MountFailedUpdate(MainActivity activity, Exception error, MountedDrive drive, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.error = error;
        this.drive = drive;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        // create copies the three fields into a new instance bound to the given continuation; this
        // instance's fields are left as they were.
        MountFailedUpdate update = (MountFailedUpdate) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MountFailedUpdate(this.activity, this.error, this.drive, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; from invoke it is always Unit, so
        // execution continues.
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        Throwable error = this.error;
        // getMessage can be null, so the dialog text falls back to "Unknown error". The second
        // message uses DriveUtils.describeError, so the two texts can differ.
        String message = error.getMessage();
        activity.pendingDialogMessage.setValue(new Pair(
                "Mount failed: ".concat(message == null ? "Unknown error" : message), Boolean.FALSE));
        activity.showMessage("Failed to mount " + this.drive.displayName + ": " + DriveUtils.describeError(error));
        return Unit.INSTANCE;
    }
}
