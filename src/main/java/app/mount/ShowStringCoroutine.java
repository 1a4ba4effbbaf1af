/*
 * Shows a message built from one of two string resources, chosen by the flag, with the argument as
 * its single format argument. invoke creates a fresh instance carrying the activity, flag and
 * argument, and runs the body at once.
 */
package app.mount;

import app.midefen.otgmaster.MainActivity;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.message.Messages;

public final class ShowStringCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $argument;
    public final boolean $flag;
    public final MainActivity activity;

    public ShowStringCoroutine(MainActivity mainActivity, boolean z, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.$flag = z;
        this.$argument = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.$flag;
        String str = this.$argument;
        return new ShowStringCoroutine(this.activity, z, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ShowStringCoroutine coroutine = (ShowStringCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        // Rethrows a failed incoming result, so no message is shown in that case.
        ResultKt.throwOnFailure(obj);
        boolean z = this.$flag;
        String str = this.$argument;
        // true selects the first resource id and false the second; the argument is passed either
        // way, as its single format value.
        if (z) {
            i = 2131689851;
        } else {
            i = 2131689850;
        }
        Messages.show(this.activity, i, new Object[]{str}, "getString(...)");
        return Unit.INSTANCE;
    }
}
