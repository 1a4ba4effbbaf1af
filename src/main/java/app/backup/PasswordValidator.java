/*
 * Suspend block that checks the typed password against the backup repository at the job's
 * destination and returns a message. It returns null when the repository opens, and a string when
 * the tree cannot be read, when openRepository gives null, or when any step throws. invoke builds
 * a fresh copy through create and runs it at once. invokeSuspend has no suspension point, so it
 * finishes in that single call.
 */
package app.backup;

import kotlin.text.Charsets;
import app.interop.Mangled;
import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.backup2.BackupJob2;
import app.backup2.SafTreeStorage;
import app.backup2.VolumeInfo;
import app.compat.AppUtils;
import app.mount.AppLog;
import app.repo.SafRepoFiles;

import java.util.List;
import util.BlobStorage;
import app.text.StringFormatter;

public final class PasswordValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object coroutineScope;
    public final BackupJob2 config;
    public final Context context;
    public final MutableState passwordState;

    public PasswordValidator(BackupJob2 config, Context context, MutableState passwordState, Continuation continuation) {
        super(2, continuation);
        this.config = config;
        this.context = context;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((PasswordValidator) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        Context context = this.context;
        MutableState passwordState = this.passwordState;
        // Each run gets its own instance holding the same job, context and password state, with
        // the scope recorded.
        PasswordValidator validator = new PasswordValidator(config, context, passwordState, continuation);
        validator.coroutineScope = scope;
        return validator;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        Object result;
        // Rethrows if the block is resumed with a failure before it starts.
        ResultKt.throwOnFailure(state);
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        BackupJob2 job = config;
        Uri u = Uri.parse(job.destination.uri);
        String[] columns = VolumeInfo.PROJECTION;
        Intrinsics.checkNotNull(u);
        Context context = this.context;
        // This check runs before any repository object is built. An unreadable tree returns a
        // message describing the destination at once, and nothing is logged.
        if (!VolumeInfo.isTreeReadable(context, u)) {
            return context.getString(2131689638, VolumeInfo.describe(job.destination.info));
        }
        State password = passwordState;
        try {
            Object companion = SafTreeStorage.Companion;
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            SafTreeStorage storage = new SafTreeStorage(contentResolver, u);
            String folder = job.destinationFolder;
            SafRepoFiles safRepoFiles = new SafRepoFiles(storage, folder);
            // Repository access is layered as SAF tree storage on the parsed URI, then the files
            // under destinationFolder, then blob storage over those files.
            BlobStorage blobs = new BlobStorage(17, safRepoFiles);
            List entries = BackupScreensKt.entries;
            // The password is read at run time and encoded as UTF-8 bytes.
            byte[] byteArray = ((String) password.getValue()).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(byteArray, "getBytes(...)");
            // A null from openRepository yields a message. Any other result leaves result null.
            if (AppUtils.openRepository(blobs, byteArray) == null) {
                result = context.getString(2131689622);
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            // Any throwable in the block, including one from reading the state or opening storage,
            // becomes a Result failure instead of escaping.
            result = ResultKt.createFailure(throwable);
        }
        // For a string or null result this gives null, so only a caught throwable reaches the
        // logging branch.
        Throwable failure = ((Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", result));
        if (failure != null) {
            AppLog log = AppLog.INSTANCE;
            StringBuilder builder = new StringBuilder("Could not check the password of \"");
            String name = job.name;
            log.logFailure("backup-password", StringFormatter.appendClosing(builder, name, "\""), failure);
            String message = failure.getMessage();
            // The message falls back to the exception's simple class name when getMessage() is
            // null. For example, an IOException without a message is shown as "IOException".
            result = context.getString(2131689639, name, message == null ? failure.getClass().getSimpleName() : message);
        }
        return result;
    }
}
