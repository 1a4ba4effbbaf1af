/*
 * A coroutine body that tests whether the password currently in passwordState opens the named
 * backup inside the target folder. It wraps the SAF tree in SafRepoFiles scoped to the name and
 * passes the password's UTF-8 bytes to openRepository. A non-null repository means success. Any
 * error is logged under the backup's name and reported as false, so the caller only sees a
 * Boolean.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.text.Charsets;
import app.interop.Mangled;
import kotlin.Result;
import kotlin.Result;
import app.text.StringFormatter;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.backup2.SafTreeStorage;
import util.BlobStorage;
import app.compat.AppUtils;
import app.mount.AppLog;
import app.repo.SafRepoFiles;

import java.util.List;

public final class CheckExistingBackup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope object the lambda was started with.
     */
    public Object scope;
    public final Context context;
    public final Uri target;
    public final String name;
    public final MutableState passwordState;

    public CheckExistingBackup(Context context, Uri uri, String str, MutableState passwordState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.target = uri;
        this.name = str;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((CheckExistingBackup) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.name;
        MutableState passwordState = this.passwordState;
        CheckExistingBackup checkExistingBackup = new CheckExistingBackup(this.context, this.target, str, passwordState, continuation);
        // The scope is stored on the new instance, which is the one invokeSuspend runs on.
        checkExistingBackup.scope = obj;
        return checkExistingBackup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.name;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = this.context;
        Uri uri = this.target;
        State passwordState = this.passwordState;
        Object result;
        try {
            List retentionOptions = BackupScreensKt.retentionOptions;
            // The password is read when the coroutine runs, not when it was created, so it is the
            // value in passwordState at that moment.
            String password = (String) passwordState.getValue();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "target");
            Intrinsics.checkNotNullParameter(str, "name");
            // A null name or password fails these checks inside the try. It is then logged and
            // reported as false rather than thrown.
            Intrinsics.checkNotNullParameter(password, "password");
            Object companion = SafTreeStorage.Companion;
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            SafTreeStorage safTreeStorage = new SafTreeStorage(contentResolver, uri);
            SafRepoFiles backupFolder = new SafRepoFiles(safTreeStorage, str);
            BlobStorage blobStorage = new BlobStorage(backupFolder);
            // Encoding as UTF-8 means a non-ASCII password such as "é" becomes two bytes.
            byte[] bytes = password.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Success means only that openRepository returned non-null; the repository itself is
            // not kept.
            result = AppUtils.openRepository(blobStorage, bytes) != null;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable failure = (Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", result);
        if (failure != null) {
            AppLog.INSTANCE.logFailure("backup-existing", StringFormatter.concat("Could not open the backup \"", str, "\""), failure);
        }
        Boolean bool = Boolean.FALSE;
        // A failure maps to FALSE; otherwise result already holds the Boolean from the open
        // attempt.
        return result instanceof Result.Failure ? bool : result;
    }
}
