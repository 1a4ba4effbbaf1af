package app.mount;

import app.backup.SemanticsDispatcher;
import app.midefen.otgmaster.MainActivity;

/**
 * Draws one of five drive action buttons, chosen by caseId. Values 0 to 3 map to ActionCallback
 * codes 2 to 5, and every larger value maps to code 6.
 */
public final class MainScreenContent2 implements r3.f_2 {
    public final int caseId;
    public final MainActivity activity;
    /**
     * driveName is one of the two inputs that cause the click callback to be rebuilt.
     */
    public final String driveName;

    public MainScreenContent2(MainActivity mainActivity, String driveName, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
        this.driveName = driveName;
    }

    /**
     * changedFlags arrives boxed, and only its low two bits are read.
     */
    @Override
    public final Object l(Object composerObject, Object changedFlags) {
        switch (this.caseId) {
            case 0: {
                U.o_2 composer = (U.o_2) composerObject;
                // When the low two bits equal 2 and composer.C() is true, only S() runs and
                // nothing is built. For example, flags 6 gives 6 & 3 = 2, while flags 7 gives 3.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-195140761);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    String str = this.driveName;
                    // Bitwise | makes composer.g run on every pass too. With || it would be
                    // skipped whenever the activity check is true.
                    boolean invalid = activityChanged | composer.g(str);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    // The click callback is replaced only when the activity or driveName changed,
                    // or when the slot still holds U.k.a.
                    if (invalid || rememberedClick == empty) {
                        // The third argument ties this button to action code 2, so changing it
                        // changes what the click runs.
                        rememberedClick = new ActionCallback(mainActivity, str, 2);
                        // Stored with j0 so the next pass gets it back from M().
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    // Closes the group opened by Y just above. Each Y here is paired with one
                    // p(false).
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-195137503);
                    Object rememberedSemantics = composer.M();
                    // This is checked only against U.k.a. The object depends on no input, so it is
                    // built once and then reused.
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(25);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    // The trailing numeric arguments are the same in every case; only onClick,
                    // semantics and label vary.
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.formatFat32Label, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            case 1: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-195107340);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.g(str);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (invalid || rememberedClick == empty) {
                        // Same steps as case 0, with action code 3 and formatExFatLabel.
                        rememberedClick = new ActionCallback(mainActivity, str, 3);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-195104666);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(27);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.formatExFatLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            case 2: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-195096083);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.g(str);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (invalid || rememberedClick == empty) {
                        // Action code 4 pairs with backupFilesLabel.
                        rememberedClick = new ActionCallback(mainActivity, str, 4);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-195093627);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(28);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.backupFilesLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            case 3: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-195074379);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.g(str);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (invalid || rememberedClick == empty) {
                        // Action code 5 pairs with restoreFilesLabel.
                        rememberedClick = new ActionCallback(mainActivity, str, 5);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-195071672);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsDispatcher(29);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.restoreFilesLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
            // Every caseId above 3 lands here, not only 4.
            default: {
                U.o_2 composer = (U.o_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(-195063026);
                    MainActivity mainActivity = this.activity;
                    boolean activityChanged = composer.i(mainActivity);
                    String str = this.driveName;
                    boolean invalid = activityChanged | composer.g(str);
                    Object rememberedClick = composer.M();
                    U.T_2 empty = U.k.a;
                    if (invalid || rememberedClick == empty) {
                        rememberedClick = new ActionCallback(mainActivity, str, 6);
                        composer.j0(rememberedClick);
                    }
                    r3.a_2 onClick = (r3.a_2) rememberedClick;
                    composer.p(false);
                    g0.o_2 modifier = g0.o_2.b;
                    composer.Y(-195060537);
                    Object rememberedSemantics = composer.M();
                    if (rememberedSemantics == empty) {
                        // Uses ItemSemantics(0) instead of a SemanticsDispatcher, under the same
                        // build-once rule.
                        rememberedSemantics = new ItemSemantics(0);
                        composer.j0(rememberedSemantics);
                    }
                    r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                    composer.p(false);
                    R.t1_2.g(onClick, N0.k.a(modifier, false, semantics), false, null, null, null, null, null, null, MainScreenLambdas.unmountLabel, composer, 805306368, 508);
                }
                return d3.m_2.a;
            }
        }
    }
}
