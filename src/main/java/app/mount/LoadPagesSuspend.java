/*
 * Coroutine body that runs a supplied loader on a MountedDrive and pairs any non-null DriveSummary
 * with the drive's sanitized name. invoke makes a fresh copy through create, which keeps the
 * loader and drive, and runs it at once without suspending.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.backup.DriveSummary;

public final class LoadPagesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MountedDrive activityRef;
    public final Function1 loader;

    public LoadPagesSuspend(Function1 loader, MountedDrive mountedDrive, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.activityRef = mountedDrive;
    }

    /**
     * Makes a fresh copy bound to completion and runs it at once with Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((LoadPagesSuspend) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadPagesSuspend(this.loader, this.activityRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The loader's result is cast to DriveSummary, so any other non-null return throws
        // ClassCastException.
        DriveSummary driveSummary = (DriveSummary) this.loader.invoke(this.activityRef);
        // A null summary gives null instead of a Pair, so callers receive null when nothing was
        // loaded.
        if (driveSummary != null) {
            return new Pair(driveSummary, DriveScreenKt.sanitizeDriveName(this.activityRef));
        }
        return null;
    }
}
