package app.backup;

import java.util.List;
import java.util.Set;

/**
 * Button label lambda chosen by kind. The state must hold a List for kinds 0 and 3, a Boolean for
 * kind 1 and a Set for kind 2; any other value type makes the cast throw ClassCastException.
 */
public final class CountLabelContent implements r3.g {
    public final int kind;
    public final U.Y_2 state;

    public CountLabelContent(U.Y_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object k(Object scopeArg, Object composerArg, Object changedArg) {
        Object unit = d3.m_2.a;
        U.V0_2 stateHolder = this.state;
        switch (this.kind) {
            case 0:
                B.B0_2 buttonScope = (B.B0_2) scopeArg;
                U.o_2 composer = (U.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                s3.k.e(buttonScope, "$this$OutlinedButton");
                // Drawing is skipped only when the changed bits masked with 17 equal 16 and
                // composer.C() is true.
                if ((changed & 17) == 16 && composer.C()) {
                    composer.S();
                } else {
                    // Shows the list size through a format resource. Kind 0 and the default case
                    // use the same string and differ only in the text arguments passed.
                    R.k2_2.b(u3.a_2.U(2131690024, new Object[]{((List) stateHolder.getValue()).size()}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3456, 118782);
                }
                return unit;
            case 1:
                B.B0_2 buttonScope2 = (B.B0_2) scopeArg;
                U.o_2 composer2 = (U.o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                s3.k.e(buttonScope2, "$this$OutlinedButton");
                if ((changed2 & 17) == 16 && composer2.C()) {
                    composer2.S();
                } else if ((Boolean) stateHolder.getValue()) {
                    composer2.Y(-1098110689);
                    g0.r_2 sizeModifier = androidx.compose.foundation.layout.c_2.l(g0.o_2.b, 18);
                    composer2.Y(-1098108943);
                    // The SemanticsLambda is built only when composer.M() returns U.k.a. Any other
                    // stored value is used as is, so the lambda is not rebuilt on every pass.
                    Object remembered = composer2.M();
                    if (remembered == U.k.a) {
                        remembered = new SemanticsLambda(5);
                        composer2.j0(remembered);
                    }
                    composer2.p(false);
                    R.o1_2.a(N0.k.a(sizeModifier, false, (r3.d_2) remembered), 0L, 2, 0L, 0, composer2, 384, 26);
                    composer2.p(false);
                } else {
                    // The two branches use different group keys, and each is closed by its own
                    // composer.p(false).
                    composer2.Y(318445519);
                    R.k2_2.b(u3.a_2.T(2131689637, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer2, 0, 3456, 118782);
                    composer2.p(false);
                }
                return unit;
            case 2:
                B.B0_2 buttonScope3 = (B.B0_2) scopeArg;
                U.o_2 composer3 = (U.o_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                s3.k.e(buttonScope3, "$this$Button");
                if ((changed3 & 17) == 16 && composer3.C()) {
                    composer3.S();
                } else {
                    Set cached = CacheSupport.entries;
                    // The count comes from the Set held in state, not from CacheSupport.entries.
                    R.k2_2.b(u3.a_2.U(2131690012, new Object[]{((Set) stateHolder.getValue()).size()}, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return unit;
            default:
                B.B0_2 buttonScope4 = (B.B0_2) scopeArg;
                U.o_2 composer4 = (U.o_2) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                s3.k.e(buttonScope4, "$this$Button");
                if ((changed4 & 17) == 16 && composer4.C()) {
                    composer4.S();
                } else {
                    R.k2_2.b(u3.a_2.U(2131690024, new Object[]{((List) stateHolder.getValue()).size()}, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return unit;
        }
    }
}
