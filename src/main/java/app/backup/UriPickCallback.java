/*
 * Callback for a picked Uri. A null Uri does nothing. Otherwise it launches a coroutine in the
 * stored scope that runs ResolveFileNameJob with the Uri, the context and both states, and it
 * returns without waiting for that coroutine.
 */
package app.backup;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

public final class UriPickCallback implements Function1 {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState state;
    public final MutableState pending;

    public UriPickCallback(CoroutineScope scope, Context context, MutableState state, MutableState pending) {
        this.scope = scope;
        this.context = context;
        this.state = state;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object object) {
        Uri uri = (Uri) object;
        if (uri != null) {
            Function2 job = (scope, continuation) -> ResolveFileNameJobKt.ResolveFileNameJob(uri, context, state, pending, (Continuation) continuation);
            // With an empty context and default start, the job inherits the scope's context and is
            // scheduled at once.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        }
        return Unit.INSTANCE;
    }
}
