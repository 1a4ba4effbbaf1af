/*
 * Emits the buttons for one backup job inside a FlowRow. There is an optional button for a
 * corrupted job, optional top-action and footer buttons, a confirm button and a button shown only
 * while expanded. The job's shared actions and an optional more-items menu follow. Each click
 * handler and semantics lambda is remembered in its own replace group and rebuilt only when the
 * job changes by instance, or the form state or context where those are used. Which optional
 * buttons appear depends on the booleans held here and on the job's corruptedAt.
 */
package app.backup;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.FlowRowScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;

import android.content.Context;

import app.backup2.BackupJob2;
import app.drive.DriveUtils;

import java.util.List;

public final class FlowRowContent implements Function3 {
    public final BackupJob2 state;
    /**
     * While true, the corrupted-job button and the confirm button are disabled and the
     * expanded-only button is shown.
     */
    public final boolean expanded;
    public final boolean showTopActions;
    public final NodeHolder menuState;
    public final boolean showFooter;
    public final Context context;
    /**
     * Extra menu entries; when empty, no more-items menu is drawn.
     */
    public final List items;
    /**
     * Passed to ButtonLabel to build the confirm button's content.
     */
    public final int flags;

    public FlowRowContent(BackupJob2 state, boolean expanded, boolean showTopActions, NodeHolder menuState, boolean showFooter, Context context, ListBuilder items, int flags) {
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowRowScope FlowRow = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        // The same 17/16 bit test as the other row bodies: flags 16 skip while skipping, and flags
        // 0 or 17 compose.
        int changedFlags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        // When bits 17 mask to 16 and composer.getSkipping() is true, the whole row is skipped. Otherwise
        // every button below is emitted again.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every composer.startReplaceGroup here is closed by a matching composer.endReplaceGroup(), even when its
            // branch is not taken. Adding or removing one without the other unbalances the groups.
            composer.startReplaceGroup(-1588492711);
            BackupJob2 job = this.state;
            Long corruptedAt = job.corruptedAt;
            Object empty = Composer.Companion.getEmpty();
            Modifier modifier = Modifier.Companion;
            boolean expanded = this.expanded;
            boolean confirmEnabled = false;
            // A job with a corruptedAt value gets an extra button, enabled only while the row is
            // not expanded.
            if (corruptedAt != null) {
                boolean enabled = !expanded;
                composer.startReplaceGroup(-1588488683);
                boolean changedInstance = composer.changedInstance(job);
                Object rememberedValue = composer.rememberedValue();
                // The lambda is replaced when the job instance differs from the last composition
                // or the slot is still empty; otherwise the stored one is reused.
                if (changedInstance || rememberedValue == empty) {
                    rememberedValue = new SemanticsLabelSetter(job, 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 semantics = (Function1) rememberedValue;
                composer.endReplaceGroup();
                // The semantics modifier is built with mergeDescendants set to false.
                Modifier clickable = SemanticsModifierKt.semantics(modifier, false, semantics);
                composer.startReplaceGroup(-1588490894);
                boolean changedInstance2 = composer.changedInstance(job);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == empty) {
                    rememberedValue2 = new JobCancelRunner(job, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 onClick = (Function0) rememberedValue2;
                composer.endReplaceGroup();
                ButtonKt.Button(onClick, clickable, enabled, null, null, null, null, null, null, (Function3) BackupComposables.corruptedButtonContent, composer, 805306368, 504);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1588484891);
            boolean showTopActions = this.showTopActions;
            NodeHolder formState = this.menuState;
            if (showTopActions) {
                composer.startReplaceGroup(-1588483861);
                // Uses | rather than || so both changed checks always run; each one reads its own
                // slot, and skipping one would misalign later slots.
                boolean changedInstance3 = composer.changed(formState) | composer.changedInstance(job);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == empty) {
                    rememberedValue3 = new JobActionRunner(formState, job, 4);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 onClick3 = (Function0) rememberedValue3;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1588481861);
                boolean changedInstance4 = composer.changedInstance(job);
                Object rememberedValue4 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue4 == empty) {
                    rememberedValue4 = new SemanticsLabelSetter(job, 7);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 semantics4 = (Function1) rememberedValue4;
                composer.endReplaceGroup();
                Modifier clickable2 = SemanticsModifierKt.semantics(modifier, false, semantics4);
                // Enabled is passed as false, so this button is always drawn disabled.
                ButtonKt.Button(onClick3, clickable2, false, null, null, null, null, null, null, (Function3) BackupComposables.topActionButtonContent, composer, 805306368, 508);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1588477693);
            // Footer button, built like the top action button with its own JobActionRunner mode and
            // also never enabled.
            if (this.showFooter) {
                composer.startReplaceGroup(-1588476822);
                boolean changedInstance5 = composer.changed(formState) | composer.changedInstance(job);
                Object rememberedValue5 = composer.rememberedValue();
                if (changedInstance5 || rememberedValue5 == empty) {
                    // Same form state and job as the top button, but JobActionRunner mode 5
                    // instead of 4.
                    rememberedValue5 = new JobActionRunner(formState, job, 5);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 onClick5 = (Function0) rememberedValue5;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1588474854);
                boolean changedInstance6 = composer.changedInstance(job);
                Object rememberedValue6 = composer.rememberedValue();
                if (changedInstance6 || rememberedValue6 == empty) {
                    rememberedValue6 = new SemanticsLabelSetter(job, 8);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function1 semantics6 = (Function1) rememberedValue6;
                composer.endReplaceGroup();
                Modifier clickable3 = SemanticsModifierKt.semantics(modifier, false, semantics6);
                ButtonKt.Button(onClick5, clickable3, false, null, null, null, null, null, null, (Function3) BackupComposables.footerButtonContent, composer, 805306368, 508);
            }
            composer.endReplaceGroup();
            // Confirm is enabled only when not expanded and the job has no corruptedAt. For
            // example, expanded false with corruptedAt null gives true, and either condition
            // flipping gives false.
            if (!expanded && job.corruptedAt == null) {
                confirmEnabled = true;
            }
            composer.startReplaceGroup(-1588466380);
            boolean changedInstance7 = composer.changedInstance(job);
            Object rememberedValue7 = composer.rememberedValue();
            if (changedInstance7 || rememberedValue7 == empty) {
                rememberedValue7 = new SemanticsLabelSetter(job, 9);
                composer.updateRememberedValue(rememberedValue7);
            }
            Function1 semantics7 = (Function1) rememberedValue7;
            composer.endReplaceGroup();
            Modifier clickable4 = SemanticsModifierKt.semantics(modifier, false, semantics7);
            composer.startReplaceGroup(-1588468776);
            Context context = this.context;
            // The click handler depends on both context and job, compared by instance with | so
            // both slots are read.
            boolean changed = composer.changedInstance(context) | composer.changedInstance(job);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed || rememberedValue8 == empty) {
                rememberedValue8 = new AppStartupTask(context, job, 2);
                composer.updateRememberedValue(rememberedValue8);
            }
            Function0 onClick8 = (Function0) rememberedValue8;
            composer.endReplaceGroup();
            // The label lambda is remembered under a fixed key, so the same instance is passed
            // across recompositions and Button can skip its content.
            ButtonKt.Button(onClick8, clickable4, confirmEnabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1785264, true, new ButtonLabel(this.flags, 1), composer, 0), composer, 805306368, 504);
            composer.startReplaceGroup(-1588463174);
            // The expanded-only button is the counterpart to the confirm button being disabled
            // while expanded.
            if (expanded) {
                composer.startReplaceGroup(-1588462450);
                boolean changedInstance8 = composer.changedInstance(job);
                Object rememberedValue9 = composer.rememberedValue();
                if (changedInstance8 || rememberedValue9 == empty) {
                    rememberedValue9 = new JobCancelRunner(job, 2);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function0 onClick9 = (Function0) rememberedValue9;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1588460365);
                boolean changedInstance9 = composer.changedInstance(job);
                Object rememberedValue10 = composer.rememberedValue();
                if (changedInstance9 || rememberedValue10 == empty) {
                    rememberedValue10 = new SemanticsLabelSetter(job, 10);
                    composer.updateRememberedValue(rememberedValue10);
                }
                Function1 semantics10 = (Function1) rememberedValue10;
                composer.endReplaceGroup();
                Modifier clickable5 = SemanticsModifierKt.semantics(modifier, false, semantics10);
                ButtonKt.Button(onClick9, clickable5, false, null, null, null, null, null, null, (Function3) BackupComposables.expandedButtonContent, composer, 805306368, 508);
            }
            composer.endReplaceGroup();
            // Shared job actions are shown whenever this row composes, whatever the booleans say.
            BackupActions.showJobActions(job, formState, composer, 0);
            List list = this.items;
            if (!list.isEmpty()) {
                // The menu's tag is built from the job and "more".
                DriveUtils.moreItems(list, BackupActions.buildBackupTag(job, "more"), composer, 0, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
