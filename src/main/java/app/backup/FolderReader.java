/*
 * Resolves a chosen folder from a context and two URIs by calling
 * ResourceFileUtils.resolveChosenFolder, as the body of a coroutine. It logs any thrown error
 * under "backup-existing" and yields the resolved value or null. invoke builds a fresh instance
 * through create and runs invokeSuspend on it at once, so the stored scope is set before the body
 * runs.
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

import app.shared.ResourceFileUtils;
import app.mount.AppLog;

/**
 * Each run needs a fresh instance from create, which copies the context and both URIs and stores the
 * scope argument.
 */
public final class FolderReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri folderUri;
    public final Uri documentUri;
    /**
     * Set only by create; an instance built directly by the constructor keeps it null.
     */
    public Object scope;

    public FolderReader(Context context, Uri uri, Uri uri2, Continuation continuation) {
        // Arity 2 matches the two arguments invoke takes, the scope and the continuation.
        super(2, continuation);
        this.context = context;
        this.folderUri = uri;
        this.documentUri = uri2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Uri uri = this.folderUri;
        Uri uri2 = this.documentUri;
        FolderReader folderReader = new FolderReader(this.context, uri, uri2, completion);
        folderReader.scope = obj;
        return folderReader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        return ((FolderReader) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Uri folderUri = this.folderUri;
        Uri documentUri = this.documentUri;
        Object obj;
        // Catching Throwable turns any thrown error into a Result failure value, so nothing
        // escapes invokeSuspend.
        try {
            obj = ResourceFileUtils.resolveChosenFolder(context, folderUri, documentUri);
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        // Yields the Throwable held in a failure value and null for a plain result, so the log
        // call runs only after a failure.
        Throwable error = ((Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", obj));
        if (error != null) {
            AppLog.INSTANCE.logFailure("backup-existing", "Could not read the chosen folder", error);
        }
        // A Result.Failure value becomes null, so callers never receive it; any other value is returned as
        // is.
        return obj instanceof Result.Failure ? null : obj;
    }
}
