package app.backup;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.settings.ClickHandler;
import app.settings.SettingsPanelContent;
import app.usb.util.DeviceUiUtils;
import app.util.Hashes;
import app.volume.VolumeHelpers;
import kotlin.Unit;
import icons.ExpandLessIcon;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.FlowRowScope;
import layout.HorizontalOrVerticalArrangement;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import material.IconComposables;
import material.TextComposables;
import material.TextStyles;
import material.ThemeLocals;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import resources.StringResources;
import runtime.Applier;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import androidx.compose.runtime.MutableState;
import runtime.State;
import semantics.SemanticsModifiers;
import text.TextStyle;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import vectors.ExpandMoreIcon;

import java.util.Iterator;
import java.util.List;
import app.interop.Mangled;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable blocks taking three arguments, chosen by caseIndex. The stored arguments are cast per
 * case. Case 0 needs three Lists. Case 1 needs a MutableState holding a Boolean, a Context and a
 * MutableState. The default case needs a Function2 and two Strings.
 */
public final class SettingsPanel implements Function3 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public SettingsPanel(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * a1 is the scope receiver, a2 the Composer and a3 the flags Number. A wrong type for any of
     * them throws ClassCastException.
     */
    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (this.caseIndex) {
            case 0: {
                FlowRowScope scope = (FlowRowScope) a1;
                Composer composer = (Composer) a2;
                int flags = ((Number) a3).intValue();
                Checks.checkNotNullParameter(scope, "$this$FlowRow");
                // The body is skipped only when the flag bits under 0x11 equal 16 and the composer
                // allows skipping.
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each list runs inside its own replace group, so a change in one list's
                    // length does not shift the slots of the other. An empty list emits no chips.
                    composer.startReplaceGroup(-1673134306);
                    Iterator iterator = ((List) this.firstArg).iterator();
                    while (iterator.hasNext()) {
                        DeviceUiUtils.menuItemChip((MenuItem) iterator.next(), composer, 0);
                    }
                    composer.end(false);
                    composer.startReplaceGroup(-1673132674);
                    Iterator iterator1 = ((List) secondArg).iterator();
                    while (iterator1.hasNext()) {
                        DeviceUiUtils.menuItemChip((MenuItem) iterator1.next(), composer, 0);
                    }
                    composer.end(false);
                    List items = (List) this.thirdArg;
                    // The third list is rendered as a group only when it has items. An empty list
                    // adds nothing to the row.
                    if (!items.isEmpty()) {
                        DeviceUiUtils.menuItemGroup(items, null, composer, 0, 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope card = (ColumnScope) a1;
                Composer composer = (Composer) a2;
                int flags = ((Number) a3).intValue();
                Checks.checkNotNullParameter(card, "$this$Card");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion base = ModifierCompanion.INSTANCE;
                    Modifier modifier = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", base, 16f);
                    ColumnMeasurePolicy measure = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    int compositionLocalId = composer.compoundKeyHash;
                    CompositionLocalMap modifierChain = composer.currentCompositionLocalMap();
                    Modifier modifier1 = ComposedModifiers.materialize(composer, modifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
                    // The applier check is computed once and reused for the nested row node, since
                    // both nodes are emitted by the same composer.
                    boolean isApplier = composer.applier instanceof Applier;
                    if (!isApplier) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasure = UiNodeSetters.SET_MEASURE_POLICY;
                    ComposeRuntime.set(composer, measure, setMeasure);
                    NodeSetter setModifierChain = UiNodeSetters.SET_COMPOSITION_LOCALS;
                    ComposeRuntime.set(composer, modifierChain, setModifierChain);
                    NodeSetter setCompositionLocalId = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), compositionLocalId)) {
                        Hashes.applyLayout(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                    }
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    ComposeRuntime.set(composer, modifier1, setModifier);
                    Modifier fill = SizeKt.fillMaxWidth(base, 1.0f);
                    // The ClickHandler is remembered once and reused, so the semantics modifier
                    // keeps a stable action.
                    composer.startReplaceGroup(1696170902);
                    Object value = composer.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    if (value == empty) {
                        value = new ClickHandler(20);
                        composer.updateRememberedValue(value);
                    }
                    Function1 action = (Function1) value;
                    composer.end(false);
                    Modifier clickable = SemanticsModifiers.semantics(fill, false, action);
                    // This is remembered without keys, so the StateSetter keeps the MutableState
                    // passed on first composition even if firstArg changes later.
                    composer.startReplaceGroup(1696173700);
                    Object value1 = composer.rememberedValue();
                    MutableState state = (MutableState) this.firstArg;
                    if (value1 == empty) {
                        value1 = new StateSetter(state, 28);
                        composer.updateRememberedValue(value1);
                    }
                    Function0 provider = (Function0) value1;
                    composer.end(false);
                    // Clicking anywhere on the full-width header row runs the remembered provider.
                    Modifier clickable1 = androidx.compose.foundation.a_2.d(clickable, false, null, null, provider, 7);
                    RowMeasurePolicy policy = RowLayout.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composer, 54);
                    int compositionLocalId1 = composer.compoundKeyHash;
                    CompositionLocalMap modifierChain1 = composer.currentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifiers.materialize(composer, clickable1);
                    if (!isApplier) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(composer, policy, setMeasure);
                    ComposeRuntime.set(composer, modifierChain1, setModifierChain);
                    // This uses its own hash for the row, read after the column node was started,
                    // so the row and column store separate key values.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), compositionLocalId1)) {
                        Hashes.applyLayout(compositionLocalId1, composer, compositionLocalId1, setCompositionLocalId);
                    }
                    ComposeRuntime.set(composer, modifier2, setModifier);
                    String text = StringResources.stringResource(R.string.settings, composer);
                    TextStyle titleStyle = ((TextStyles) composer.consume(ThemeLocals.typography)).titleMedium;
                    State enabled = state;
                    TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                    // The icon flips between expand-less and expand-more with the state. The state
                    // must hold a Boolean or the cast throws.
                    IconComposables.icon(((Boolean) enabled.getValue()).booleanValue() ? ExpandLessIcon.get() : ExpandMoreIcon.get(), StringResources.stringResource(2131689662, composer), null, 0L, composer, 0, 12);
                    // This closes the header row. The end(true) below closes the outer column, so
                    // the order of the two must stay as it is.
                    composer.end(true);
                    // The same Boolean drives the animated content's visibility. Its lambda is
                    // remembered under a fixed key, so it is not rebuilt on every recomposition.
                    androidx.compose.animation.a_2.b((Boolean) enabled.getValue(), null, null, null, null, ComposableLambdas.remember(-700603935, new SettingsPanelContent((Context) secondArg, (MutableState) thirdArg, 1), composer), composer, 1572870);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope card = (ColumnScope) a1;
                Composer composer = (Composer) a2;
                int flags = ((Number) a3).intValue();
                Checks.checkNotNullParameter(card, "$this$SettingsDialogRow");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    HorizontalOrVerticalArrangement arrangement = Arrangements.SPACE_BETWEEN;
                    ModifierCompanion base = ModifierCompanion.INSTANCE;
                    Modifier fill = SizeKt.fillMaxWidth(base, 1.0f);
                    composer.startReplaceGroup(1955359818);
                    Function2 lambda = (Function2) this.firstArg;
                    boolean changedLambda = composer.changed(lambda);
                    String text = (String) secondArg;
                    // The non-short-circuit | makes all three changed() calls run on every
                    // composition. Each call keeps its own slot, and skipping one would misalign
                    // the slots read after it.
                    boolean changedText = changedLambda | composer.changed(text);
                    String text1 = (String) thirdArg;
                    boolean changedText1 = changedText | composer.changed(text1);
                    Object value = composer.rememberedValue();
                    // A new ActionDispatcher is built on first composition or when the lambda or
                    // either string changes. Otherwise the remembered one is reused.
                    if (changedText1 || value == ComposerEmpty.EMPTY) {
                        value = new ActionDispatcher(lambda, text, text1, 10);
                        composer.updateRememberedValue(value);
                    }
                    Function0 provider = (Function0) value;
                    composer.end(false);
                    // The click handler is applied to the full-width modifier before the outer
                    // wrapper, so the whole row reacts to clicks.
                    Modifier clickable = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", androidx.compose.foundation.a_2.d(fill, false, null, null, provider, 7), 0.0f, 4f, 1, null);
                    RowMeasurePolicy policy = RowLayout.measurePolicy(arrangement, alignment, composer, 54);
                    int compositionLocalId = composer.compoundKeyHash;
                    CompositionLocalMap modifierChain = composer.currentCompositionLocalMap();
                    Modifier modifier = ComposedModifiers.materialize(composer, clickable);
                    UiNode.COMPANION.getClass();
                    NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
                    if (!(composer.applier instanceof Applier)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(composer, policy, UiNodeSetters.SET_MEASURE_POLICY);
                    ComposeRuntime.set(composer, modifierChain, UiNodeSetters.SET_COMPOSITION_LOCALS);
                    NodeSetter setCompositionLocalId = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), compositionLocalId)) {
                        Hashes.applyLayout(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                    }
                    ComposeRuntime.set(composer, modifier, UiNodeSetters.SET_MODIFIER);
                    TextStyle titleStyle = ((TextStyles) composer.consume(ThemeLocals.typography)).bodyMedium;
                    // Only secondArg is shown. thirdArg reaches the dispatcher and is never
                    // displayed.
                    TextComposables.text((String) secondArg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                    // The chevron sits at the row's far end because of the space-between
                    // arrangement. Its description is the back string.
                    IconComposables.icon(VolumeHelpers.chevronIcon(), StringResources.stringResource(R.string.back, composer), (Modifier) Mangled.call(SizeKt.class, "size-3ABfNKs", base, 18f), 0L, composer, 384, 8);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
