/*
 * Picks one of three status texts from the outcome of handling a list of URIs and posts it to the
 * activity. callback and state are Ref holders that create passes on unchanged, so each copy reads
 * their element values when it runs, not when it was built.
 */
package app.mount;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.net.Uri;

import app.midefen.otgmaster.MainActivity;

import java.util.List;

/**
 * Builds one status message for a set of URIs and posts it to messageEvent. The Boolean is false
 * only in the callback.element error case.
 */
public final class ResolveUriStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Ref.ObjectRef callback;
    public final Ref.IntRef state;
    public final List uris;

    /**
     * Stores the Ref holders themselves, not their current values.
     */
    public ResolveUriStatusJob(MainActivity activity, Ref.ObjectRef callback, Ref.IntRef state, List uris, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
        this.state = state;
        this.uris = uris;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        ResultKt.throwOnFailure(obj);
        final Ref.ObjectRef callback = this.callback;
        // A non-null callback.element wins over the count and is inserted into the error message.
        if(callback.element != null) {
            String string = this.activity.getString(2131690027, callback.element);
            pair = new Pair(string, Boolean.FALSE);
        } else if(this.state.element == 1) {
            String resolvedDisplayName = MainActivity.queryDisplayName(this.activity, (Uri) this.uris.get(0));
            // queryDisplayName may return null; the literal "file" then takes the name's place.
            String backupLabel = resolvedDisplayName != null ? resolvedDisplayName : "file";
            String string2 = this.activity.getString(2131690028, backupLabel);
            pair = new Pair(string2, Boolean.TRUE);
        } else {
            // Every other count, including 0, uses the counted text, e.g. 3 is passed as the
            // single format argument.
            int n = this.state.element;
            String string3 = this.activity.getString(2131690029, Integer.valueOf(n));
            pair = new Pair(string3, Boolean.TRUE);
        }

        final MainActivity activity = this.activity;
        MutableState messageState = activity.messageEvent;
        // The Pair is the text and its success flag; one value is written per run, replacing
        // whatever messageEvent held before.
        messageState.setValue(pair);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ResolveUriStatusJob)
                create((CoroutineScope) obj, (Continuation) obj2)
        ).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainActivity mainActivity = this.activity;
        Ref.ObjectRef _callback = this.callback;
        Ref.IntRef _state = this.state;
        List uris = this.uris;
        ResolveUriStatusJob job = new ResolveUriStatusJob(
                mainActivity, _callback, _state,
                uris, continuation
        );
        return job;
    }
}
