/*
 * Each run goes through invoke, which makes a copy with create, stores the scope on it, and calls
 * invokeSuspend. The body holds no suspension point, so the scan runs to completion on the calling
 * thread before a boxed Result is returned.
 */
package app.backup;

import app.interop.Mangled;
import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.support.DriveUtils;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Coroutine body that runs the recovery scan through DriveUtils.runLocked with the name and
 * "recover-scan". It returns the outcome wrapped in a Result.
 */
public final class RecoveryScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same AtomicBoolean object, not a copy, is handed to every instance create builds and
     * then to the ActionDispatcher.
     */
    public final AtomicBoolean cancelled;
    public final Object payload;
    public final String taskName;
    public final MutableState stateHolder;
    public Object result;

    public RecoveryScanTask(String name, Object payload, AtomicBoolean atomicBoolean, MutableState mutableState, Continuation completion) {
        super(2, completion);
        this.taskName = name;
        this.payload = payload;
        this.cancelled = atomicBoolean;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object outcome;
        // Rethrows if the resume value is a failure, before any scan work starts.
        ResultKt.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        String name = this.taskName;
        Object payload = this.payload;
        AtomicBoolean atomicBoolean = this.cancelled;
        MutableState mutableState = this.stateHolder;
        try {
            Set grantedUris = PrivoLiaDocumentProvider.grantedUris;
            // The cast sits inside the try, so a non-List result from runLocked fails with
            // ClassCastException and becomes a failure Result like any scan error.
            outcome = (List) DriveUtils.runLocked(name, "recover-scan", new ActionDispatcher(payload, atomicBoolean, mutableState, 5));
        } catch (Throwable error) {
            // Catching Throwable means errors from the lock or the scan never leave this method;
            // they come back as the failure half of the Result.
            outcome = ResultKt.createFailure(error);
        }
        return Mangled.call(Result.class, "box-impl", outcome);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecoveryScanTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RecoveryScanTask recoveryScanTask = new RecoveryScanTask(this.taskName, this.payload, this.cancelled, this.stateHolder, completion);
        // The scope passed to create is kept in result. invokeSuspend casts it to CoroutineScope outside the try block.
        recoveryScanTask.result = value;
        return recoveryScanTask;
    }
}
