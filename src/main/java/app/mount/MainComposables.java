package app.mount;

import app.backup.ButtonLambdas;
import app.backup.SemanticsDispatcher;
import app.midefen.otgmaster.MainActivity;

/**
 * caseId 0 to 4 each draw one activity button. Every other value draws the themed root.
 */
public final class MainComposables implements r3.f_2 {
    public final int caseId;
    public final MainActivity activity;

    public MainComposables(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    /**
     * Every branch returns d3.m_2.a whether it builds or only calls S().
     */
    @Override
    public final Object l(Object composerObject, Object changedFlags) {
        switch (this.caseId) {
            case 0: {
                U.o_2 composer = (U.o_2) composerObject;
                // Skip rule: when the low two bits equal 2 and composer.C() is true, only S()
                // runs.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-195129482);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    // Only the activity is checked here, so the callback is kept across passes
                    // until the activity changes.
                    if (activityChanged || rememberedClick == empty) {
                        // Action codes follow caseId as 0→6, 1→7, 2→8, 3→19 and 4→20. They are not
                        // consecutive.
                        rememberedClick = new MainActivityAction(mainActivity, 6);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-195126746);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(26);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.saveToJsonLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            case 1: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-1641902536);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (activityChanged || rememberedClick == empty) {
                        rememberedClick = new MainActivityAction(mainActivity, 7);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-1641898778);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        // Case 0 uses SemanticsDispatcher(26), while cases 1 to 4 use
                        // ItemSemantics 1, 2, 5 and 6.
                        rememberedSemantics = new ItemSemantics(1);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.saveJsonToUsbLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            case 2: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-1641890246);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (activityChanged || rememberedClick == empty) {
                        rememberedClick = new MainActivityAction(mainActivity, 8);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-1641887420);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new ItemSemantics(2);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.presetSetupLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            case 3: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(109810105);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (activityChanged || rememberedClick == empty) {
                        rememberedClick = new MainActivityAction(mainActivity, 19);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(109813637);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new ItemSemantics(5);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    // Unlike the other cases, this label is built through c0.l_2.d from a new
                    // ButtonLambdas(8, mainActivity) on each pass.
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null,
                            c0.l_2.d(663384329, new ButtonLambdas(8, mainActivity), composer), composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            case 4: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(109828538);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (activityChanged || rememberedClick == empty) {
                        rememberedClick = new MainActivityAction(mainActivity, 20);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(109832095);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new ItemSemantics(6);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.restoreFromUsbLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            // Every caseId above 4 lands here.
            default: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    MainActivity mainActivity = this.activity;
                    // Read on every pass. The value decides both the dark flag and what
                    // MainScreenContent receives.
                    ThemeMode themeMode = (ThemeMode) mainActivity.themeMode.getValue();
                    composer.Y(-820061092);
                    boolean darkTheme;
                    if (themeMode == ThemeMode.LIGHT) {
                        darkTheme = false;
                    } else if (themeMode == ThemeMode.DARK) {
                        darkTheme = true;
                    } else {
                        // Any other value, null included, throws C3.p_2, since both == tests fail
                        // and != SYSTEM holds.
                        if (themeMode != ThemeMode.SYSTEM) {
                            throw new C3.p_2();
                        }
                        // For SYSTEM, the result of j1.e_2.r(composer) decides darkTheme.
                        darkTheme = j1.e_2.r(composer);
                    }
                    composer.p(false);
                    // Boxed once so the same value serves as the key passed to U.b_2.f.
                    Boolean darkThemeKey = darkTheme;
                    composer.Y(-820045701);
                    // Bitwise | makes both composer.i and composer.h run on every pass.
                    boolean themeInvalid = composer.i(mainActivity) | composer.h(darkTheme);
                    Object rememberedThemeEffect = composer.M();
                    U.T_2 empty = U.k.a;
                    // A new DeferredActivityToggle is made only when darkTheme or the activity
                    // changed, or when the slot holds U.k.a.
                    if (themeInvalid || rememberedThemeEffect == empty) {
                        rememberedThemeEffect = new DeferredActivityToggle(mainActivity, null, darkTheme);
                        composer.j0(rememberedThemeEffect);
                    }
                    r3.f_2 themeEffect = (r3.f_2) rememberedThemeEffect;
                    composer.p(false);
                    U.b_2.f(composer, darkThemeKey, themeEffect);
                    // AppLog.enabled must hold a non-null Boolean, because unboxing it on the next
                    // line throws NullPointerException on null.
                    Boolean enabledValue = (Boolean) AppLog.enabled.getValue();
                    boolean enabled = enabledValue;
                    composer.Y(-820039788);
                    boolean enabledInvalid = composer.h(enabled) | composer.i(mainActivity);
                    Object rememberedAwakeEffect = composer.M();
                    // Reuses the empty sentinel from the theme block. The awake effect is rebuilt
                    // only when enabled or the activity changed.
                    if (enabledInvalid || rememberedAwakeEffect == empty) {
                        rememberedAwakeEffect = new ScreenAwakeJob(mainActivity, null, enabled);
                        composer.j0(rememberedAwakeEffect);
                    }
                    r3.f_2 awakeEffect = (r3.f_2) rememberedAwakeEffect;
                    composer.p(false);
                    // Keyed by the boxed enabled value, just as the theme effect is keyed by
                    // darkThemeKey.
                    U.b_2.f(composer, enabledValue, awakeEffect);
                    // darkTheme picks R.d0_2.c() when true and R.d0_2.f() otherwise. themeMode is
                    // also handed to MainScreenContent.
                    R.J0_2.a(darkTheme ? R.d0_2.c() : R.d0_2.f(), null, null,
                            c0.l_2.d(2007002532, new MainScreenContent(mainActivity, themeMode, 1), composer), composer, 3072);
                }
                return d3.m_2.a;
            }
        }
    }
}
