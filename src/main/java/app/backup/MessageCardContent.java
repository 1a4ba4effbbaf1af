package app.backup;

import app.util.Hashes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable lambda drawing a message card as a row. The title comes first, followed by a column
 * holding the message and an optional detail line.
 */
public final class MessageCardContent implements Function2 {
    public final int titleRes;
    public final String message;
    public final String detail;

    public MessageCardContent(int titleRes, String message, String detail) {
        this.titleRes = titleRes;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        // When the low two bits of the incoming value equal 2 and C() returns true, the whole card
        // is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            // a row with the title text, followed by a column with the message and the optional detail
            g0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(g0.o_2.b, 8, 4);
            B.A0_2 rowPolicy = B.y0_2.a(B.k.a, g0.c_2.t, composer, 0);
            // i is read before the row node is opened; it is the key compared with the stored slot
            // and applied below.
            int i = composer.P;
            U.k0_2 localMap = composer.m();
            g0.r_2 rowModifier = g0.a_2.d(composer, paddedModifier);
            F0.j_2.c.getClass();
            F0.h_2 nodeFactory = F0.i_2.b;
            boolean isApplier = composer.a_3 instanceof U.c_2;
            // A composer whose applier is not a U.c_2 ends here with an exception, and no node is
            // emitted. The column below reuses this same check result.
            if (!isApplier) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            F0.g setPolicy = F0.i_2.f;
            U.b_2.A(composer, rowPolicy, setPolicy);
            F0.g setLocals = F0.i_2.e;
            U.b_2.A(composer, localMap, setLocals);
            F0.g setKeyHash = F0.i_2.g_2;
            if (composer.O || !Intrinsics.areEqual(composer.M(), i)) {
                Hashes.applyLayout(i, composer, i, setKeyHash);
            }
            F0.g setModifier = F0.i_2.d;
            U.b_2.A(composer, rowModifier, setModifier);
            String s = u3.a_2.T(this.titleRes, composer);
            g0.r_2 widthModifier = androidx.compose.foundation.layout.c_2.p(g0.o_2.b, 40);
            U.W0_2 typographyLocal = R.s2_2.a;
            Q0.M_2 titleStyle = ((R.r2_2) composer.k(typographyLocal)).l;
            R.k2_2.b(s, widthModifier, 0L, 0L, null, U0.k.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 65500);
            B.z_2 columnPolicy = B.x_2.a(B.k.c, g0.c_2.w, composer, 0);
            // The column repeats the row's node sequence, using its own key i2 together with its
            // policy, locals and modifier.
            int i2 = composer.P;
            U.k0_2 columnLocalMap = composer.m();
            g0.r_2 columnModifier = g0.a_2.d(composer, g0.o_2.b);
            if (!isApplier) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, columnPolicy, setPolicy);
            U.b_2.A(composer, columnLocalMap, setLocals);
            if (composer.O || !Intrinsics.areEqual(composer.M(), i2)) {
                Hashes.applyLayout(i2, composer, i2, setKeyHash);
            }
            U.b_2.A(composer, columnModifier, setModifier);
            Q0.M_2 messageStyle = ((R.r2_2) composer.k(typographyLocal)).l;
            String messageText = this.message;
            U.o_2 messageComposer = composer;
            U.o_2 composer2 = messageComposer;
            R.k2_2.b(messageText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, messageComposer, 0, 0, 65534);
            composer2.Y(1660595040);
            String detailText = detail;
            // A null detail leaves the column showing only the message. A non-null detail is
            // formatted into a string resource as its only argument and drawn in the same style.
            if (detailText != null) {
                R.k2_2.b(u3.a_2.U(2131689549, new Object[]{detailText}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typographyLocal)).l, composer, 0, 0, 65534);
            }
            // The ends pair with the openings in reverse order: false closes the detail group
            // opened by Y above, then true closes the column and true closes the row.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
