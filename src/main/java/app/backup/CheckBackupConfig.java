/*
 * A coroutine body that reports whether a folder looks like an existing backup repository. The
 * result is true only when the folder has a config entry and a non-empty keys listing. Reads go
 * through SAF tree storage over the content resolver. Any failure is logged with the folder's
 * display path and becomes false, so callers always get a Boolean and never an exception from the
 * read.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.interop.Mangled;
import kotlin.Result;
import kotlin.Result;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.backup2.BackupMounter;
import app.backup2.FileStore;
import app.backup2.SafTreeStorage;
import app.backup2.VolumeInfo;
import util.BlobStorage;
import app.mount.AppLog;

public final class CheckBackupConfig extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public CheckBackupConfig(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh instance bound to the given continuation and runs it at once,
        // resuming with Unit.
        return ((CheckBackupConfig) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckBackupConfig(this.context, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any storage is touched.
        ResultKt.throwOnFailure(obj);
        BackupMounter backupMounter = BackupMounter.INSTANCE;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "folder");
        Object result;
        try {
            Object companion = SafTreeStorage.Companion;
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            FileStore store = new SafTreeStorage(contentResolver, uri);
            BlobStorage blobStorage = new BlobStorage(store);
            // With &&, list runs only when stat finds config. A folder with config but an empty
            // keys listing still yields false.
            result = store.stat("config") != null && !blobStorage.list("keys").isEmpty();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable failure = (Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", result);
        if (failure != null) {
            AppLog log = AppLog.INSTANCE;
            String[] columns = VolumeInfo.PROJECTION;
            log.logFailure("backup-browse", "Could not read " + VolumeInfo.getDisplayPath(context, uri), failure);
        }
        Boolean bool = Boolean.FALSE;
        // A Result.Failure maps to FALSE; otherwise result already holds the Boolean from the
        // check.
        return (Boolean) (result instanceof Result.Failure ? bool : result);
    }
}
