package app.mount;

import R.k2_2;
import R.r2_2;
import R.s2_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Settings row with a label and a trailing switch. Variant 0 and all others differ only in
 * strings, group key and SemanticsLambda id.
 */
public final class SettingsRowContent implements r3.g {
    public final int variant;
    public final boolean checked;
    public final r3.d_2 onToggle;

    public SettingsRowContent(int variant, r3.d_2 onToggle, boolean checked) {
        this.variant = variant;
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object k(Object object, Object object2, Object object3) {
        switch (this.variant) {
            case 0: {
                U.o_2 composer = (U.o_2) object2;
                // n takes part in skipping only when 0x10 is set and 0x01 is clear. For example,
                // 16 and 18 match, 17 does not.
                int n = ((Number) object3).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((n & 0x11) == 16 && composer.C()) {
                    composer.S();
                } else {
                    String string = u3.a_2.T(2131689986, composer);
                    Q0.M_2 style = ((r2_2) composer.k(s2_2.a)).l;
                    long color = ((R.b0_2) composer.k(R.d0_2.a)).s;
                    g0.o_2 modifier = g0.o_2.b;
                    k2_2.b(string, androidx.compose.foundation.layout.b_2.l(modifier, 0.0F, 0.0F, 0.0F, 8, 7), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                    g0.i_2 verticalAlignment = g0.c_2.u;
                    g0.r_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    B.A0_2 measurePolicy = B.y0_2.a(B.k.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = composer.P;
                    U.k0_2 compositionLocalMap = composer.m();
                    g0.r_2 combinedModifier = g0.a_2.d(composer, rowModifier);
                    F0.h_2 factory = F0.i_2.b;
                    // Throws when the composer's applier is not a U.c_2, so the row node can only
                    // be emitted into that tree.
                    if (!(composer.a_3 instanceof U.c_2)) {
                        U.b_2.s();
                        throw null;
                    }
                    composer.c0();
                    // While inserting, a new node is created from the factory. Otherwise the
                    // existing node is reused.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    U.b_2.A(composer, measurePolicy, F0.i_2.f);
                    U.b_2.A(composer, compositionLocalMap, F0.i_2.e);
                    F0.g setCompositeKeyHash = F0.i_2.g_2;
                    // The key hash is written only on insert or when the stored value differs from
                    // compositeKeyHash.
                    if (composer.O || !s3.k.a(composer.M(), compositeKeyHash)) {
                        r2.c_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    U.b_2.A(composer, combinedModifier, F0.i_2.d);
                    String string2 = u3.a_2.T(2131689987, composer);
                    boolean positiveWeight = true;
                    if (!positiveWeight) {
                        C.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill lets the label take the leftover width, pushing the
                    // switch to the row's end.
                    k2_2.b(string2, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    composer.Y(2098509903);
                    Object cached = composer.M();
                    Object object4 = U.k.a;
                    // A new SemanticsLambda is built only when the fetched value is the U.k.a
                    // marker. Otherwise the earlier instance is reused.
                    if (cached == object4) {
                        cached = new SemanticsLambda(24);
                        composer.j0(cached);
                    }
                    r3.d_2 semantics = (r3.d_2) cached;
                    // The same false is passed both to p and to N0.k.a.
                    boolean originCheckInstead = false;
                    composer.p(originCheckInstead);
                    g0.r_2 toggleModifier = N0.k.a(modifier, originCheckInstead, semantics);
                    androidx.compose.material3.a_2.a(this.checked, this.onToggle, toggleModifier, null, false, null, null, composer, 0, 120);
                    // Only the value true matters here. The name refers to the weight check above.
                    composer.p(positiveWeight);
                }
                return d3.m_2.a;
            }
            // Same layout as variant 0, with other string resources, group key 2098553933 and
            // SemanticsLambda(25).
            default: {
                U.o_2 composer = (U.o_2) object2;
                int n = ((Number) object3).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((n & 0x11) == 16 && composer.C()) {
                    composer.S();
                } else {
                    String string = u3.a_2.T(2131689625, composer);
                    Q0.M_2 style = ((r2_2) composer.k(s2_2.a)).l;
                    long color = ((R.b0_2) composer.k(R.d0_2.a)).s;
                    g0.o_2 modifier = g0.o_2.b;
                    k2_2.b(string, androidx.compose.foundation.layout.b_2.l(modifier, 0.0F, 0.0F, 0.0F, 8, 7), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                    g0.i_2 verticalAlignment = g0.c_2.u;
                    g0.r_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    B.A0_2 measurePolicy = B.y0_2.a(B.k.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = composer.P;
                    U.k0_2 compositionLocalMap = composer.m();
                    g0.r_2 combinedModifier = g0.a_2.d(composer, rowModifier);
                    F0.h_2 factory = F0.i_2.b;
                    if (!(composer.a_3 instanceof U.c_2)) {
                        U.b_2.s();
                        throw null;
                    }
                    composer.c0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    U.b_2.A(composer, measurePolicy, F0.i_2.f);
                    U.b_2.A(composer, compositionLocalMap, F0.i_2.e);
                    F0.g setCompositeKeyHash = F0.i_2.g_2;
                    if (composer.O || !s3.k.a(composer.M(), compositeKeyHash)) {
                        r2.c_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    U.b_2.A(composer, combinedModifier, F0.i_2.d);
                    String string2 = u3.a_2.T(2131689626, composer);
                    boolean positiveWeight = true;
                    if (!positiveWeight) {
                        C.a_2.a("invalid weight; must be greater than zero");
                    }
                    k2_2.b(string2, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    composer.Y(2098553933);
                    Object cached = composer.M();
                    Object object4 = U.k.a;
                    if (cached == object4) {
                        cached = new SemanticsLambda(25);
                        composer.j0(cached);
                    }
                    r3.d_2 semantics = (r3.d_2) cached;
                    boolean originCheckInstead = false;
                    composer.p(originCheckInstead);
                    g0.r_2 toggleModifier = N0.k.a(modifier, originCheckInstead, semantics);
                    androidx.compose.material3.a_2.a(this.checked, this.onToggle, toggleModifier, null, false, null, null, composer, 0, 120);
                    composer.p(positiveWeight);
                }
                return d3.m_2.a;
            }
        }
    }
}
