package app.backup;

import app.backup2.BackupJob2;
import app.backup2.RunRecord;
import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.ui.ComposeHelpers;

/**
 * Each constructor fixes kind and gives subject, argument and handler different types. l() casts
 * them by kind, so they only work with the constructor that set that kind.
 */
public final class DeferredComposable implements r3.f_2 {
    public final Object argument;
    public final int changedFlags;
    public final Object handler;
    public final int kind;
    public final boolean flag;
    public final Object subject;

    /**
     * Kind 0: job, run and snapshot for VolumeEntryItem.
     */
    public DeferredComposable(BackupJob2 job2, RunRecord run, NodeHolder snapshot, boolean expanded, int i) {
        this.kind = 0;
        this.subject = job2;
        this.argument = run;
        this.handler = snapshot;
        this.flag = expanded;
        this.changedFlags = i;
    }

    /**
     * Kind 2: the text, the callback and the flag go to feedbackActivity.FeedbackContent.
     */
    public DeferredComposable(FeedbackActivity feedbackActivity, String str, boolean z, r3.d_2 function1, int i) {
        this.kind = 2;
        this.subject = feedbackActivity;
        this.argument = str;
        this.flag = z;
        this.handler = function1;
        this.changedFlags = i;
    }

    /**
     * Kind 1: str, the callback and the modifier for AnimatedDialog.
     */
    public DeferredComposable(String str, boolean z, r3.d_2 function1, g0.r_2 modifier, int i) {
        this.kind = 1;
        this.subject = str;
        this.flag = z;
        this.argument = function1;
        this.handler = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        d3.m_2 unit = d3.m_2.a;
        Object handlerValue = this.handler;
        Object argumentValue = this.argument;
        Object subjectValue = this.subject;
        int i = this.changedFlags;
        switch (this.kind) {
            case 0:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Only the stored changedFlags, with bit 0 set, are passed on; changedArg is
                    // unboxed and ignored, so null there throws NullPointerException.
                    int changed = U.b_2.D(i | 1);
                    ComposeHelpers.VolumeEntryItem((BackupJob2) subjectValue, (RunRecord) argumentValue, (NodeHolder) handlerValue, this.flag, composer, changed);
                    return unit;
                }
            case 1:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed2 = U.b_2.D(i | 1);
                    String str = (String) subjectValue;
                    r3.d_2 onChange = (r3.d_2) argumentValue;
                    g0.r_2 modifier = (g0.r_2) handlerValue;
                    ComposeHelpers.AnimatedDialog(str, this.flag, onChange, modifier, composer, changed2);
                    return unit;
                }
            default:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int stateIndex = FeedbackActivity.STATE_INDEX;
                    int changed3 = U.b_2.D(i | 1);
                    FeedbackActivity feedbackActivity = (FeedbackActivity) subjectValue;
                    feedbackActivity.FeedbackContent((String) argumentValue, this.flag, (r3.d_2) handlerValue, composer, changed3);
                    return unit;
                }
        }
    }
}
