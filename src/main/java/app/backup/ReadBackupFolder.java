/*
 * A coroutine body that mounts a picked backup folder and returns the outcome boxed as a Result.
 * create stores the scope on the fresh instance, and invoke runs that instance at once, resuming
 * with Unit. The caller unwraps the Result to tell a mounted folder from a failure.
 */
package app.backup;

import app.interop.Mangled;
import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import app.backup2.BackupMounter;

public final class ReadBackupFolder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final Uri uri;

    public ReadBackupFolder(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ReadBackupFolder) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadBackupFolder readBackupFolder = new ReadBackupFolder(this.context, this.uri, continuation);
        readBackupFolder.scope = obj;
        return readBackupFolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before mountFolder is called.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = this.context;
        Uri uri = this.uri;
        Object result;
        try {
            // Any Throwable from mountFolder is caught. Either outcome is wrapped in a Result, so
            // this method does not throw from the read.
            result = BackupMounter.INSTANCE.mountFolder(context, uri);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // box-impl wraps either the mounted value or the failure marker in a Result instance for
        // the caller to unwrap.
        return Mangled.call(Result.class, "box-impl", result);
    }
}
