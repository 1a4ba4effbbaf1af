package app.backup;

import androidx.compose.foundation.layout.LayoutWeightElement;
import composable.ComposableLambda;
import composable.ComposableLambdas;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import hashing.KeyHashes;
import kotlin.jvm.internal.Intrinsics;
import app.mount.SemanticsLambda;
import layouts.Arrangements;
import layouts.Boxes;
import layouts.ColumnLayouts;
import layouts.ColumnMeasurePolicy;
import layouts.RowLayouts;
import layouts.RowMeasurePolicy;
import layouts.SpacedArrangement;
import layouts.VerticalArrangement;
import material.IconButtons;
import material.TabRows;
import material.Texts;
import material.Typography;
import material.TypographyLocals;
import navigation.BackHandlers;
import node.ComposeUiNode;
import node.NodeSetter;
import node.NodeSetters;
import node.State2;
import numbers.FloatRanges;
import pointer.OpenGestures;
import preconditions.Preconditions;
import resources.StringResources;
import runtime.Applier;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.RecomposeScope;
import scrolling.ScrollModifiers;
import transitions.EnterTransition;
import transitions.ExitTransition;
import transitions.Transitions;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierMaterializer;
import app.interop.Mangled;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composables for the storage dialog: an animated panel, an open handle and the tabbed content.
 */
public abstract class TabDialogs {
    public static final float CompactWidth = 80;
    public static final float RowHeight = 48;

