/*
 * Coroutine body that formats one string resource per name and passes each result to the
 * activity's showMessage. invoke builds a new job through create, bound to the given continuation,
 * runs it once and returns Unit. The names list is shared by reference between this job and the
 * one create makes.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

import java.util.List;

/**
 * Shows one "Cannot mount" message per name, in list order. An empty names list does nothing
 * beyond the first step.
 */
public final class ShowErrorsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List names;
    public final MainActivity activity;

    public ShowErrorsJob(List list, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.names = list;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        ShowErrorsJob job = (ShowErrorsJob) create(p1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The list is passed along, not copied, so the new job iterates the same list object.
        return new ShowErrorsJob(this.names, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failed Result, its exception is rethrown here and no message is
        // shown.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        for (Object element : this.names) {
            String name = (String) element;
            String string = mainActivity.getString(2131689813, new Object[]{name});
            // A null result from getString would throw here and end the loop, so names after it
            // would get no message.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            mainActivity.showMessage(string);
        }
        return Unit.INSTANCE;
    }
}
