/*
 * Coroutine block that mounts the backup at uri using the password held in passwordState, and
 * returns the outcome as a boxed Result. invoke makes a fresh copy through create, then runs
 * invokeSuspend on it at once. There is no suspension point inside, so the mount finishes within
 * that call.
 */
package app.backup;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import androidx.compose.runtime.State;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import app.backup2.BackupMounter;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;

public final class LoadBackupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope argument as an Object. It stays null in an instance made directly
     * by the constructor.
     */
    public Object coroutineScope;
    public final Context context;
    public final Uri uri;
    public final MutableState passwordState;

    public LoadBackupJob(Context context, Uri uri, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.passwordState = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // coroutineScope is filled in by create, and invoke always goes through create, so the copy that
        // runs carries the caller's scope.
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        Context context = this.context;
        Uri uri = this.uri;
        // The password is read when the block runs, not when it is built, so the latest value is
        // used.
        State passwordState = this.passwordState;
        // a failed mount is returned as a failure result instead of being thrown
        try {
            $result = BackupMounter.INSTANCE.mountWithPassword(context, uri, (String) passwordState.getValue());
        } catch (Throwable th) {
            $result = ResultKt.createFailure(th);
        }
        // Mangled.call invokes Result's box-impl, which turns the raw value or failure into the
        // Result object the block returns.
        return Mangled.call(Result.class, "box-impl", $result);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy gets the same context, uri and passwordState but the new continuation, so the
        // original instance is left unchanged.
        LoadBackupJob loadBackupJob = new LoadBackupJob(this.context, this.uri, this.passwordState, continuation);
        loadBackupJob.coroutineScope = value;
        return loadBackupJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBackupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
