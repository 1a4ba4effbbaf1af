/*
 * A suspend lambda with no suspension points that calls BackupJobActions.refresh(null) once per
 * run. invoke builds a fresh instance through create and calls invokeSuspend directly with Unit,
 * so the refresh completes before invoke returns.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.backup2.BackupJobActions;

public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        InitCoroutine stateMachine = (InitCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateMachine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a new instance bound to the given continuation; the scope argument is
        // not stored.
        return new InitCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // refresh always receives null, after ResultKt.throwOnFailure has handled the resumed value.
        BackupJobActions.refresh(null);
        return Unit.INSTANCE;
    }

    public InitCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
