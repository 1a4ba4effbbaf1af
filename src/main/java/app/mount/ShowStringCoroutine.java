package app.mount;

import app.midefen.otgmaster.MainActivity;
import app.function.Function2;
import continuations.Continuation;
import coroutines.SuspendLambda;
import lang.Unit;
import results.Results;
import scopes.CoroutineScope;
import strings.StringUtils;

/**
 * Shows a string resource on the activity, formatted with the argument. The flag picks which of
 * two resource ids is used.
 */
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
    public final Continuation create(Continuation continuation, Object obj) {
        boolean z = this.$flag;
        String str = this.$argument;
        return new ShowStringCoroutine(this.activity, z, str, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ShowStringCoroutine coroutine = (ShowStringCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        // The body runs directly because it has no suspension point.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        Results.throwOnFailure(obj);
        boolean z = this.$flag;
        String str = this.$argument;
        if (z) {
            i = 2131689851;
        } else {
            i = 2131689850;
        }
        // The argument is passed as the only format argument of the chosen resource.
        StringUtils.showString(this.activity, i, new Object[]{str}, "getString(...)");
        return Unit.INSTANCE;
    }
}
