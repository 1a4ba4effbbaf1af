package app.mount;

import androidx.compose.foundation.layout.FillElement;

/**
 * Lays out the top, main, optional extra and bottom slots in a scrolling column, with a fixed
 * content width only in the wide layout.
 */
public final class ResponsiveLayout implements r3.g {
    public final v.C0_2 scrollState;
    public final r3.f_2 topContent;
    public final r3.f_2 mainContent;
    public final boolean hideExtra;
    public final r3.f_2 extraContent;
    public final r3.f_2 bottomContent;

    public ResponsiveLayout(v.C0_2 scrollState, c0.f_2 topContent, c0.f_2 mainContent, boolean hideExtra,
            c0.f_2 extraContent, c0.f_2 bottomContent) {
        this.scrollState = scrollState;
        this.topContent = topContent;
        this.mainContent = mainContent;
        this.hideExtra = hideExtra;
        this.extraContent = extraContent;
        this.bottomContent = bottomContent;
    }

    @Override
    public final Object k(Object scopeObject, Object composerObject, Object changedObject) {
        B.w_2 scope = (B.w_2) scopeObject;
        U.o_2 composer = (U.o_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        s3.k.e(scope, "$this$BoxWithConstraints");
        // When bits 1 and 2 of changed (mask 6) are both clear, 4 or 2 is added depending on
        // composer.g(scope). The body is skipped only if the result masked with 0x13 equals 18 and
        // composer.C() is true.
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.C()) {
            composer.S();
        } else {
            long constraints = scope.b;
            boolean firstBounded = c1.a_2.d(constraints);
            c1.c_2 density = scope.a;
            // Compare the two constraint bounds in dp to choose the wide layout
            boolean wide = Float.compare(
                    firstBounded ? density.r0(c1.a_2.h(constraints)) : Float.POSITIVE_INFINITY,
                    c1.a_2.c(constraints) ? density.r0(c1.a_2.g(constraints)) : Float.POSITIVE_INFINITY) > 0;
            g0.r_2 baseModifier = g0.o_2.b;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            g0.r_2 boxModifier = g0.a_2.b(fillElement, new B.P0_2(3, 0));
            D0.J_2 boxPolicy = B.p_2.d(g0.c_2.k, false);
            int boxHash = composer.P;
            U.k0_2 boxLocals = composer.m();
            g0.r_2 boxNodeModifier = g0.a_2.d(composer, boxModifier);
            F0.h_2 nodeFactory = F0.i_2.b;
            // Read once and reused for all three nodes below. When it is false, U.b_2.s() runs
            // before any node is started.
            boolean hasApplier = composer.a_3 instanceof U.c_2;
            if (!hasApplier) {
                U.b_2.s();
                throw null;
            }
            // Each node follows the same order: c0, then l(nodeFactory) when composer.O is set,
            // otherwise m0, then policy, locals, hash and modifier. The hash is written only for a
            // new node or when the stored value differs.
            composer.c0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            F0.g setPolicy = F0.i_2.f;
            U.b_2.A(composer, boxPolicy, setPolicy);
            F0.g setLocals = F0.i_2.e;
            U.b_2.A(composer, boxLocals, setLocals);
            F0.g setHash = F0.i_2.g_2;
            if (composer.O || !s3.k.a(composer.M(), boxHash)) {
                r2.c_2.h(boxHash, composer, boxHash, setHash);
            }
            F0.g setModifier = F0.i_2.d;
            U.b_2.A(composer, boxNodeModifier, setModifier);

            g0.r_2 innerModifier = j0.e_2.q(fillElement, this.scrollState);
            // The same 16 serves as outer padding and as the gap between content children.
            float spacing = 16;
            g0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(innerModifier, spacing);
            g0.h_2 alignment = g0.c_2.x;
            B.z_2 outerColumnPolicy = B.x_2.a(B.k.c, alignment, composer, 48);
            int outerColumnHash = composer.P;
            U.k0_2 outerColumnLocals = composer.m();
            g0.r_2 outerColumnNodeModifier = g0.a_2.d(composer, paddedModifier);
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
            U.b_2.A(composer, outerColumnPolicy, setPolicy);
            U.b_2.A(composer, outerColumnLocals, setLocals);
            if (composer.O || !s3.k.a(composer.M(), outerColumnHash)) {
                r2.c_2.h(outerColumnHash, composer, outerColumnHash, setHash);
            }
            U.b_2.A(composer, outerColumnNodeModifier, setModifier);

            // Only the wide branch applies MainScreen.wideContentWidth; a narrow layout keeps the
            // base modifier.
            g0.r_2 contentModifier = androidx.compose.foundation.layout.c_2.d(wide
                    ? androidx.compose.foundation.layout.c_2.q(baseModifier, MainScreen.wideContentWidth)
                    : baseModifier, 1.0F);
            B.z_2 contentPolicy = B.x_2.a(new B.h_2(spacing), g0.c_2.w, composer, 6);
            int contentHash = composer.P;
            U.k0_2 contentLocals = composer.m();
            g0.r_2 contentNodeModifier = g0.a_2.d(composer, contentModifier);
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
            U.b_2.A(composer, contentPolicy, setPolicy);
            U.b_2.A(composer, contentLocals, setLocals);
            if (composer.O || !s3.k.a(composer.M(), contentHash)) {
                r2.c_2.h(contentHash, composer, contentHash, setHash);
            }
            U.b_2.A(composer, contentNodeModifier, setModifier);
            this.topContent.l(composer, 6);
            this.mainContent.l(composer, 6);
            // Y(1850507400) is paired with p(false) below, bracketing the call that hideExtra can
            // leave out.
            composer.Y(1850507400);
            if (!this.hideExtra) {
                this.extraContent.l(composer, 6);
            }
            composer.p(false);
            this.bottomContent.l(composer, 6);
            // These three p(true) calls match the three c0 node starts above, innermost first.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        return d3.m_2.a;
    }
}
