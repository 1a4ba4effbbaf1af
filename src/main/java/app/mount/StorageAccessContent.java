package app.mount;

import android.content.Context;
import android.os.Build;

import app.backup.ActionDispatcher;
import components.StateContent;

public final class StorageAccessContent implements r3.f_2 {
    public final boolean useFallback;
    public final C3.x_2 scope;
    public final Context context;
    public final U.Y_2 launcher;
    public final U.Y_2 state;

    public StorageAccessContent(boolean useFallback, C3.x_2 scope, Context context, U.Y_2 launcher, U.Y_2 state) {
        this.useFallback = useFallback;
        this.scope = scope;
        this.context = context;
        this.launcher = launcher;
        this.state = state;
    }

    /**
     * Lays out a single container holding an optional extra entry followed by an entry that is
     * always shown and uses state.
     */
    @Override
    public final Object l(Object o1, Object o2) {
        U.o_2 composer = (U.o_2) o1;
        int changed = ((Number) o2).intValue();
        // When the low two bits of changed are 2 and the composer allows skipping, the whole body
        // is skipped and the previous output is kept.
        if ((changed & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            g0.o_2 modifier = g0.o_2.b;
            B.A0_2 measurePolicy = B.y0_2.a(B.k.a, g0.c_2.t, composer, 0);
            int keyHash = composer.P;
            U.k0_2 locals = composer.m();
            g0.r_2 materialized = g0.a_2.d(composer, modifier);
            F0.j_2.c.getClass();
            F0.h_2 constructor = F0.i_2.b;
            // The applier must be a U.c_2; otherwise U.b_2.s() throws before any node is emitted.
            if (!(composer.a_3 instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            // While inserting, a new node is built with constructor. Otherwise the existing node
            // is reused.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, measurePolicy, F0.i_2.f);
            U.b_2.A(composer, locals, F0.i_2.e);
            F0.g setKeyHash = F0.i_2.g_2;
            // The key hash is written only on insert or when the stored value differs, which
            // avoids needless updates on recomposition.
            if (composer.O || !s3.k.a(composer.M(), keyHash)) {
                r2.c_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            U.b_2.A(composer, materialized, F0.i_2.d);
            // Every Y group start must be matched by a p(false) on every path, including when the
            // API 34 branch is not taken.
            composer.Y(-904022368);
            U.T_2 empty = U.k.a;
            // The extra entry is only offered on API 34+ when no fallback is used.
            if (!this.useFallback && Build.VERSION.SDK_INT >= 34) {
                composer.Y(-904017680);
                C3.x_2 scope = this.scope;
                boolean invalid = composer.i(scope);
                Context context = this.context;
                invalid |= composer.i(context);
                U.Y_2 launcher = this.launcher;
                invalid |= composer.g(launcher);
                Object rememberedClick = composer.M();
                // The click handler is rebuilt only when scope, context or launcher changed.
                // Otherwise recomposition reuses the remembered instance.
                if (invalid || rememberedClick == empty) {
                    rememberedClick = new ActionDispatcher(scope, context, launcher, 11);
                    composer.j0(rememberedClick);
                }
                r3.a_2 onClick = (r3.a_2) rememberedClick;
                Object rememberedSemantics = E3.a_2.g(composer, false, -904007493);
                // The semantics and dismiss callbacks depend on no changing input besides the
                // state captured at first creation, so each is created once.
                if (rememberedSemantics == empty) {
                    rememberedSemantics = new DueBackups(26);
                    composer.j0(rememberedSemantics);
                }
                r3.d_2 semantics = (r3.d_2) rememberedSemantics;
                composer.p(false);
                R.t1_2.e(onClick, N0.k.a(modifier, false, semantics), false, null, null, ComposeLambdas.cachedLambdaUpperE, composer, 196608, 28);
            }
            Object rememberedDismiss = E3.a_2.g(composer, false, -903997391);
            U.Y_2 state = this.state;
            if (rememberedDismiss == empty) {
                rememberedDismiss = new FlagCallback(state, 2);
                composer.j0(rememberedDismiss);
            }
            r3.a_2 onDismiss = (r3.a_2) rememberedDismiss;
            composer.p(false);
            R.t1_2.e(onDismiss, null, false, null, null, c0.l_2.d(1952700765, new StateContent(state, 17), composer), composer, 196614, 30);
            composer.p(true);
        }
        return d3.m_2.a;
    }
}
