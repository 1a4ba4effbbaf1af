package app.backup;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import hashing.KeyHashes;
import kotlin.jvm.internal.Intrinsics;
import app.mount.SemanticsLambda;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.Modifier;
import app.interop.Mangled;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.SystemGestureExclusionKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.ScrollKt;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composables for the storage dialog: an animated panel, an open handle and the tabbed content.
 */
public abstract class TabDialogs {
    public static final float CompactWidth = 80;
    public static final float RowHeight = 48;

    /**
     * Shows two layers with the same visibility z: a default enter/exit layer, and a slide layer
     * anchored at CenterEnd that holds the caller's content. Back presses dismiss while visible.
     */
    public static final void AnimatedTabPanel(boolean z, Function0 onDismiss, ComposableLambda composableLambda, Composer composer, int i) {
        BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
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
            BackHandlerKt.BackHandler(z, onDismiss, composer, i3 & 126, 0);
            EnterTransition enter = (EnterTransition) Mangled.call(EnterExitTransitionKt.class, "fadeIn$default", null, 0f, 3, null);
            ExitTransition exit = (ExitTransition) Mangled.call(EnterExitTransitionKt.class, "fadeOut$default", null, 0f, 3, null);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1117947999, true, new ButtonLambdas(7, onDismiss), composer, 0);
            int i5 = i4 | 0x30d80;
            AnimatedVisibilityKt.AnimatedVisibility(z, null, enter, exit, null, (Function3) content, composer, i5, 18);
            // Group keys must stay constant so the remembered offset lambda is found again on
            // recomposition.
            composer.startReplaceGroup(1998673155);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = new SemanticsLambda(11);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 enterOffset = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            EnterTransition slideEnter = (EnterTransition) Mangled.call(EnterExitTransitionKt.class, "slideInHorizontally$default", null, enterOffset, 1, null);
            composer.startReplaceGroup(1998675107);
            Object objRememberedValue2 = composer.rememberedValue();
            // A separate remembered instance from the enter offset, kept in its own group.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new SemanticsLambda(11);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 exitOffset = (Function1) objRememberedValue2;
            composer.endReplaceGroup();
            ExitTransition slideExit = (ExitTransition) Mangled.call(EnterExitTransitionKt.class, "slideOutHorizontally$default", null, exitOffset, 1, null);
            AnimatedVisibilityKt.AnimatedVisibility(z, scope.align(Modifier.Companion, Alignment.Companion.getCenterEnd()), slideEnter, slideExit, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1694197098, true, new DrawerPanelContent(onDismiss, composableLambda), composer, 0), composer, i5, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // On recomposition the panel is re-invoked with the same arguments and flags.
            recomposeScope.updateScope(new BackupToggleContent(z, onDismiss, (ComposableLambdaImpl) composableLambda, i));
        }
    }

    /**
     * A box anchored at CenterEnd that calls onOpen when opened.
     */
    public static final void OpenButton(Function0 onOpen, Composer composer, int i) {
        BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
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
            Modifier modifier = SystemGestureExclusionKt.systemGestureExclusion((Modifier) Mangled.call(SizeKt.class, "size-VpY3zN4", scope.align(Modifier.Companion, Alignment.Companion.getCenterEnd()), 16f, 200f));
            Intrinsics.checkNotNullParameter(modifier, "<this>");
            BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(modifier, onOpen, new DragGestureHandler(onOpen, 1)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new BackupActionLambda(i, 4, onOpen));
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
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
            int i5 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 state2 = ComposeUiNode.Companion.getConstructor();
            // Checked once and reused for all three nodes, which can only be emitted into this
            // applier type.
            boolean z2 = composer.getApplier() instanceof Applier;
            if (!z2) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(state2);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the stored value differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                KeyHashes.apply(i5, composer, i5, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Mangled.call(Updater.class, "set-impl", composer, materialized, setModifier);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            // Header row with the title and the close button.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int i6 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, fillWidth);
            if (!z2) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(state2);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, localMap2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                KeyHashes.apply(i6, composer, i6, setKeyHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized2, setModifier);
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689936, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0, 0, 65534);
            // Moves onClose's change bits from bits 13–15 down to the icon button's first slot.
            IconButtonKt.IconButton(provider2, null, false, null, null, (Function2) BackupDialogComposables.fallbackLambda, composer, ((i4 >> 12) & 14) | 196608, 30);
            composer.endNode();
            // The tab row sits in its own group so toggling z adds or removes it without shifting
            // the groups after it.
            composer.startReplaceGroup(1717151562);
            if (z) {
                Mangled.call(TabRowKt.class, "TabRow-pAZo6Ak", storageTab.ordinal(), null, 0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(1719465176, true, new BackupModeSwitchContent(storageTab, function1, i, i2), composer, 0), composer, 1572864, 62);
            }
            composer.endReplaceGroup();
            // Keyed by tab, so each tab gets its own content state, including its remembered
            // scroll position.
            composer.startMovableGroup(1717173966, storageTab);
            Modifier fillWidth2 = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            if (!(1.0f > 0.0d)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the content take the height left after the header and tab
            // row, and scroll within it.
            Modifier scrolled = ScrollKt.verticalScroll(fillWidth2.then(new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            float f2 = 16;
            Modifier padded = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", scrolled, 0.0f, f2, 0.0f, 0.0f, 13, null);
            // Children of the content column are spaced 16 apart, with 16 of top padding.
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", f2), start, composer, 6);
            int i7 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, padded);
            if (!z2) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(state2);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy2, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, localMap3, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i7))) {
                KeyHashes.apply(i7, composer, i7, setKeyHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized3, setModifier);
            // Passes the tab's bits as slot 0 and the content lambda's bits, moved from bits 22–24
            // down to 4–6, as slot 1.
            composableLambda.invoke(storageTab, composer, (i4 & 14) | ((i4 >> 18) & 112));
            // Closes the content column, the movable group and the outer column, in reverse order
            // of opening; the order must match.
            composer.endNode();
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new BackupSettingsContent2(storageTab, function1, i, i2, provider2, modifier, z, (ComposableLambdaImpl) composableLambda, i3));
        }
    }
}
