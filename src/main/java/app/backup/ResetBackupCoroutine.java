/*
 * A suspend lambda that clears the due backup job by calling BackupJobActions.clearDueJob with
 * null and then completes with Unit. It captures no state, so every instance behaves the same.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.backup2.BackupJobActions;

public final class ResetBackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity goes to SuspendLambda, while create always passes 2 to match its two-argument
     * Function2 shape.
     */
    public ResetBackupCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Runs the body directly and returns unit, discarding whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ResetBackupCoroutine coroutine = (ResetBackupCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is built for each continuation, since the lambda holds no captured
        // values.
        return new ResetBackupCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before any job is cleared.
        ResultKt.throwOnFailure(obj);
        BackupJobActions.clearDueJob(null);
        return Unit.INSTANCE;
    }
}
