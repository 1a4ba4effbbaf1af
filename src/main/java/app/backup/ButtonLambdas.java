package app.backup;

import app.backup2.BackupJob2;
import app.midefen.otgmaster.MainActivity;
import app.model.DialogState;
import app.ui.Dialogs;

import java.util.List;
import java.util.WeakHashMap;

// Composable content lambdas; caseIndex selects which body runs.
public final class ButtonLambdas implements r3.g {
    /**
     * captured must match caseIndex. It is a Q0.M_2 for 0, a BackupJob2 for 1, a MenuItem for 2
     * and a String for 3. It is an r3.f_2 for 4, a DialogState for 5, a SelectionModel for 6, an
     * r3.a_2 for 7, and a MainActivity for anything else. A mismatch throws ClassCastException.
     */
    public final int caseIndex;
    public final Object captured;

    public ButtonLambdas(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object k(Object p1, Object p2, Object p3) {
        String strA;
        switch (this.caseIndex) {
            case 0: {
                B.B0_2 TextButton = (B.B0_2) p1;
                U.o_2 composer = (U.o_2) p2;
                int iIntValue = ((Number) p3).intValue();
                s3.k.e(TextButton, "$this$TextButton");
                // Bits 17 masking to 16 with composer.C() true skips the body. The same test
                // guards every text case below.
                if ((iIntValue & 17) == 16 && composer.C()) {
                    composer.S();
                } else {
                    strA = u3.a_2.T(2131689600, composer);
                    R.k2_2.b(strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Q0.M_2) this.captured, composer, 0, 0, 65534);
                }
                return d3.m_2.a;
            }
            case 1: {
                B.B0_2 TextButton2 = (B.B0_2) p1;
                U.o_2 composer2 = (U.o_2) p2;
                int iIntValue2 = ((Number) p3).intValue();
                s3.k.e(TextButton2, "$this$TextButton");
                if ((iIntValue2 & 17) == 16 && composer2.C()) {
                    composer2.S();
                } else {
                    // The label switches on the captured job's schedule.isActive(), read on each
                    // run.
                    strA = u3.a_2.T(((BackupJob2) this.captured).schedule.isActive() ? 2131689586 : 2131689529, composer2);
                    R.k2_2.b(strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return d3.m_2.a;
            }
            case 2: {
                B.B0_2 Button = (B.B0_2) p1;
                U.o_2 composer3 = (U.o_2) p2;
                int iIntValue3 = ((Number) p3).intValue();
                s3.k.e(Button, "$this$Button");
                if ((iIntValue3 & 17) == 16 && composer3.C()) {
                    composer3.S();
                } else {
                    strA = ((MenuItem) this.captured).title;
                    R.k2_2.b(strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 0, 3456, 118782);
                }
                return d3.m_2.a;
            }
            case 3: {
                B.B0_2 Button2 = (B.B0_2) p1;
                U.o_2 composer4 = (U.o_2) p2;
                int iIntValue4 = ((Number) p3).intValue();
                s3.k.e(Button2, "$this$Button");
                if ((iIntValue4 & 17) == 16 && composer4.C()) {
                    composer4.S();
                } else {
                    strA = (String) this.captured;
                    R.k2_2.b(strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return d3.m_2.a;
            }
            case 4: {
                B.r0_2 inner = (B.r0_2) p1;
                U.o_2 composer5 = (U.o_2) p2;
                int iIntValue5 = ((Number) p3).intValue();
                s3.k.e(inner, "inner");
                // When bits 6 are clear, no change information came for inner, so it is computed
                // here: 4 if changed, 2 if not. The body is skipped only when bits 19 then give
                // 18.
                if ((((iIntValue5 & 6) == 0 ? iIntValue5 | (composer5.g(inner) ? 4 : 2) : iIntValue5) & 19) != 18 || !composer5.C()) {
                    g0.o_2 companion = g0.o_2.b;
                    g0.r_2 modifier = androidx.compose.foundation.layout.b_2.h(j0.e_2.q(g0.a_2.b(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c,
                            inner), new B.P0_2(3, 0)), j0.e_2.n(composer5)), 16);
                    B.c_2 arrangement = B.k.a;
                    B.z_2 measurePolicy = B.x_2.a(new B.h_2(12), g0.c_2.w, composer5, 6);
                    int keyHash = composer5.P;
                    U.k0_2 localMap = composer5.m();
                    g0.r_2 materializedModifier = g0.a_2.d(composer5, modifier);
                    F0.j_2.c.getClass();
                    F0.h_2 constructor = F0.i_2.b;
                    // The node is built only when composer.a_3 is a U.c_2. Otherwise U.b_2.s() is
                    // called and null is thrown.
                    if (!(composer5.a_3 instanceof U.c_2)) {
                        U.b_2.s();
                        throw null;
                    }
                    composer5.c0();
                    // The constructor is passed only while composer.O is true. Otherwise m0 is
                    // called instead.
                    if (composer5.O) {
                        composer5.l(constructor);
                    } else {
                        composer5.m0();
                    }
                    U.b_2.A(composer5, measurePolicy, F0.i_2.f);
                    U.b_2.A(composer5, localMap, F0.i_2.e);
                    F0.g setKeyHash = F0.i_2.g_2;
                    // The key hash is written only while O is true or when the stored value
                    // differs from P.
                    if (composer5.O || !s3.k.a(composer5.M(), keyHash)) {
                        r2.c_2.h(keyHash, composer5, keyHash, setKeyHash);
                    }
                    U.b_2.A(composer5, materializedModifier, F0.i_2.d);
                    Integer num = 0;
                    ((r3.f_2) this.captured).l(composer5, num);
                    WeakHashMap weakHashMap = B.K0_2.v;
                    B.K0_2 insets = B.c_2.e(composer5);
                    B.d_2.b(composer5, new B.F_2(insets.e));
                    B.d_2.b(composer5, androidx.compose.foundation.layout.c_2.f(companion, 72));
                    // p(true) closes the node group opened by c0().
                    composer5.p(true);
                } else {
                    composer5.S();
                }
                return d3.m_2.a;
            }
            case 5: {
                r3.a_2 onClose = (r3.a_2) p1;
                U.o_2 composer6 = (U.o_2) p2;
                int iIntValue6 = ((Number) p3).intValue();
                s3.k.e(onClose, "onClose");
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= composer6.i(onClose) ? 4 : 2;
                }
                if ((iIntValue6 & 19) == 18 && composer6.C()) {
                    composer6.S();
                } else {
                    // Shifting by 3 and masking with 112 moves onClose's change bits into the
                    // second argument's slot. For example, 4 << 3 = 32, and 32 & 112 = 32.
                    Dialogs.closableDialog((DialogState) this.captured, onClose, composer6, (iIntValue6 << 3) & 112);
                }
                return d3.m_2.a;
            }
            case 6: {
                B.B0_2 Button3 = (B.B0_2) p1;
                U.o_2 composer7 = (U.o_2) p2;
                int iIntValue7 = ((Number) p3).intValue();
                s3.k.e(Button3, "$this$Button");
                if ((iIntValue7 & 17) == 16 && composer7.C()) {
                    composer7.S();
                } else {
                    // The count passed to the format string is the size of selectedItems at this
                    // moment.
                    String label = u3.a_2.U(2131690024, new Object[]{((List) ((SelectionModel) this.captured).selectedItems.getValue()).size()}, composer7);
                    R.k2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                }
                return d3.m_2.a;
            }
            case 7: {
                t.i_2 AnimatedVisibility = (t.i_2) p1;
                U.o_2 composer8 = (U.o_2) p2;
                ((Number) p3).intValue();
                s3.k.e(AnimatedVisibility, "$this$AnimatedVisibility");
                g0.r_2 modifierM4 = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, n0.p_2.b(0.32F, n0.p_2.b), n0.C_2.a);
                composer8.Y(-917702013);
                // Remembered with no keys, so one interaction source lasts as long as this content
                // stays in composition.
                Object objRememberedValue = composer8.M();
                if (objRememberedValue == U.k.a) {
                    objRememberedValue = new z.j_2();
                    composer8.j0(objRememberedValue);
                }
                z.j_2 interactionSource = (z.j_2) objRememberedValue;
                composer8.p(false);
                B.p_2.a(androidx.compose.foundation.a_2.c(modifierM4, interactionSource, null, false, null, (r3.a_2) this.captured, 28), composer8, 0);
                return d3.m_2.a;
            }
            default: {
                B.B0_2 TextButton3 = (B.B0_2) p1;
                U.o_2 composer9 = (U.o_2) p2;
                int iIntValue8 = ((Number) p3).intValue();
                s3.k.e(TextButton3, "$this$TextButton");
                if ((iIntValue8 & 17) == 16 && composer9.C()) {
                    composer9.S();
                } else {
                    // The label depends on backupPageActiveState of the captured MainActivity.
                    int iIntValue9 = ((Boolean) ((MainActivity) this.captured).backupPageActiveState.getValue()).booleanValue() ? 2131689970 : 2131689968;
                    R.k2_2.b(u3.a_2.T(iIntValue9, composer9), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                }
                return d3.m_2.a;
            }
        }
    }
}
