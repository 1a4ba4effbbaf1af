/*
 * Composable bodies for five text buttons chosen by caseId, all bound to one drive name. Each
 * draws a TextButton whose click runs an ActionCallback on the activity with driveName and an
 * action code from 2 to 6. Every case follows the same two-step remember pattern. The click
 * callback is rebuilt when the activity or driveName changes, and the semantics object is built
 * once per slot. Labels come from static composables in MainScreenLambdas, and any caseId outside
 * 0 to 3 falls to the unmount-stop button.
 */
package app.mount;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

import app.backup.SemanticsDispatcher;
import app.midefen.otgmaster.MainActivity;

/**
 * Each instance is built with a fixed caseId and driveName, so every recomposition of it draws the
 * same button for the same drive.
 */
public final class MainScreenContent2 implements Function2 {
    public final int caseId;
    public final MainActivity activity;
    /**
     * driveName is captured into each ActionCallback and checked with composer.changed on every
     * pass. A different name rebuilds the callback.
     */
    public final String driveName;

    public MainScreenContent2(MainActivity mainActivity, String driveName, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
        this.driveName = driveName;
    }

    /**
     * On the build path each branch opens and closes exactly two replace groups, and the skip path
     * opens none, so the group count is balanced either way.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // For caseId n from 0 to 3, n + 2 is passed as the action code. Every other caseId passes
        // 6. For example, caseId 1 gives action code 3.
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // When the low two bits equal 2 and composer.getSkipping() is true, only skipToGroupEnd() runs and
                // nothing is built. For example, flags 6 gives 6 & 3 = 2, while flags 7 gives 3.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each case and each group has its own constant key, so the click group and
                    // the semantics group after it are told apart.
                    composer.startReplaceGroup(-195140761);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    // Read into a local once, so the change check and the new callback get the
                    // same string.
                    String str = this.driveName;
                    // Bitwise | makes composer.changed run on every pass too. With || it would be
                    // skipped whenever the activity check is true.
                    boolean invalid = activityChanged | composer.changed(str);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The click callback is replaced only when the activity or driveName changed,
                    // or when the slot still holds Composer.Companion.getEmpty().
                    if (invalid || rememberedClick == empty) {
                        rememberedClick = new ActionCallback(mainActivity, str, 2);
                        // Stored with updateRememberedValue so the next pass gets it back from rememberedValue().
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    // Closes the group opened by startReplaceGroup just above. Each one here is paired with one
                    // endReplaceGroup().
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-195137503);
                    Object rememberedSemantics = composer.rememberedValue();
                    // This is checked only against Composer.Companion.getEmpty(). The object depends on no input, so it is
                    // built once and then reused.
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(25);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    // When the activity and driveName are unchanged, TextButton gets the onClick
                    // instance stored on an earlier pass.
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.ejectLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 1 to 3 and the default repeat case 0's steps. Only the group keys, the
                    // action code, the semantics object and the label differ.
                    composer.startReplaceGroup(-195107340);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.changed(str);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // As in case 0, a new callback is made on first composition or when either the
                    // activity or driveName changed.
                    if (invalid || rememberedClick == empty) {
                        // Same steps as case 0, with action code 3 and ejectKeepWaitingLabel.
                        rememberedClick = new ActionCallback(mainActivity, str, 3);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-195104666);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        // The SemanticsDispatcher codes run 25, 27, 28 and 29 across cases 0 to 3.
                        rememberedSemantics = new SemanticsDispatcher(27);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.ejectKeepWaitingLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-195096083);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.changed(str);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The rebuild rule matches the other cases: an empty slot or a changed
                    // activity or driveName.
                    if (invalid || rememberedClick == empty) {
                        // Action code 4 pairs with ejectStopLabel.
                        rememberedClick = new ActionCallback(mainActivity, str, 4);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-195093627);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(28);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.ejectStopLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-195074379);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.changed(str);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The condition matches the cases above, so two drives with different names
                    // never share a callback slot's value after recomposition.
                    if (invalid || rememberedClick == empty) {
                        // Action code 5 pairs with unmountKeepWaitingLabel.
                        rememberedClick = new ActionCallback(mainActivity, str, 5);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-195071672);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(29);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.unmountKeepWaitingLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The default branch is reached for caseId 4 and for any other value not
                    // matched above, and it draws the unmount-stop button.
                    composer.startReplaceGroup(-195063026);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.changed(str);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Action code 6 goes with unmountStopLabel.
                    if (invalid || rememberedClick == empty) {
                        rememberedClick = new ActionCallback(mainActivity, str, 6);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-195060537);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        // Uses SemanticsLambda(0) instead of a SemanticsDispatcher, under the same
                        // build-once rule.
                        rememberedSemantics = new SemanticsLambda(0);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    // As in every case, the modifier is semantics over Modifier.Companion with
                    // mergeDescendants false, so the button adds its own semantics node without
                    // merging its children's.
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.unmountStopLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
