/*
 * Replays one of three composables with arguments captured at construction: kind 0 draws
 * ComposeHelpers.VolumeEntryItem, kind 1 draws ComposeHelpers.AnimatedDialog, and any other kind
 * calls FeedbackContent on the stored FeedbackActivity. invoke receives a composer and a changed
 * value from Compose. It hands the composer on, and passes the stored changedFlags, with bit 1 set
 * and run through RecomposeScopeImplKt.updateChangedFlags, as the callee's changed argument.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.backup2.BackupJob2;
import app.backup2.RunRecord;
import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.ui.ComposeHelpers;

/**
 * Each constructor fixes kind and gives subject, argument and handler different types. invoke() casts
 * them by kind, so they only work with the constructor that set that kind.
 */
public final class DeferredComposable implements Function2 {
    /**
     * Second composable input: a RunRecord for kind 0, a Function1 callback for kind 1, a String
     * for kind 2.
     */
    public final Object argument;
    /**
     * Changed bitmask from the original call; invoke ORs in 1 before updateChangedFlags on every
     * call, so the stored value itself never changes.
     */
    public final int changedFlags;
    /**
     * Third composable input: a NodeHolder for kind 0, a Modifier for kind 1, a Function1 callback
     * for kind 2.
     */
    public final Object handler;
    public final int kind;
    /**
     * Passed unchanged as the boolean argument of whichever composable runs; the kind 0
     * constructor calls it expanded.
     */
    public final boolean flag;
    /**
     * First input: the BackupJob2 for kind 0, the String for kind 1, or the FeedbackActivity that
     * receives the call for kind 2.
     */
    public final Object subject;

    public DeferredComposable(BackupJob2 job2, RunRecord run, NodeHolder snapshot, boolean expanded, int i) {
        this.kind = 0;
        this.subject = job2;
        this.argument = run;
        this.handler = snapshot;
        this.flag = expanded;
        this.changedFlags = i;
    }

    /**
     * Kind 2 stores the string in argument and the callback in handler, the reverse of the kind 1
     * layout.
     */
    public DeferredComposable(FeedbackActivity feedbackActivity, String str, boolean z, Function1 function1, int i) {
        this.kind = 2;
        this.subject = feedbackActivity;
        this.argument = str;
        this.flag = z;
        this.handler = function1;
        this.changedFlags = i;
    }

    /**
     * Kind 1 keeps the string as subject, the callback as argument and the modifier as handler.
     */
    public DeferredComposable(String str, boolean z, Function1 function1, Modifier modifier, int i) {
        this.kind = 1;
        this.subject = str;
        this.flag = z;
        this.argument = function1;
        this.handler = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object handlerValue = this.handler;
        Object argumentValue = this.argument;
        Object subjectValue = this.subject;
        int i = this.changedFlags;
        // Kind 2 reaches the default branch, and so would any value other than 0 or 1.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The low bit is set before updateChangedFlags; the same step is repeated in
                    // each branch.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    ComposeHelpers.VolumeEntryItem((BackupJob2) subjectValue, (RunRecord) argumentValue, (NodeHolder) handlerValue, this.flag, composer, changed);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    String str = (String) subjectValue;
                    Function1 onChange = (Function1) argumentValue;
                    Modifier modifier = (Modifier) handlerValue;
                    ComposeHelpers.AnimatedDialog(str, this.flag, onChange, modifier, composer, changed2);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int stateIndex = 0;
                    int changed3 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    FeedbackActivity feedbackActivity = (FeedbackActivity) subjectValue;
                    feedbackActivity.FeedbackContent((String) argumentValue, this.flag, (Function1) handlerValue, composer, changed3);
                    return unit;
                }
        }
    }
}
