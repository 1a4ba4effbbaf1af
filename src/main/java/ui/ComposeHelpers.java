package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;

import B.o0_2;

import D0.d0_2;


import R.k0_2;


import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class ComposeHelpers {
    public static final Q0.z_2 defaultTextStyle = new Q0.z_2(null, new Q0.x_2());

    public static final void observeLifecycle(LifecycleOwner owner, Function1 onStateChange, Function0 onDispose, Composer composer, int changed) {
        composer.startRestartGroup(-1868327245);
        int dirty;
        // Each parameter has a two-bit slot in changed (6, 48, 384). Only a zero slot is filled
        // in, with 4/2, 32/16 or 256/128 depending on composer.i.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(owner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onStateChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onDispose) ? 256 : 128;
        }
        // 146 is 2|16|128. The body is skipped only when every slot holds the low value, bit 0 is
        // clear and composer.getSkipping() is true.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // owner is tested through composer.i directly, not through its slot in dirty.
            boolean invalid = (dirty & 112) == 32 | composer.changedInstance(owner) | (dirty & 896) == 256;
            Object effect = composer.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new o0_2(owner, onStateChange, onDispose, 12);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.DisposableEffect(owner, (Function1) effect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the incoming changed rather than dirty.
            scope.d = new d0_2(owner, onStateChange, onDispose, changed, 7);
        }
    }

    public static final void provideLocals(long contentColor, TextStyle textStyle, Function2 content, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-716124955);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(contentColor) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(textStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            TextStyle mergedStyle = ((TextStyle) composer.consume(TextKt.getLocalTextStyle())).d(textStyle);
            // Shifting by 3 moves content's slot from 256/128 down to 32/16; for example, dirty
            // 256 gives 32 | 8 = 40.
            CompositionLocalKt.CompositionLocalProvider(new U.o0_2[]{k0_2.a.a(new n0.p_2(contentColor)), TextKt.getLocalTextStyle().a(mergedStyle)}, content, composer, (dirty >> 3) & 112 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new p_2(contentColor, textStyle, content, changed, 0);
        }
    }

    /**
     * Resolves resource id i through the Context from the composition; getString throws
     * Resources.NotFoundException for an unknown id.
     */
    public static final String stringResource(int i, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources().getString(i);
    }
}
