package app.backup;

import hashing.KeyHashes;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Two bodies are chosen by mode, which is set by the constructor. content holds a message in mode
 * 0 and a click handler in mode 1, so its cast in k() depends on mode.
 */
public final class SettingsRowContent implements Function3 {
    public final int mode;
    public final boolean visible;
    public final Object content;
    public final Function1 onAction;

    public SettingsRowContent(boolean visible, Function0 onClick, Function1 onAction) {
        this.mode = 1;
        this.visible = visible;
        this.content = onClick;
        this.onAction = onAction;
    }

    /**
     * In this mode, visible only selects the surface colour and never hides the message.
     */
    public SettingsRowContent(String message, Function1 onAction, boolean visible) {
        this.mode = 0;
        this.content = message;
        this.onAction = onAction;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.mode) {
            case 0:
                {
                    t.i_2 scope = (t.i_2) arg1;
                    Composer composer = (Composer) arg2;
                    ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    String message = (String) this.content;
                    // A null message emits nothing, including the effect, so DelayedCallbackJob
                    // exists only while a message is set.
                    if (message != null) {
                        composer.startReplaceGroup(277316049);
                        Function1 onAction = this.onAction;
                        // The single | evaluates both g() calls on every pass, so each argument is
                        // checked even when the first already reports a change.
                        boolean changed = composer.changed(onAction) | composer.changed(message);
                        Object cached = composer.rememberedValue();
                        // The job is rebuilt when onAction or message changes, or when nothing is
                        // stored yet.
                        if (changed || cached == Composer.Companion.getEmpty()) {
                            cached = new DelayedCallbackJob(onAction, message, null);
                            composer.updateRememberedValue(cached);
                        }
                        Function2 effect = (Function2) cached;
                        composer.endReplaceGroup();
                        EffectsKt.LaunchedEffect(message, effect, composer, 0);
                        // visible picks one of two fixed values passed to n0.C_2.d.
                        long color = n0.C_2.d(this.visible ? 4281236786L : 4291176488L);
                        R.M1_2.a(null, I.e_2.a(8), color, 0L, 0.0F, 6, null,
                                ComposableLambdaKt.rememberComposableLambda(769072592, true, new TextContent(message, 12), composer, 0), composer, 12779520, 89);
                    }
                    return Unit.INSTANCE;
                }
            // Any mode other than 0 lands here.
            default:
                {
                    ColumnScope scope = (ColumnScope) arg1;
                    Composer composer = (Composer) arg2;
                    int changedFlags = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SettingsDialogRow");
                    // The mask is 0x11 (bits 0 and 4). Only the result 16 lets S() replace the
                    // body: 0x10 does, but 0x11 and 0x01 do not.
                    if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String title = StringResources_androidKt.stringResource(2131689508, composer, 0);
                        TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).l;
                        long color = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).s;
                        Modifier baseModifier = Modifier.Companion;
                        float spacing = 8;
                        Mangled.call(TextKt.class, "Text--4IGK_g", title, androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, 0.0F, 0.0F, spacing, 7), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                        Alignment.Vertical alignment = g0.c_2.u;
                        Modifier rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
                        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(B.k.a, alignment, composer, 48);
                        int keyHash = composer.P;
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.c.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.a_3 instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.O) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.O || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        String label = StringResources_androidKt.stringResource(2131689514, composer, 0);
                        if (!(1.0F > 0.0)) {
                            C.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill true makes the label take the row width that the
                        // following control does not use.
                        Mangled.call(TextKt.class, "Text--4IGK_g", label, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                        androidx.compose.material3.a_2.a(this.visible, this.onAction, null, null, false, null, null,
                                composer, 0, 124);
                        // This closes the row before the optional content, so the button below is
                        // placed outside the row.
                        composer.endNode();
                        // content is cast to Function0 here, which holds only for the mode 1
                        // constructor.
                        if (this.visible) {
                            B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, spacing));
                            Modifier buttonModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
                            ComposableLambdaImpl buttonContent = app.mount.ComposeLambdas.cachedLambdaUpperL;
                            ButtonKt.OutlinedButton((Function0) this.content, buttonModifier, false, null, null, null, null, null, null, buttonContent, composer, 805306416, 508);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
