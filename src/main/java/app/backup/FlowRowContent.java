package app.backup;

import android.content.Context;

import app.backup2.BackupJob2;
import app.drive.DriveUtils;

import java.util.List;

/**
 * Row of buttons for one BackupJob2. Which buttons appear depends on corruptedAt, showTopActions,
 * showFooter and expanded.
 */
public final class FlowRowContent implements r3.g {
    public final BackupJob2 state;
    public final boolean expanded;
    public final boolean showTopActions;
    public final BackupFormState menuState;
    public final boolean showFooter;
    public final Context context;
    public final List items;
    public final int flags;

    public FlowRowContent(BackupJob2 state, boolean expanded, boolean showTopActions, BackupFormState menuState, boolean showFooter, Context context, f3.b_2 items, int flags) {
        this.state = state;
        this.expanded = expanded;
        this.showTopActions = showTopActions;
        this.menuState = menuState;
        this.showFooter = showFooter;
        this.context = context;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        B.b0_2 FlowRow = (B.b0_2) obj;
        U.o_2 composer = (U.o_2) obj2;
        int changedFlags = ((Number) obj3).intValue();
        s3.k.e(FlowRow, "$this$FlowRow");
        // When bits 17 mask to 16 and composer.C() is true, the whole row is skipped. Otherwise
        // every button below is emitted again.
        if ((changedFlags & 17) == 16 && composer.C()) {
            composer.S();
        } else {
            // Every composer.Y here is closed by a matching composer.p(false), even when its
            // branch is not taken. Adding or removing one without the other unbalances the groups.
            composer.Y(-1588492711);
            BackupJob2 job = this.state;
            Long corruptedAt = job.corruptedAt;
            U.T_2 empty = U.k.a;
            g0.o_2 modifier = g0.o_2.b;
            boolean expanded = this.expanded;
            boolean confirmEnabled = false;
            // The corrupted-state button exists only while corruptedAt is set, and it is disabled
            // while the row is expanded.
            if (corruptedAt != null) {
                boolean enabled = !expanded;
                composer.Y(-1588488683);
                boolean changedInstance = composer.i(job);
                Object rememberedValue = composer.M();
                // Each click and semantics object is rebuilt only when the job instance changes or
                // nothing is stored yet. Otherwise the stored one is reused.
                if (changedInstance || rememberedValue == empty) {
                    rememberedValue = new JobSemantics(job, 6);
                    composer.j0(rememberedValue);
                }
                r3.d_2 semantics = (r3.d_2) rememberedValue;
                composer.p(false);
                g0.r_2 clickable = N0.k.a(modifier, false, semantics);
                composer.Y(-1588490894);
                boolean changedInstance2 = composer.i(job);
                Object rememberedValue2 = composer.M();
                if (changedInstance2 || rememberedValue2 == empty) {
                    rememberedValue2 = new JobAction(job, 1);
                    composer.j0(rememberedValue2);
                }
                r3.a_2 onClick = (r3.a_2) rememberedValue2;
                composer.p(false);
                R.t1_2.b(onClick, clickable, enabled, null, null, null, null, null, null, BackupComposables.corruptedButtonContent, composer, 805306368, 504);
            }
            composer.p(false);
            composer.Y(-1588484891);
            boolean showTopActions = this.showTopActions;
            BackupFormState formState = this.menuState;
            // Top action button. Its callback is keyed on both formState and job, and it is always
            // passed enabled = false.
            if (showTopActions) {
                composer.Y(-1588483861);
                boolean changedInstance3 = composer.g(formState) | composer.i(job);
                Object rememberedValue3 = composer.M();
                if (changedInstance3 || rememberedValue3 == empty) {
                    rememberedValue3 = new FormJobAction(formState, job, 4);
                    composer.j0(rememberedValue3);
                }
                r3.a_2 onClick3 = (r3.a_2) rememberedValue3;
                composer.p(false);
                composer.Y(-1588481861);
                boolean changedInstance4 = composer.i(job);
                Object rememberedValue4 = composer.M();
                if (changedInstance4 || rememberedValue4 == empty) {
                    rememberedValue4 = new JobSemantics(job, 7);
                    composer.j0(rememberedValue4);
                }
                r3.d_2 semantics4 = (r3.d_2) rememberedValue4;
                composer.p(false);
                g0.r_2 clickable2 = N0.k.a(modifier, false, semantics4);
                R.t1_2.b(onClick3, clickable2, false, null, null, null, null, null, null, BackupComposables.topActionButtonContent, composer, 805306368, 508);
            }
            composer.p(false);
            composer.Y(-1588477693);
            // Footer button, built like the top action button with its own FormJobAction case and
            // also never enabled.
            if (this.showFooter) {
                composer.Y(-1588476822);
                boolean changedInstance5 = composer.g(formState) | composer.i(job);
                Object rememberedValue5 = composer.M();
                if (changedInstance5 || rememberedValue5 == empty) {
                    rememberedValue5 = new FormJobAction(formState, job, 5);
                    composer.j0(rememberedValue5);
                }
                r3.a_2 onClick5 = (r3.a_2) rememberedValue5;
                composer.p(false);
                composer.Y(-1588474854);
                boolean changedInstance6 = composer.i(job);
                Object rememberedValue6 = composer.M();
                if (changedInstance6 || rememberedValue6 == empty) {
                    rememberedValue6 = new JobSemantics(job, 8);
                    composer.j0(rememberedValue6);
                }
                r3.d_2 semantics6 = (r3.d_2) rememberedValue6;
                composer.p(false);
                g0.r_2 clickable3 = N0.k.a(modifier, false, semantics6);
                R.t1_2.b(onClick5, clickable3, false, null, null, null, null, null, null, BackupComposables.footerButtonContent, composer, 805306368, 508);
            }
            composer.p(false);
            // The confirm button below is always shown. It is enabled only when the row is
            // collapsed and corruptedAt is null.
            if (!expanded && job.corruptedAt == null) {
                confirmEnabled = true;
            }
            composer.Y(-1588466380);
            boolean changedInstance7 = composer.i(job);
            Object rememberedValue7 = composer.M();
            if (changedInstance7 || rememberedValue7 == empty) {
                rememberedValue7 = new JobSemantics(job, 9);
                composer.j0(rememberedValue7);
            }
            r3.d_2 semantics7 = (r3.d_2) rememberedValue7;
            composer.p(false);
            g0.r_2 clickable4 = N0.k.a(modifier, false, semantics7);
            composer.Y(-1588468776);
            Context context = this.context;
            // The confirm callback is rebuilt when either the context or the job instance changes.
            boolean changed = composer.i(context) | composer.i(job);
            Object rememberedValue8 = composer.M();
            if (changed || rememberedValue8 == empty) {
                rememberedValue8 = new ContextJobAction(context, job, 2);
                composer.j0(rememberedValue8);
            }
            r3.a_2 onClick8 = (r3.a_2) rememberedValue8;
            composer.p(false);
            R.t1_2.b(onClick8, clickable4, confirmEnabled, null, null, null, null, null, null, c0.l_2.d(1785264, new ButtonLabel(this.flags, 1), composer), composer, 805306368, 504);
            composer.Y(-1588463174);
            // This extra button is present only while expanded, and it is never enabled.
            if (expanded) {
                composer.Y(-1588462450);
                boolean changedInstance8 = composer.i(job);
                Object rememberedValue9 = composer.M();
                if (changedInstance8 || rememberedValue9 == empty) {
                    rememberedValue9 = new JobAction(job, 2);
                    composer.j0(rememberedValue9);
                }
                r3.a_2 onClick9 = (r3.a_2) rememberedValue9;
                composer.p(false);
                composer.Y(-1588460365);
                boolean changedInstance9 = composer.i(job);
                Object rememberedValue10 = composer.M();
                if (changedInstance9 || rememberedValue10 == empty) {
                    rememberedValue10 = new JobSemantics(job, 10);
                    composer.j0(rememberedValue10);
                }
                r3.d_2 semantics10 = (r3.d_2) rememberedValue10;
                composer.p(false);
                g0.r_2 clickable5 = N0.k.a(modifier, false, semantics10);
                R.t1_2.b(onClick9, clickable5, false, null, null, null, null, null, null, BackupComposables.expandedButtonContent, composer, 805306368, 508);
            }
            composer.p(false);
            BackupActions.showJobActions(job, formState, composer, 0);
            List list = this.items;
            // The overflow list is drawn only for a non-empty items list, tagged from the job with
            // "more".
            if (!list.isEmpty()) {
                DriveUtils.moreItems(list, BackupActions.buildBackupTag(job, "more"), composer, 0, 0);
            }
        }
        return d3.m_2.a;
    }
}
