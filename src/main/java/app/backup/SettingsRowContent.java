/*
 * Provides two composable bodies, chosen by mode. Mode 0 is an AnimatedVisibility body. For a
 * non-null message it launches an effect, keyed on the message, that runs DelayedCallbackJob with
 * onAction and the message, and it shows the message through SettingsSection on a rounded Surface
 * whose colour depends on visible. Mode 1 is a ColumnScope body for a settings dialog. It draws a
 * caption, then a full-width row with a weighted label and a Switch bound to visible and onAction,
 * and, while visible is true, a spacer and a full-width OutlinedButton that calls content.
 */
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
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.SwitchKt;
import kotlin.ranges.RangesKt;

/**
 * Two bodies are chosen by mode, which is set by the constructor. content holds a message in mode
 * 0 and a click handler in mode 1, so its cast in invoke() depends on mode.
 */
public final class SettingsRowContent implements Function3 {
    /**
     * The String constructor sets this to 0 and the Function0 constructor sets it to 1.
     */
    public final int mode;
    /**
     * In mode 0 this picks the Surface colour. In mode 1 it is the Switch state and also decides
     * whether the button is shown.
     */
    public final boolean visible;
    public final Object content;
    /**
     * In mode 0 this is handed to DelayedCallbackJob. In mode 1 it is the Switch's change
     * callback.
     */
    public final Function1 onAction;

    /**
     * Mode 1: content receives the click handler for the OutlinedButton.
     */
    public SettingsRowContent(boolean visible, Function0 onClick, Function1 onAction) {
        this.mode = 1;
        this.visible = visible;
        this.content = onClick;
        this.onAction = onAction;
    }

    /**
     * Mode 0: message may be null, in which case invoke() draws nothing.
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
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
                    Composer composer = (Composer) arg2;
                    ((Number) arg3).intValue();
                    // This throws if the AnimatedVisibility scope receiver is null, before
                    // anything is composed.
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    String message = (String) this.content;
                    // A null message emits nothing, not even the effect, so that pass creates no
                    // remembered slots.
                    if (message != null) {
                        composer.startReplaceGroup(277316049);
                        Function1 onAction = this.onAction;
                        // The single | evaluates both changed() calls on every pass, so each argument is
                        // checked even when the first already reports a change.
                        boolean changed = composer.changed(onAction) | composer.changed(message);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == Composer.Companion.getEmpty()) {
                            // The lambda captures onAction and message. It ignores the effect
                            // scope argument and passes the continuation on, so DelayedCallbackJob
                            // runs as a suspending call inside the effect's coroutine.
                            cached = (Function2) (effectScope, continuation) -> DelayedCallbackJobKt.DelayedCallbackJob(onAction, message, (Continuation) continuation);
                            composer.updateRememberedValue(cached);
                        }
                        Function2 effect = (Function2) cached;
                        composer.endReplaceGroup();
                        // Keyed on message: LaunchedEffect cancels and restarts its coroutine only
                        // when the message changes. A new onAction alone only replaces the
                        // remembered lambda and does not restart a running job.
                        EffectsKt.LaunchedEffect(message, effect, composer, 0);
                        // visible picks one of two fixed values passed to ColorKt.Color.
                        long color = ColorKt.Color(this.visible ? 4281236786L : 4291176488L);
                        // Draws a Surface with 8 dp rounded corners and the chosen colour. Its
                        // content is a SettingsSection built from the message with 12, remembered
                        // under a fixed key.
                        Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", null, (RoundedCornerShape) Mangled.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 8f), color, 0L, 0.0F, 6f, null,
                                ComposableLambdaKt.rememberComposableLambda(769072592, true, new SettingsSection(message, 12), composer, 0), composer, 12779520, 89);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Mode 1 body, which runs inside a ColumnScope supplied by the caller.
                    ColumnScope scope = (ColumnScope) arg1;
                    Composer composer = (Composer) arg2;
                    int changedFlags = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SettingsDialogRow");
                    // The mask is 0x11 (bits 0 and 4). Only the result 16 lets skipToGroupEnd() replace the
                    // body: 0x10 does, but 0x11 and 0x01 do not.
                    if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The caption title is resolved and styled before the row node is opened.
                        String title = StringResources_androidKt.stringResource(2131689508, composer, 0);
                        TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        long color = (long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU");
                        Modifier baseModifier = Modifier.Companion;
                        float spacing = 8;
                        // The padding call sets only the bottom edge to 8; the other three edges
                        // keep their default of zero.
                        Mangled.call(TextKt.class, "Text--4IGK_g", title, (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7, null), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        Modifier rowModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
                        // The row uses start arrangement, centres its children vertically and
                        // fills the full width. Its node setup follows the same pattern as other
                        // layouts built here.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        String label = StringResources_androidKt.stringResource(2131689514, composer, 0);
                        // With the fixed weight 1.0F this check passes, so the throw is not
                        // reached.
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // LayoutWeightElement with weight 1 and fill true gives the label all
                        // width left in the row, which pushes the Switch to the end.
                        Mangled.call(TextKt.class, "Text--4IGK_g", label, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                        // The Switch shows visible and reports toggles to onAction. Because
                        // visible is a final field, a new value needs a new SettingsRowContent
                        // instance.
                        SwitchKt.Switch(this.visible, this.onAction, null, null, false, null, null,
                                composer, 0, 124);
                        // Closes the row node. The spacer and button below are emitted into the
                        // enclosing column, not into the row.
                        composer.endNode();
                        // content is cast to Function0 here, which holds only for the mode 1
                        // constructor.
                        if (this.visible) {
                            // A Spacer with the same 8 dp height separates the row from the
                            // button.
                            SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", baseModifier, spacing), composer, 0);
                            Modifier buttonModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
                            ComposableLambdaImpl buttonContent = app.mount.ComposeLambdas.cachedLambdaUpperL;
                            // The OutlinedButton fills the width and uses a shared label lambda
                            // from app.mount.ComposeLambdas.
                            ButtonKt.OutlinedButton((Function0) this.content, buttonModifier, false, null, null, null, null, null, null, (Function3) buttonContent, composer, 805306416, 508);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
