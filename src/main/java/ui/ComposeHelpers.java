/*
 * Holds Compose helpers that are called from composition with a Composer and a changed bitmask.
 * observeLifecycle and provideLocals both follow the same restart-group pattern: they fold each
 * argument's change state into dirty and skip the body when nothing changed. Each then registers a
 * restart object that holds its arguments and the caller's original changed value.
 * observeLifecycle ties a remembered effect to the owner through DisposableEffect. provideLocals
 * hands content a content colour and a merged text style. stringResource looks up a string through
 * the current Android context.
 */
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
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import app.interop.Mangled;

import B.o0_2;

import D0.d0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class ComposeHelpers {
    /**
     * Built with no span style (null) and a default paragraph style.
     */
    public static final PlatformTextStyle defaultTextStyle = new PlatformTextStyle(null, new PlatformParagraphStyle());

    public static final void observeLifecycle(LifecycleOwner owner, Function1 onStateChange, Function0 onDispose, Composer composer, int changed) {
        // This key identifies the group to the composer across recompositions, so it must be the
        // same on every call.
        composer.startRestartGroup(-1868327245);
        int dirty;
        // Each parameter has a two-bit slot in changed (6, 48, 384). Only a zero slot is filled
        // in, with 4/2, 32/16 or 256/128 depending on composer.changedInstance.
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
            // owner is tested through composer.changedInstance directly, not through its slot in dirty.
            boolean invalid = (dirty & 112) == 32 | composer.changedInstance(owner) | (dirty & 896) == 256;
            Object effect = composer.rememberedValue();
            // A new effect object is built from the three arguments only when one of them changed
            // or nothing has been remembered yet; otherwise the remembered one is reused.
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new o0_2(owner, onStateChange, onDispose, 12);
                composer.updateRememberedValue(effect);
            }
            // Keyed on owner, so the effect is disposed and started again when a different owner
            // is passed.
            EffectsKt.DisposableEffect(owner, (Function1) effect, composer, 0);
        } else {
            // Leaves the previous output of this group in place without running the body.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // endRestartGroup returns null when nothing in the group can trigger a restart;
            // otherwise the restart object gets the arguments and the caller's changed bits, not
            // dirty.
            scope.updateScope(new d0_2(owner, onStateChange, onDispose, changed, 7));
        }
    }

    public static final void provideLocals(long contentColor, TextStyle textStyle, Function2 content, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-716124955);
        // contentColor is compared by value and textStyle through composer.changed, while content
        // is compared by instance identity.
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
            // The caller's style is merged onto the inherited LocalTextStyle, so any field that
            // textStyle leaves unset keeps its inherited value.
            TextStyle mergedStyle = ((TextStyle) composer.consume(TextKt.getLocalTextStyle())).merge(textStyle);
            // (dirty >> 3) & 112 moves content's slot from bits 7-8 into bits 4-5 for the provider
            // call; content marked changed (256) is passed on as 32.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentColorKt.getLocalContentColor().provides((Color) Mangled.call(Color.class, "box-impl", contentColor)), TextKt.getLocalTextStyle().provides(mergedStyle)}, content, composer, (dirty >> 3) & 112 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new p_2(contentColor, textStyle, content, changed, 0));
        }
    }

    public static final String stringResource(int i, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        // Reading the configuration local makes callers read it again when the configuration
        // changes, even though the value itself is discarded.
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(i);
    }
}