    /**
     * Shows two layers with the same visibility z: a default enter/exit layer, and a slide layer
     * anchored at boxAnchor that holds the caller's content. Back presses dismiss while visible.
     */
    public static final void AnimatedTabPanel(boolean z, Function0 onDismiss, ComposableLambda composableLambda, Composer composer, int i) {
        androidx.compose.foundation.layout.a_2 scope = androidx.compose.foundation.layout.a_2.a;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(-931733625);
        int i2;
        // When the caller left a parameter's bits unset, compare with the slot and record 4
        // (changed) or 2 (same).
        if ((i & 6) == 0) {
            i2 = (composer.changed(scope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(composableLambda) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, the "same" bit for all four parameters. Bit 0 in the mask
        // forces recomposition, so skipping happens only when nothing changed and the composer
        // allows it.
        if ((i2 & 1171) != 1170 || !composer.getSkipping()) {
            int i3 = i2 >> 3;
            int i4 = i3 & 14;
            // Shifting by 3 moves z and onDismiss into the first two slots; 126 keeps exactly
            // those two.
            BackHandlers.handleBack(z, onDismiss, composer, i3 & 126);
            EnterTransition enter = Transitions.defaultEnter();
            ExitTransition exit = Transitions.defaultExit();
            ComposableLambda content = ComposableLambdas.composableLambda(1117947999, new ButtonLambdas(7, onDismiss), composer);
            int i5 = i4 | 0x30d80;
            androidx.compose.animation.a_2.c(z, null, enter, exit, null, content, composer, i5, 18);
            // Group keys must stay constant so the remembered offset lambda is found again on
            // recomposition.
            composer.startReplaceableGroup(1998673155);
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (objRememberedValue == empty) {
                objRememberedValue = new SemanticsLambda(11);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 enterOffset = (Function1) objRememberedValue;
            composer.endReplaceableGroup(false);
            EnterTransition slideEnter = Transitions.enterWith(enterOffset);
            composer.startReplaceableGroup(1998675107);
            Object objRememberedValue2 = composer.rememberedValue();
            // A separate remembered instance from the enter offset, kept in its own group.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new SemanticsLambda(11);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 exitOffset = (Function1) objRememberedValue2;
            composer.endReplaceableGroup(false);
            ExitTransition slideExit = Transitions.exitWith(exitOffset);
            androidx.compose.animation.a_2.c(z, scope.a(Alignments.boxAnchor), slideEnter, slideExit, null, ComposableLambdas.composableLambda(-1694197098, new FeedbackContent(onDismiss, 4, composableLambda), composer), composer, i5, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // On recomposition the panel is re-invoked with the same arguments and flags.
            recomposeScope.block = new PanelRestart(z, onDismiss, composableLambda, i);
        }
    }

    /**
     * A box anchored at boxAnchor that calls onOpen when opened.
     */
    public static final void OpenButton(Function0 onOpen, Composer composer, int i) {
        androidx.compose.foundation.layout.a_2 scope = androidx.compose.foundation.layout.a_2.a;
        Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        composer.startRestartGroup(-916044456);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(scope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onOpen) ? 32 : 16;
        }
        // 18 = 2 + 16: both parameters unchanged; bit 0 forces recomposition.
        if ((i2 & 19) != 18 || !composer.getSkipping()) {
            Modifier modifier = androidx.compose.foundation.a_2.j((Modifier) Mangled.call(SizeKt.class, "size-VpY3zN4", scope.a(Alignments.boxAnchor), 16f, 200f));
            Intrinsics.checkNotNullParameter(modifier, "<this>");
            Boxes.box(OpenGestures.openable(modifier, onOpen, new OpenCallback(onOpen, 1)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposableRestart(i, 4, onOpen);
        }
    }

    /**
     * Column with a header, a tab row shown only when z is true, and scrollable content for the
     * current tab.
     */
    public static final void TabRow(StorageTab storageTab, Function1 function1, int i, int i2, Function0 provider2, Modifier modifier, boolean z, ComposableLambda composableLambda, Composer composer, int i3) {
        int i4;
        Intrinsics.checkNotNullParameter(storageTab, "tab");
        Intrinsics.checkNotNullParameter(function1, "onTab");
        Intrinsics.checkNotNullParameter(provider2, "onClose");
        composer.startRestartGroup(-386217105);
        if ((i3 & 6) == 0) {
            i4 = (composer.changed(storageTab) ? 4 : 2) | i3;
        } else {
            i4 = i3;
        }
        if ((i3 & 48) == 0) {
            i4 |= composer.changedInstance(function1) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i4 |= composer.changed(i) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i4 |= composer.changed(i2) ? 2048 : 1024;
        }
        if ((i3 & 24576) == 0) {
            i4 |= composer.changedInstance(provider2) ? 16384 : 8192;
        }
        if ((i3 & 196608) == 0) {
            i4 |= composer.changed(modifier) ? 131072 : 65536;
        }
        if ((1572864 & i3) == 0) {
            i4 |= composer.changed(z) ? 1048576 : 524288;
        }
        if ((12582912 & i3) == 0) {
            i4 |= composer.changedInstance(composableLambda) ? 8388608 : 4194304;
        }
        // 4793490 is the sum of the "same" bits for all eight parameters: 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288 + 4194304. Bit 0 forces recomposition.
        if ((4793491 & i4) != 4793490 || !composer.getSkipping()) {
            // Outer column: header row, optional tab row, tab content.
            VerticalArrangement verticalArrangement = Arrangements.columnArrangement;
            HorizontalAlignment start = Alignments.start;
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(verticalArrangement, start, composer, 0);
            int i5 = composer.currentCompositeKeyHash;
            CompositionLocalMap localMap = composer.modifierOf();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            State2 state2 = NodeSetters.constructor;
            // Checked once and reused for all three nodes, which can only be emitted into this
            // applier type.
            boolean z2 = composer.applier instanceof Applier;
            if (!z2) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(state2);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeRuntime.set(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insert or when the stored value differs.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                KeyHashes.apply(i5, composer, i5, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeRuntime.set(composer, materialized, setModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier fillWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            // Header row with the title and the close button.
            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.headerArrangement, Alignments.centerVertically, composer, 54);
            int i6 = composer.currentCompositeKeyHash;
            CompositionLocalMap localMap2 = composer.modifierOf();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, fillWidth);
            if (!z2) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(state2);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy);
            ComposeRuntime.set(composer, localMap2, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                KeyHashes.apply(i6, composer, i6, setKeyHash);
            }
            ComposeRuntime.set(composer, materialized2, setModifier);
            Texts.text(StringResources.stringResource(2131689936, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyLocals.local)).titleStyle, composer, 0, 0, 65534);
            // Moves onClose's change bits from bits 13–15 down to the icon button's first slot.
            IconButtons.iconButton(provider2, null, false, null, null, CloseIconContent.content, composer, ((i4 >> 12) & 14) | 196608, 30);
            composer.endReplaceableGroup(true);
            // The tab row sits in its own group so toggling z adds or removes it without shifting
            // the groups after it.
            composer.startReplaceableGroup(1717151562);
            if (z) {
                TabRows.tabRow(storageTab.ordinal(), null, 0L, 0L, null, null, ComposableLambdas.composableLambda(1719465176, new TabsContent(storageTab, function1, i, i2), composer), composer, 1572864);
            }
            composer.endReplaceableGroup(false);
            // Keyed by tab, so each tab gets its own content state, including its remembered
            // scroll position.
            composer.startMovableGroup(1717173966, storageTab);
            Modifier fillWidth2 = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            if (!(1.0f > 0.0d)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the content take the height left after the header and tab
            // row, and scroll within it.
            Modifier scrolled = ScrollModifiers.scroll(fillWidth2.then(new LayoutWeightElement(FloatRanges.coerceAtMost(1.0f, Float.MAX_VALUE), true)), ScrollModifiers.rememberScrollState(composer));
            float f2 = 16;
            Modifier padded = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", scrolled, 0.0f, f2, 0.0f, 0.0f, 13, null);
            // Children of the content column are spaced 16 apart, with 16 of top padding.
            ColumnMeasurePolicy columnPolicy2 = ColumnLayouts.measurePolicy(new SpacedArrangement(f2), start, composer, 6);
            int i7 = composer.currentCompositeKeyHash;
            CompositionLocalMap localMap3 = composer.modifierOf();
            Modifier materialized3 = ModifierMaterializer.materialize(composer, padded);
            if (!z2) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(state2);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, columnPolicy2, setMeasurePolicy);
            ComposeRuntime.set(composer, localMap3, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i7))) {
                KeyHashes.apply(i7, composer, i7, setKeyHash);
            }
            ComposeRuntime.set(composer, materialized3, setModifier);
            // Passes the tab's bits as slot 0 and the content lambda's bits, moved from bits 22–24
            // down to 4–6, as slot 1.
            composableLambda.invoke(storageTab, composer, (i4 & 14) | ((i4 >> 18) & 112));
            // Closes the content column, the movable group and the outer column, in reverse order
            // of opening; the order must match.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new TabRowRestart(storageTab, function1, i, i2, provider2, modifier, z, composableLambda, i3);
        }
    }
}
