/*
 * Suspend-lambda effect whose only step applies AppUtils.applyEdgeToEdge to the activity, using
 * the dark flag captured at creation. It has no suspension point, so it finishes within its first
 * invokeSuspend.
 */
package app.backup;

import app.compat.AppUtils;
import app.midefen.otgmaster.ui.BackupsActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Effect of the Backups screen: system bars drawn edge to edge, their icons matching the theme. */
public final class ThemeSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupsActivity activity;
    /**
     * Captured when the effect is built and copied by create, so a different theme value needs a
     * new effect.
     */
    public final boolean dark;

    public ThemeSetter(BackupsActivity activity, boolean dark, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.dark = dark;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh copy bound to the given continuation; value is the coroutine scope and is not
        // stored.
        return new ThemeSetter(this.activity, this.dark, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThemeSetter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in is rethrown before the activity is touched.
        ResultKt.throwOnFailure(result);
        AppUtils.applyEdgeToEdge(this.activity, this.dark);
        return Unit.INSTANCE;
    }
}
