package app.backup;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.drive.DriveUtils;
import app.mount.ComposeLambdas;
import app.mount.DriveScreenKt;
import app.mount.FlagCallback;
import app.mount.SemanticsLambda;
import app.ui.ComposeHelpers;

/**
 * One two-argument callback whose body is chosen by index: cases 0 to 18, with every other index
 * going to the default case. The type held by stateHolder depends on the index: Number for case 6
 * and Boolean for cases 7 to 12 and 17 onward. A mismatched state fails with ClassCastException.
 */
public final class BackupDialogContent3 implements r3.f_2 {
    public final int index;
    public final U.Y_2 stateHolder;

    /**
     * Several instances may share one state object. Cases 8 and 12 create child instances that
     * reuse this same state rather than a copy.
     */
    public BackupDialogContent3(U.Y_2 mutableState, int i) {
        this.index = i;
        this.stateHolder = mutableState;
    }

    /**
     * obj is always cast to U.o_2 and obj2 to Number, and every branch returns d3.m_2.a.
     */
    @Override
    public final Object l(Object obj, Object obj2) {
        // Only case 17 assigns label, on both of its branches.
        String label;
        U.Y_2 mutableState = this.stateHolder;
        // Cases 0 to 5, 13, 14 and 16 share one shape. Each gets or builds a click callback,
        // optionally builds a semantics modifier, then calls R.t1_2.g with a fixed content lambda.
        switch (this.index) {
            case 0:
                U.o_2 composer = (U.o_2) obj;
                // The body runs unless the low two bits of obj2 equal 2 and C() returns true; in
                // that case only S() is called. Every case repeats this test, so a new case should
                // too.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // Each Y(key) is closed by exactly one p(false) before the next group opens.
                    // The keys differ across all groups in this method.
                    composer.Y(-1766654930);
                    Object next = composer.M();
                    // The StartReason is built only when M() returns U.k.a and is then passed to
                    // j0. Later calls reuse the object from M(), so the captured state is the one
                    // seen on the first call.
                    if (next == U.k.a) {
                        // StartReason codes 16 to 23 each appear once across cases 0 to 6.
                        next = new StartReason(mutableState, 16);
                        composer.j0(next);
                    }
                    r3.a_2 provider = (r3.a_2) next;
                    composer.p(false);
                    composer.Y(-1766653109);
                    Object next2 = composer.M();
                    if (next2 == U.k.a) {
                        // SemanticsSetter takes no state, so the reused instance never depends on
                        // stateHolder.
                        next2 = new SemanticsSetter(8);
                        composer.j0(next2);
                    }
                    r3.d_2 function1 = (r3.d_2) next2;
                    composer.p(false);
                    // The modifier from N0.k.a attaches function1; cases 2, 3 and 13 pass null
                    // here instead.
                    R.t1_2.g(provider, N0.k.a(g0.o_2.b, false, function1), false, null, null, null, null, null, null, BackupComposables.backupSlot14, composer, 805306374, 508);
                    break;
                } else {
                    composer.S();
                    break;
                }
            // Same shape as case 0, with StartReason 17, SemanticsSetter 9 and backupSlot17.
            case 1:
                U.o_2 composer2 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    composer2.Y(-1766633969);
                    Object next3 = composer2.M();
                    if (next3 == U.k.a) {
                        next3 = new StartReason(mutableState, 17);
                        composer2.j0(next3);
                    }
                    r3.a_2 provider2 = (r3.a_2) next3;
                    composer2.p(false);
                    composer2.Y(-1766632116);
                    Object next4 = composer2.M();
                    if (next4 == U.k.a) {
                        next4 = new SemanticsSetter(9);
                        composer2.j0(next4);
                    }
                    r3.d_2 function12 = (r3.d_2) next4;
                    composer2.p(false);
                    R.t1_2.g(provider2, N0.k.a(g0.o_2.b, false, function12), false, null, null, null, null, null, null, BackupComposables.backupSlot17, composer2, 805306374, 508);
                    break;
                } else {
                    composer2.S();
                    break;
                }
            // Unlike cases 0 and 1, no semantics modifier is built.
            case 2:
                U.o_2 composer3 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.C()) {
                    composer3.Y(-180896370);
                    Object next5 = composer3.M();
                    if (next5 == U.k.a) {
                        next5 = new StartReason(mutableState, 18);
                        composer3.j0(next5);
                    }
                    r3.a_2 provider3 = (r3.a_2) next5;
                    composer3.p(false);
                    R.t1_2.g(provider3, null, false, null, null, null, null, null, null, BackupComposables.backupSlot24, composer3, 805306374, 510);
                    break;
                } else {
                    composer3.S();
                    break;
                }
            case 3:
                U.o_2 composer4 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.C()) {
                    composer4.Y(-180883543);
                    Object next6 = composer4.M();
                    if (next6 == U.k.a) {
                        next6 = new StartReason(mutableState, 19);
                        composer4.j0(next6);
                    }
                    r3.a_2 provider4 = (r3.a_2) next6;
                    composer4.p(false);
                    R.t1_2.g(provider4, null, false, null, null, null, null, null, null, BackupComposables.backupSlot26, composer4, 805306374, 510);
                    break;
                } else {
                    composer4.S();
                    break;
                }
            // Same shape as case 0, with StartReason 20, SemanticsSetter 16 and backupSlot29.
            case 4:
                U.o_2 composer5 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.C()) {
                    composer5.Y(-180851474);
                    Object next7 = composer5.M();
                    if (next7 == U.k.a) {
                        next7 = new StartReason(mutableState, 20);
                        composer5.j0(next7);
                    }
                    r3.a_2 provider5 = (r3.a_2) next7;
                    composer5.p(false);
                    composer5.Y(-180849689);
                    Object next8 = composer5.M();
                    if (next8 == U.k.a) {
                        next8 = new SemanticsSetter(16);
                        composer5.j0(next8);
                    }
                    r3.d_2 function13 = (r3.d_2) next8;
                    composer5.p(false);
                    R.t1_2.g(provider5, N0.k.a(g0.o_2.b, false, function13), false, null, null, null, null, null, null, BackupComposables.backupSlot29, composer5, 805306374, 508);
                    break;
                } else {
                    composer5.S();
                    break;
                }
            case 5:
                U.o_2 composer6 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.C()) {
                    composer6.Y(-180809078);
                    Object next9 = composer6.M();
                    if (next9 == U.k.a) {
                        next9 = new StartReason(mutableState, 21);
                        composer6.j0(next9);
                    }
                    r3.a_2 provider6 = (r3.a_2) next9;
                    composer6.p(false);
                    composer6.Y(-180807418);
                    Object next10 = composer6.M();
                    if (next10 == U.k.a) {
                        next10 = new SemanticsSetter(19);
                        composer6.j0(next10);
                    }
                    r3.d_2 function14 = (r3.d_2) next10;
                    composer6.p(false);
                    R.t1_2.g(provider6, N0.k.a(g0.o_2.b, false, function14), false, null, null, null, null, null, null, BackupComposables.backupSlot31, composer6, 805306374, 508);
                    break;
                } else {
                    composer6.S();
                    break;
                }
            case 6:
                U.o_2 composer7 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.C()) {
                    // The state holds a Number here. 0 selects the first option and 1 the second;
                    // any other value leaves both unselected.
                    boolean z = ((Number) mutableState.getValue()).intValue() == 0;
                    composer7.Y(1578548928);
                    Object next11 = composer7.M();
                    if (next11 == U.k.a) {
                        next11 = new SemanticsSetter(21);
                        composer7.j0(next11);
                    }
                    r3.d_2 function15 = (r3.d_2) next11;
                    composer7.p(false);
                    // Each option gets its own semantics callback (21 and 22) and its own click
                    // callback (StartReason 22 and 23).
                    g0.r_2 firstModifier = N0.k.a(g0.o_2.b, false, function15);
                    composer7.Y(1578544039);
                    Object next12 = composer7.M();
                    if (next12 == U.k.a) {
                        next12 = new StartReason(mutableState, 22);
                        composer7.j0(next12);
                    }
                    r3.a_2 provider7 = (r3.a_2) next12;
                    composer7.p(false);
                    // Both options read the state during the same pass, so at most one is
                    // selected.
                    R.V1_2.b(z, provider7, firstModifier, false, PreviewLambdas.previewBody, null, 0L, 0L, null, composer7, 24624);
                    boolean z2 = ((Number) mutableState.getValue()).intValue() == 1;
                    composer7.Y(1578556926);
                    Object next13 = composer7.M();
                    if (next13 == U.k.a) {
                        next13 = new SemanticsSetter(22);
                        composer7.j0(next13);
                    }
                    r3.d_2 function16 = (r3.d_2) next13;
                    composer7.p(false);
                    g0.r_2 secondModifier = N0.k.a(g0.o_2.b, false, function16);
                    composer7.Y(1578552165);
                    Object next14 = composer7.M();
                    if (next14 == U.k.a) {
                        next14 = new StartReason(mutableState, 23);
                        composer7.j0(next14);
                    }
                    r3.a_2 provider8 = (r3.a_2) next14;
                    composer7.p(false);
                    R.V1_2.b(z2, provider8, secondModifier, false, PreviewLambdas.previewAction, null, 0L, 0L, null, composer7, 24624);
                    break;
                } else {
                    composer7.S();
                    break;
                }
            case 7:
                U.o_2 composer8 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.C()) {
                    // The state holds a Boolean here. true picks visibilityIcon and one string id,
                    // false picks visibilityOff and the other.
                    t0.f_2 imageVectorVisibilityOff = ((Boolean) mutableState.getValue()).booleanValue() ? ComposeHelpers.visibilityIcon() : DriveUtils.visibilityOff();
                    boolean visible = ((Boolean) mutableState.getValue()).booleanValue();
                    // The two ids swap with visibility; keep them paired with the icon choice
                    // above.
                    int i = 2131689667;
                    if (visible) {
                        i = 2131689664;
                    }
                    R.H0.a(imageVectorVisibilityOff, u3.a_2.T(i, composer8), null, 0L, composer8, 0, 12);
                    break;
                } else {
                    composer8.S();
                    break;
                }
            case 8:
                U.o_2 composer9 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.C()) {
                    composer9.Y(1673588616);
                    Object next15 = composer9.M();
                    if (next15 == U.k.a) {
                        // StateAction 2 is the click callback. The content is case 7 of this class
                        // on the same state, so the icon reflects the state this callback
                        // captures.
                        next15 = new StateAction(mutableState, 2);
                        composer9.j0(next15);
                    }
                    r3.a_2 provider9 = (r3.a_2) next15;
                    composer9.p(false);
                    R.t1_2.e(provider9, null, false, null, null, c0.l_2.d(-1803575999, new BackupDialogContent3(mutableState, 7), composer9), composer9, 196614, 30);
                    break;
                } else {
                    composer9.S();
                    break;
                }
            case 9:
                U.o_2 composer10 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.C()) {
                    // The state must hold a Boolean; case 10 makes the identical call.
                    R.t0_2.a.a((Boolean) mutableState.getValue(), null, composer10, 0);
                    break;
                } else {
                    composer10.S();
                    break;
                }
            case 10:
                U.o_2 composer11 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.C()) {
                    R.t0_2.a.a((Boolean) mutableState.getValue(), null, composer11, 0);
                    break;
                } else {
                    composer11.S();
                    break;
                }
            case 11:
                U.o_2 composer12 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.C()) {
                    // Same rendering as case 7. Case 12 uses it as button content.
                    t0.f_2 imageVectorVisibilityOff2 = ((Boolean) mutableState.getValue()).booleanValue() ? ComposeHelpers.visibilityIcon() : DriveUtils.visibilityOff();
                    boolean visible2 = ((Boolean) mutableState.getValue()).booleanValue();
                    int i2 = 2131689667;
                    if (visible2) {
                        i2 = 2131689664;
                    }
                    R.H0.a(imageVectorVisibilityOff2, u3.a_2.T(i2, composer12), null, 0L, composer12, 0, 12);
                    break;
                } else {
                    composer12.S();
                    break;
                }
            case 12:
                U.o_2 composer13 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.C()) {
                    composer13.Y(525357555);
                    Object next16 = composer13.M();
                    if (next16 == U.k.a) {
                        // StateAction 8 here versus 2 in case 8; otherwise cases 8 and 12 match.
                        next16 = new StateAction(mutableState, 8);
                        composer13.j0(next16);
                    }
                    r3.a_2 provider10 = (r3.a_2) next16;
                    composer13.p(false);
                    R.t1_2.e(provider10, null, false, null, null, c0.l_2.d(-1291709465, new BackupDialogContent3(mutableState, 11), composer13), composer13, 196614, 30);
                    break;
                } else {
                    composer13.S();
                    break;
                }
            case 13:
                U.o_2 composer14 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.C()) {
                    composer14.Y(1302687056);
                    Object next17 = composer14.M();
                    if (next17 == U.k.a) {
                        // StateAction 10 with PasswordLambdas content and no semantics modifier.
                        next17 = new StateAction(mutableState, 10);
                        composer14.j0(next17);
                    }
                    r3.a_2 provider11 = (r3.a_2) next17;
                    composer14.p(false);
                    R.t1_2.g(provider11, null, false, null, null, null, null, null, null, PasswordLambdas.lambdaKey2, composer14, 805306374, 510);
                    break;
                } else {
                    composer14.S();
                    break;
                }
            case 14:
                U.o_2 composer15 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.C()) {
                    composer15.Y(-109820092);
                    Object next18 = composer15.M();
                    if (next18 == U.k.a) {
                        next18 = new StateAction(mutableState, 25);
                        composer15.j0(next18);
                    }
                    r3.a_2 provider12 = (r3.a_2) next18;
                    composer15.p(false);
                    composer15.Y(-109817543);
                    Object next19 = composer15.M();
                    if (next19 == U.k.a) {
                        // Uses SemanticsLambda from app.mount rather than SemanticsSetter.
                        next19 = new SemanticsLambda(18);
                        composer15.j0(next19);
                    }
                    r3.d_2 function17 = (r3.d_2) next19;
                    composer15.p(false);
                    R.t1_2.g(provider12, N0.k.a(g0.o_2.b, false, function17), false, null, null, null, null, null, null, ComposeLambdas.actionIcon, composer15, 805306374, 508);
                    break;
                } else {
                    composer15.S();
                    break;
                }
            case 15:
                U.o_2 composer16 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.C()) {
                    // The Context is read during composition and passed to SettingsPanel together
                    // with both states.
                    Context context = (Context) composer16.k(AndroidCompositionLocals_androidKt.b);
                    composer16.Y(-27630934);
                    Object next20 = composer16.M();
                    if (next20 == U.k.a) {
                        // toggleState starts as FALSE and is created only on a call where M()
                        // returns U.k.a. Later calls keep its current value.
                        next20 = U.b_2.u(Boolean.FALSE);
                        composer16.j0(next20);
                    }
                    U.Y_2 toggleState = (U.Y_2) next20;
                    composer16.p(false);
                    R.t1_2.c(androidx.compose.foundation.layout.c_2.d(g0.o_2.b, 1.0f), null, null, null, null,
                            c0.l_2.d(-191317485, new SettingsPanel(toggleState, context, mutableState, 1), composer16), composer16, 196614, 30);
                    break;
                } else {
                    composer16.S();
                    break;
                }
            case 16:
                U.o_2 composer17 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.C()) {
                    composer17.Y(-861177648);
                    Object next21 = composer17.M();
                    if (next21 == U.k.a) {
                        // FlagCallback from app.mount captures the state instead of StartReason or
                        // StateAction.
                        next21 = new FlagCallback(mutableState, 1);
                        composer17.j0(next21);
                    }
                    r3.a_2 provider13 = (r3.a_2) next21;
                    composer17.p(false);
                    composer17.Y(-861175440);
                    Object next22 = composer17.M();
                    if (next22 == U.k.a) {
                        next22 = new SemanticsLambda(22);
                        composer17.j0(next22);
                    }
                    r3.d_2 function18 = (r3.d_2) next22;
                    composer17.p(false);
                    R.t1_2.g(provider13, N0.k.a(g0.o_2.b, false, function18), false, null, null, null, null, null, null, ComposeLambdas.flagActionIcon, composer17, 805306374, 508);
                    break;
                } else {
                    composer17.S();
                    break;
                }
            case 17:
                U.o_2 composer18 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.C()) {
                    float f = DriveScreenKt.maxContentWidth;
                    t0.f_2 imageVectorVisibilityOff3 = ((Boolean) mutableState.getValue()).booleanValue() ? ComposeHelpers.visibilityIcon() : DriveUtils.visibilityOff();
                    // Unlike cases 7 and 11, each branch opens its own Y group, and one shared
                    // p(false) closes whichever branch ran.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer18.Y(-1585417165);
                        label = u3.a_2.T(2131689664, composer18);
                    } else {
                        composer18.Y(-1585415661);
                        label = u3.a_2.T(2131689667, composer18);
                    }
                    composer18.p(false);
                    R.H0.a(imageVectorVisibilityOff3, label, null, 0L, composer18, 0, 12);
                    break;
                } else {
                    composer18.S();
                    break;
                }
            case 18:
                U.o_2 composer19 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.C()) {
                    R.t0_2 switchToggle = R.t0_2.a;
                    float f2 = DriveScreenKt.maxContentWidth;
                    // Cases 18 and default render the same Boolean switch as cases 9 and 10.
                    switchToggle.a((Boolean) mutableState.getValue(), null, composer19, 0);
                    break;
                } else {
                    composer19.S();
                    break;
                }
            default:
                U.o_2 composer20 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.C()) {
                    R.t0_2 switchToggle2 = R.t0_2.a;
                    float f3 = DriveScreenKt.maxContentWidth;
                    switchToggle2.a((Boolean) mutableState.getValue(), null, composer20, 0);
                    break;
                } else {
                    composer20.S();
                    break;
                }
        }
        return d3.m_2.a;
    }
}
