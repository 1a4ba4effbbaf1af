package ui;

import B.o0_2;

import D0.d0_2;

import Q0.M_2;

import R.k0_2;
import R.k2_2;

import U.q0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class ComposeHelpers {
    public static final Q0.z_2 defaultTextStyle = new Q0.z_2(null, new Q0.x_2());

    public static final void observeLifecycle(LifecycleOwner owner, r3.d_2 onStateChange, r3.a_2 onDispose, U.o_2 composer, int changed) {
        composer.a0(-1868327245);
        int dirty;
        // Each parameter has a two-bit slot in changed (6, 48, 384). Only a zero slot is filled
        // in, with 4/2, 32/16 or 256/128 depending on composer.i.
        if ((changed & 6) == 0) {
            dirty = (composer.i(owner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onStateChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(onDispose) ? 256 : 128;
        }
        // 146 is 2|16|128. The body is skipped only when every slot holds the low value, bit 0 is
        // clear and composer.C() is true.
        if ((dirty & 147) != 146 || !composer.C()) {
            // owner is tested through composer.i directly, not through its slot in dirty.
            boolean invalid = (dirty & 112) == 32 | composer.i(owner) | (dirty & 896) == 256;
            Object effect = composer.M();
            if (invalid || effect == U.k.a) {
                effect = new o0_2(owner, onStateChange, onDispose, 12);
                composer.j0(effect);
            }
            U.b_2.d(owner, (r3.d_2) effect, composer);
        } else {
            composer.S();
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            // Stores the incoming changed rather than dirty.
            scope.d = new d0_2(owner, onStateChange, onDispose, changed, 7);
        }
    }

    public static final void provideLocals(long contentColor, M_2 textStyle, r3.f_2 content, U.o_2 composer, int changed) {
        int dirty;
        composer.a0(-716124955);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(contentColor) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(textStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(content) ? 256 : 128;
        }
        if ((dirty & 147) != 146 || !composer.C()) {
            M_2 mergedStyle = ((M_2) composer.k(k2_2.a)).d(textStyle);
            // Shifting by 3 moves content's slot from 256/128 down to 32/16; for example, dirty
            // 256 gives 32 | 8 = 40.
            U.b_2.b(new U.o0_2[]{k0_2.a.a(new n0.p_2(contentColor)), k2_2.a.a(mergedStyle)}, content, composer, (dirty >> 3) & 112 | 8);
        } else {
            composer.S();
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new p_2(contentColor, textStyle, content, changed, 0);
        }
    }

    /**
     * Resolves resource id i through the Context from the composition; getString throws
     * Resources.NotFoundException for an unknown id.
     */
    public static final String stringResource(int i, U.o_2 composer) {
        composer.k(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.k(AndroidCompositionLocals_androidKt.b)).getResources().getString(i);
    }
}
