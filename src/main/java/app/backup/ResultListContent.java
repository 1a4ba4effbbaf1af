package app.backup;

import java.util.Iterator;
import java.util.List;

/**
 * Compose content lambda with two layouts chosen by kind. Kind 0 hands the list to two
 * ResultListSlots bodies. Any other kind draws each ThemeMode in items as a scrolling column of
 * title, summary and bullet rows.
 */
public final class ResultListContent implements r3.f_2 {
    public final int kind;
    public final List items;

    public ResultListContent(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        U.o_2 composer = (U.o_2) composerArg;
        switch (this.kind) {
            case 0:
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // composer.C() is true. Any other flag value redraws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    List list = this.items;
                    // Both slot bodies receive the same items list instance.
                    R.B_2.b(c0.l_2.d(-1868524437, new ResultListSlots(1, list), composer), null, c0.l_2.d(1610395629, new ResultListSlots(2, list), composer), composer, 390);
                }
                return d3.m_2.a;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    return d3.m_2.a;
                }
                g0.r_2 scrollModifier = j0.e_2.q(g0.o_2.b, j0.e_2.n(composer));
                B.z_2 columnPolicy = B.x_2.a(B.k.c, g0.c_2.w, composer, 0);
                int compositeKey = composer.P;
                U.k0_2 localMap = composer.m();
                g0.r_2 modifier = g0.a_2.d(composer, scrollModifier);
                F0.j_2.c.getClass();
                F0.h_2 nodeFactory = F0.i_2.b;
                // This is checked once and reused for every bullet row below. When false, the path
                // always ends in an exception, because throw null follows the call.
                boolean hasApplier = composer.a_3 instanceof U.c_2;
                if (!hasApplier) {
                    U.b_2.s();
                    throw null;
                }
                composer.c0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.m0();
                }
                U.b_2.A(composer, columnPolicy, F0.i_2.f);
                U.b_2.A(composer, localMap, F0.i_2.e);
                F0.g setCompositeKey = F0.i_2.g_2;
                if (composer.O || !s3.k.a(composer.M(), compositeKey)) {
                    r2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
                }
                U.b_2.A(composer, modifier, F0.i_2.d);
                composer.Y(-1754510040);
                List sections = this.items;
                int size = sections.size();
                for (int section = 0; section < size; section++) {
                    // Every element of items must be a ThemeMode, or this cast throws.
                    ThemeMode themeMode = (ThemeMode) sections.get(section);
                    Number title = themeMode.titleRes;
                    composer.Y(-1754508613);
                    // Only sections after the first get 16 of top padding, so the first title sits
                    // at 0.
                    if (title != null) {
                        R.k2_2.b(u3.a_2.T(title.intValue(), composer), androidx.compose.foundation.layout.b_2.l(g0.o_2.b, 0.0f, section > 0 ? 16 : 0, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(R.s2_2.a)).i, composer, 0, 0, 65532);
                    }
                    // Each composer.Y call is closed by composer.p(false) outside the null check,
                    // so the pairing holds whether or not the text is drawn.
                    composer.p(false);
                    Number summary = themeMode.summaryRes;
                    composer.Y(-1754498208);
                    if (summary != null) {
                        R.k2_2.b(u3.a_2.T(summary.intValue(), composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(R.s2_2.a)).k_2, composer, 0, 0, 65534);
                    }
                    composer.p(false);
                    composer.Y(-1754494124);
                    Iterator it = themeMode.bulletRes.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        int itemRes = ((Number) it.next()).intValue();
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow, and that path never returns
                        // normally.
                        if (index < 0) {
                            e3.p_2.c0();
                            throw null;
                        }
                        // The first bullet gets 0 top padding only when the section has neither
                        // title nor summary; every other bullet gets 8. For example, a section
                        // with a title and three bullets pads them 8, 8, 8.
                        g0.r_2 rowPadding = androidx.compose.foundation.layout.b_2.l(g0.o_2.b, 0.0f, (index == 0 && themeMode.titleRes == null && summary == null) ? 0 : 8, 0.0f, 0.0f, 13);
                        B.A0_2 rowPolicy = B.y0_2.a(B.k.a, g0.c_2.t, composer, 0);
                        int rowKey = composer.P;
                        U.k0_2 rowLocalMap = composer.m();
                        g0.r_2 rowModifier = g0.a_2.d(composer, rowPadding);
                        F0.j_2.c.getClass();
                        F0.h_2 rowNodeFactory = F0.i_2.b;
                        if (!hasApplier) {
                            U.b_2.s();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O) {
                            composer.l(rowNodeFactory);
                        } else {
                            composer.m0();
                        }
                        U.b_2.A(composer, rowPolicy, F0.i_2.f);
                        U.b_2.A(composer, rowLocalMap, F0.i_2.e);
                        F0.g rowSetCompositeKey = F0.i_2.g_2;
                        if (composer.O || !s3.k.a(composer.M(), rowKey)) {
                            r2.c_2.h(rowKey, composer, rowKey, rowSetCompositeKey);
                        }
                        U.b_2.A(composer, rowModifier, F0.i_2.d);
                        U.W0_2 typographyLocal = R.s2_2.a;
                        // Each row is a bullet glyph, an 8-wide spacer, then the bullet string,
                        // all in the same text style.
                        R.k2_2.b("•", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typographyLocal)).k_2, composer, 6, 0, 65534);
                        B.d_2.b(composer, androidx.compose.foundation.layout.c_2.p(g0.o_2.b, 8));
                        R.k2_2.b(u3.a_2.T(itemRes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typographyLocal)).k_2, composer, 0, 0, 65534);
                        // Paired with the composer.c0() call for this row; it runs once per
                        // bullet.
                        composer.p(true);
                        index = nextIndex;
                    }
                    composer.p(false);
                }
                // First this closes the group keyed -1754510040, then p(true) closes the column
                // started before the section loop, in that order.
                composer.p(false);
                composer.p(true);
                return d3.m_2.a;
        }
    }
}
