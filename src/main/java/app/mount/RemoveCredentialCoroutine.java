/*
 * Deletes a stored credential for one key and device inside a coroutine, then drops the activity's
 * cached copy of that key if it belongs to the same device. invoke creates a fresh instance
 * carrying the activity, key and device id, then runs the body at once and returns Unit.
 */
package app.mount;

import app.midefen.otgmaster.MainActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.credentials.CredentialStore;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import credentials.Credential;

public final class RemoveCredentialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final long deviceId;
    public final String key;

    public RemoveCredentialCoroutine(MainActivity mainActivity, String str, long j, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.key = str;
        this.deviceId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.key;
        long j = this.deviceId;
        return new RemoveCredentialCoroutine(this.activity, str, j, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        RemoveCredentialCoroutine coroutine = (RemoveCredentialCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed incoming result before any store is touched.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        CredentialStore credentialStore = mainActivity.credentialStore;
        // credentialStore is a late-initialized property; reading it before it is set throws
        // UninitializedPropertyAccessException rather than a NullPointerException later on.
        if (credentialStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
            throw null;
        }
        credentialStore.forget(this.deviceId, this.key);
        Credential cached = (Credential) mainActivity.keyedStore.get(this.key);
        // Only a cached entry whose volumeOffset equals deviceId is removed, so the same key
        // cached for another device stays; cached offset 7 with deviceId 9 is kept.
        if (cached != null && cached.volumeOffset == this.deviceId) {
            mainActivity.keyedStore.remove(this.key);
        }
        return Unit.INSTANCE;
    }
}
