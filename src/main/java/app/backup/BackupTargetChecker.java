/*
 * Runs, as a coroutine body, one check of a chosen restore target. It reads the current backup job
 * list from the store and hands it to ResourceFileUtils.validateRestore together with the target
 * URI, name, incremental flag and password. The body has no suspension points, so it completes in
 * a single invokeSuspend call. Its result is either the value validateRestore returned or, on any
 * throwable, a localized error string built from the exception.
 */
package app.backup;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.backup2.JobStore;
import app.interop.Mangled;
import app.mount.AppLog;
import app.shared.ResourceFileUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class BackupTargetChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $target;
    public final String $name;
    public final MutableState $incremental;
    public final MutableState $password;
    /**
     * Holds the CoroutineScope receiver. Only the copy made by create sets it.
     */
    public Object scope;

    public BackupTargetChecker(Context context, Uri uri, String str, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$target = uri;
        this.$name = str;
        this.$incremental = mutableState;
        this.$password = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a fresh instance with the same captured values, so each run gets its own
        // scope field.
        BackupTargetChecker backupTargetChecker = new BackupTargetChecker(this.$context, this.$target, this.$name, this.$incremental, this.$password, continuation);
        backupTargetChecker.scope = obj;
        return backupTargetChecker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the initial resume value, which throwOnFailure accepts without
        // throwing.
        return ((BackupTargetChecker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objCreateFailure;
        Throwable thExceptionOrNull;
        Context context = this.$context;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Passes the checked state of $incremental and the string value of $password. Any
        // throwable, including one from the job store lookup, becomes a failure value instead of
        // escaping.
        try {
            objCreateFailure = ResourceFileUtils.validateRestore(context, (List) JobStore.helper.getBackupStore(context).jobs.getValue(), this.$target, this.$name, BackupActions.isChecked(this.$incremental), (String) this.$password.getValue());
        } catch (Throwable th2) {
            objCreateFailure = ResultKt.createFailure(th2);
        }
        // exceptionOrNull yields null for a plain value, so a successful check skips the block
        // below.
        thExceptionOrNull = (Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", objCreateFailure);
        if (thExceptionOrNull != null) {
            AppLog.INSTANCE.logFailure("backup-target", "Could not check the chosen target", thExceptionOrNull);
            Context context2 = this.$context;
            String message = thExceptionOrNull.getMessage();
            // A throwable without a message falls back to its class name, for example
            // IllegalStateException.
            if (message == null) {
                message = thExceptionOrNull.getClass().getSimpleName();
            }
            // The failure is logged first and then replaced by display text with the message as
            // format argument, so callers receive text instead of an exception.
            objCreateFailure = context2.getString(2131689610, message);
        }
        return objCreateFailure;
    }
}
