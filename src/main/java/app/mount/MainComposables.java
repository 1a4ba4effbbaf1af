/*
 * Composable bodies selected by caseId. Cases 0 to 4 each draw one TextButton whose click is an
 * ActivityAction on the activity; every other caseId draws the app theme. Each button remembers
 * its callback in a replace group checked against the activity instance, and keeps its semantics
 * object in a second group that is built once. The theme branch resolves dark or light mode from
 * the activity's themeMode and launches two effects keyed on darkTheme and AppLog.notifyState. It
 * then wraps MainScreenContent in MaterialTheme with the matching color scheme.
 */
package app.mount;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import app.interop.Mangled;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

import app.backup.ButtonLambdas;
import app.backup.SemanticsDispatcher;
import app.midefen.otgmaster.MainActivity;

/**
 * caseId is fixed at construction, so one instance renders the same branch on every recomposition.
 */
public final class MainComposables implements Function2 {
    public final int caseId;
    public final MainActivity activity;

    public MainComposables(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    /**
     * Every branch returns Unit.INSTANCE whether it builds or only calls skipToGroupEnd().
     */
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // caseId 0 to 4 each pick a button. Any other value, negative ones included, falls to the
        // theme branch under default.
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Skip rule: when the low two bits equal 2 and composer.getSkipping() is true, only
                // skipToGroupEnd() runs.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The group key is a constant for this call site. Each startReplaceGroup must
                    // stay paired with its endReplaceGroup so slot positions line up on the next
                    // pass.
                    composer.startReplaceGroup(-195129482);
                    MainActivity mainActivity = this.activity;
                    // changedInstance compares the activity by identity with the instance recorded
                    // on the last pass. A different activity forces a new callback, so the click
                    // never keeps a reference to the old one.
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    Object rememberedClick = composer.rememberedValue();
                    // getEmpty is the marker a slot holds before anything was remembered, so an
                    // identity match means this is the first composition of the group.
                    Object empty = Composer.Companion.getEmpty();
                    // The callback is rebuilt only when the activity changed or the slot is empty.
                    // Otherwise the ActivityAction stored on the last pass is reused, which keeps
                    // onClick the same instance across recompositions.
                    if (activityChanged || rememberedClick == empty) {
                        // Action code 6 is passed for this button. Cases 1 to 4 pass 7, 8, 19 and
                        // 20 in turn.
                        rememberedClick = new ActivityAction(mainActivity, 6);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    // The cast relies on the slot holding what this group stored. Adding or
                    // reordering remembered values in the group would hand back a different
                    // object.
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-195126746);
                    Object rememberedSemantics = composer.rememberedValue();
                    // Only emptiness is checked here. The semantics object takes no input, so once
                    // stored it is kept for as long as this slot lives.
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(26);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    // With an unchanged activity, TextButton gets the same onClick instance as on
                    // the previous pass.
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.keepMountedLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same two-group layout as case 0. It has its own constant keys, so the
                    // runtime does not mix up its slots with another case's.
                    composer.startReplaceGroup(-1641902536);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (activityChanged || rememberedClick == empty) {
                        // Action code 7 pairs with scanLabel.
                        rememberedClick = new ActivityAction(mainActivity, 7);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-1641898778);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        // Case 0 uses SemanticsDispatcher(26), while cases 1 to 4 use
                        // SemanticsLambda 1, 2, 5 and 6.
                        rememberedSemantics = new SemanticsLambda(1);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.scanLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 2 repeats the pattern with action code 8 and cancelScanLabel.
                    composer.startReplaceGroup(-1641890246);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // As in the other cases, a changed activity or an empty slot is the only thing
                    // that builds a new ActivityAction.
                    if (activityChanged || rememberedClick == empty) {
                        rememberedClick = new ActivityAction(mainActivity, 8);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-1641887420);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsLambda(2);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.cancelScanLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 3 uses action code 19 with SemanticsLambda(5).
                    composer.startReplaceGroup(109810105);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new ActivityAction(mainActivity, 19) is made only on first composition or
                    // when the activity instance differs.
                    if (activityChanged || rememberedClick == empty) {
                        rememberedClick = new ActivityAction(mainActivity, 19);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(109813637);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsLambda(5);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    // Unlike the other cases, this label is built through rememberComposableLambda from a new
                    // ButtonLambdas(8, mainActivity) on each pass.
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(663384329, true, new ButtonLambdas(8, mainActivity), composer, 0), composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 4 uses action code 20 with notNowLabel and SemanticsLambda(6).
                    composer.startReplaceGroup(109828538);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    Object rememberedClick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (activityChanged || rememberedClick == empty) {
                        rememberedClick = new ActivityAction(mainActivity, 20);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(109832095);
                    Object rememberedSemantics = composer.rememberedValue();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsLambda(6);
                        composer.updateRememberedValue(rememberedSemantics);
                    }
                    Function1 semantics = (Function1) rememberedSemantics;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.notNowLabel, composer, 805306368, 508);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                // The theme branch uses the same skip rule as the buttons, so a skipped pass also
                // leaves both effects and MaterialTheme untouched.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // themeMode is read once per pass. The value decides darkTheme and is kept in
                    // a local for the content lambda below.
                    MainActivity mainActivity = this.activity;
                    ThemeMode themeMode = (ThemeMode) mainActivity.themeMode.getValue();
                    // The mode check sits in its own replace group. That lets the
                    // isSystemInDarkTheme call on the SYSTEM path appear or vanish between passes
                    // without shifting the slots that follow.
                    composer.startReplaceGroup(-820061092);
                    boolean darkTheme;
                    // LIGHT and DARK set darkTheme directly and never consult the system setting.
                    if (themeMode == ThemeMode.LIGHT) {
                        darkTheme = false;
                    } else if (themeMode == ThemeMode.DARK) {
                        darkTheme = true;
                    } else {
                        // Any other value, null included, throws NoWhenBranchMatchedException, since both == tests fail
                        // and != SYSTEM holds.
                        if (themeMode != ThemeMode.SYSTEM) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // For SYSTEM, the result of isSystemInDarkTheme(composer) decides darkTheme.
                        darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                    }
                    // After this, darkTheme is settled for the rest of the pass. For example, DARK
                    // gives true and picks darkColorScheme below.
                    composer.endReplaceGroup();
                    // Boxed once so the same value serves as the key passed to LaunchedEffect.
                    Boolean darkThemeKey = darkTheme;
                    composer.startReplaceGroup(-820045701);
                    // Bitwise | makes both changedInstance and changed run on every pass.
                    boolean themeInvalid = composer.changedInstance(mainActivity) | composer.changed(darkTheme);
                    Object rememberedThemeEffect = composer.rememberedValue();
                    // The same empty marker is used for both effect slots in this branch.
                    Object empty = Composer.Companion.getEmpty();
                    // A new DeferredActivityToggle is made only when darkTheme or the activity
                    // changed, or when the slot holds Composer.Companion.getEmpty().
                    if (themeInvalid || rememberedThemeEffect == empty) {
                        // DeferredActivityToggle captures mainActivity and darkTheme when it is
                        // built, so a change to either one has to produce a new instance.
                        rememberedThemeEffect = new DeferredActivityToggle(mainActivity, null, darkTheme);
                        composer.updateRememberedValue(rememberedThemeEffect);
                    }
                    // The remembered value is cast to Function2 because LaunchedEffect takes its
                    // block in that form.
                    Function2 themeEffect = (Function2) rememberedThemeEffect;
                    composer.endReplaceGroup();
                    // LaunchedEffect restarts its coroutine only when darkThemeKey differs from
                    // the last pass. With the same key, the running effect is left alone even if a
                    // new block was remembered.
                    EffectsKt.LaunchedEffect(darkThemeKey, themeEffect, composer, 0);
                    // AppLog.notifyState must hold a non-null Boolean, because unboxing it on the next
                    // line throws NullPointerException on null.
                    Boolean enabledValue = (Boolean) AppLog.notifyState.getValue();
                    boolean enabled = enabledValue;
                    // Same remember pattern as the theme effect, this time checked against enabled
                    // and the activity.
                    composer.startReplaceGroup(-820039788);
                    // Bitwise | again, so both changed and changedInstance record their current
                    // values on every pass. Short-circuiting would leave one stored value out of
                    // date.
                    boolean enabledInvalid = composer.changed(enabled) | composer.changedInstance(mainActivity);
                    Object rememberedAwakeEffect = composer.rememberedValue();
                    if (enabledInvalid || rememberedAwakeEffect == empty) {
                        // ScreenAwakeJob captures enabled, so a flip of AppLog.notifyState yields
                        // a new job.
                        rememberedAwakeEffect = new ScreenAwakeJob(mainActivity, null, enabled);
                        composer.updateRememberedValue(rememberedAwakeEffect);
                    }
                    Function2 awakeEffect = (Function2) rememberedAwakeEffect;
                    composer.endReplaceGroup();
                    // Keyed on the boxed enabledValue, so this effect relaunches only when the
                    // notify state flips between true and false.
                    EffectsKt.LaunchedEffect(enabledValue, awakeEffect, composer, 0);
                    // darkTheme picks darkColorScheme() when true and lightColorScheme() otherwise. themeMode is
                    // also handed to MainScreenContent.
                    MaterialThemeKt.MaterialTheme(darkTheme
                            ? (ColorScheme) Mangled.call(ColorSchemeKt.class, "darkColorScheme-C-Xl9yA$default", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null)
                            : (ColorScheme) Mangled.call(ColorSchemeKt.class, "lightColorScheme-C-Xl9yA$default", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null), null, null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(2007002532, true, new MainScreenContent(mainActivity, themeMode, 1), composer, 0), composer, 3072, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
