/*
 * Coroutine body started by a LaunchedEffect to apply edge-to-edge styling to the activity for a
 * given dark flag. create builds a fresh copy bound to a new continuation, and invokeSuspend does
 * the work in one step because it has no suspension point.
 */
package app.feedback.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.feedback.FeedbackActivity;

import app.compat.AppUtils;

public final class ThemeApplyAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FeedbackActivity activity;
    public final boolean dark;

    public ThemeApplyAction(FeedbackActivity feedbackActivity, boolean dark, Continuation continuation) {
        super(2, continuation);
        this.activity = feedbackActivity;
        this.dark = dark;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Copies activity and dark into the new instance and ignores value, so every run applies
        // the flag captured when the effect was set up.
        return new ThemeApplyAction(this.activity, this.dark, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call makes a new instance and runs invokeSuspend directly, always returning unit.
        ThemeApplyAction themeApplyAction = (ThemeApplyAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        themeApplyAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the incoming result carries a failure, before any styling is applied.
        ResultKt.throwOnFailure(result);
        // Applies styling for the captured dark flag and finishes at once with Unit.
        AppUtils.applyEdgeToEdge(this.activity, this.dark);
        return Unit.INSTANCE;
    }
}
