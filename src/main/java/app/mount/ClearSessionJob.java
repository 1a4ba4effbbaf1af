/*
 * Coroutine body that calls reset on one BackupFormState and completes with Unit. invoke builds a
 * new job through create and runs its invokeSuspend at once, so the work happens on that copy, not
 * on the instance invoke was called on.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.backup.BackupFormState;

/**
 * Resets the given backup form session. The session passed in is the only state, and create copies it
 * into each fresh job.
 */
public final class ClearSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupFormState $session;

    public ClearSessionJob(BackupFormState session, Continuation continuation) {
        super(2, continuation);
        this.$session = session;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when the resume value is a Result.Failure, so reset is not reached on a failed
        // resume.
        ResultKt.throwOnFailure($result);
        final BackupFormState session = this.$session;
        session.reset();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ClearSessionJob)
                create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSessionJob(this.$session, continuation);
    }
}
