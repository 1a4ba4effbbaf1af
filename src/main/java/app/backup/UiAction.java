/*
 * Runs one of four actions on the stored context when invoked with no arguments: kinds 0 and 1
 * finish the context when it is an Activity, kind 2 opens a fixed web page with a VIEW intent, and
 * any other kind starts FeedbackActivity.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.midefen.otgmaster.feedback.FeedbackActivity;

/**
 * A parameterless UI action chosen by kind; invoke() always returns Unit.INSTANCE.
 */
public final class UiAction implements Function0 {
    public final int kind;
    public final Context context;

    public UiAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context;
        switch (this.kind) {
            case 0:
                context = this.context;
                // A context that is not an Activity makes kinds 0 and 1 do nothing.
                Activity currentActivity3 = context instanceof Activity ? (Activity) context : null;
                if (currentActivity3 == null) {
                    break;
                } else {
                    currentActivity3.finish();
                    break;
                }
            case 1:
                context = this.context;
                Activity currentActivity4 = context instanceof Activity ? (Activity) context : null;
                if (currentActivity4 == null) {
                    break;
                } else {
                    currentActivity4.finish();
                    break;
                }
            case 2:
                context = this.context;
                // Any failure to open the page goes to ResultKt.createFailure and is not rethrown.
                try {
                    Uri uri = Uri.parse("https://privolia.io/en/Protection%20of%20Hidden%20Volumes.html");
                    // startActivity throws ActivityNotFoundException when no app handles the VIEW
                    // intent; that and any other throwable end in the catch below.
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                    break;
                }
                break;
            default:
                Context context2 = this.context;
                // An explicit intent naming FeedbackActivity, so no app has to be found by action.
                context2.startActivity(new Intent(context2, (Class<?>) FeedbackActivity.class));
                break;
        }
        return Unit.INSTANCE;
    }
}
