/*
 * Adapts a plain lookup on a MountedDrive to the two-parameter coroutine shape of scope and
 * continuation.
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

/**
 * Coroutine body that runs block on the mount request. It pairs a non-null DriveSummary with the
 * drive's display name and yields null when block returns null.
 */
public final class DriveMountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final MountedDrive request;

    public DriveMountCoroutine(Function1 function1, MountedDrive mountedDrive, Continuation continuation) {
        super(2, continuation);
        this.block = function1;
        this.request = mountedDrive;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call makes a fresh instance bound to the given continuation and runs its body at
        // once, with Unit as the resumed value. The scope itself is not used.
        return ((DriveMountCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveMountCoroutine(this.block, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown here, before block is called.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.block;
        MountedDrive mountedDrive = this.request;
        // block is invoked directly with no suspension point, so one invokeSuspend call completes
        // the body.
        DriveSummary result = (DriveSummary) function1.invoke(mountedDrive);
        if (result != null) {
            return new Pair(result, DriveUtils.secondaryLabel(mountedDrive));
        }
        return null;
    }
}
