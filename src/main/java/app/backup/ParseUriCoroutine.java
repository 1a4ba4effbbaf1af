/*
 * A suspend lambda that checks whether the destination of a backup job can be read. It parses
 * request.destination.uri and returns VolumeInfo.isTreeReadable for that URI and the captured
 * context. create builds a fresh instance with the same context and request, and invoke runs its
 * body directly.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import app.backup2.BackupJob2;
import app.backup2.VolumeInfo;

public final class ParseUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final BackupJob2 request;

    public ParseUriCoroutine(Context context, BackupJob2 backupJob2, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.request = backupJob2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // A new instance is created for the given continuation, and its body result is returned as
        // the lambda's result.
        return ((ParseUriCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParseUriCoroutine(this.context, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        String[] projection = VolumeInfo.PROJECTION;
        Uri parse = Uri.parse(this.request.destination.uri);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        // The readability result is the value the coroutine completes with.
        return VolumeInfo.isTreeReadable(this.context, parse);
    }
}
