/*
 * Compose content lambda for a settings item. It draws a small caption in the on-surface-variant
 * color with 8 dp below it, then a full-width row holding a weighted label and a Switch bound to
 * checked and onToggle. variant picks the caption and label string resources, the semantics lambda
 * and the replace-group key; 0 takes one set and any other value the other, and the two branches
 * are otherwise the same. The second invoke argument is the Composer and the third the change
 * flags; the first is not read.
 */
package app.mount;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.SwitchKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import hashing.KeyHashes;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;


import androidx.compose.foundation.layout.LayoutWeightElement;

public final class SettingsRowContent implements Function3 {
    /**
     * 0 selects the first set of strings and semantics lambda; any other value selects the second.
     */
    public final int variant;
    /**
     * State shown by the Switch. onToggle gets the new value the user asks for, and the caller
     * decides whether checked changes.
     */
    public final boolean checked;
    public final Function1 onToggle;

    public SettingsRowContent(int variant, Function1 onToggle, boolean checked) {
        this.variant = variant;
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object2;
                // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and the
                // composer can skip. Flags 16 skip, but 17 or 0 redraw.
                int n = ((Number) object3).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources_androidKt.stringResource(2131689986, composer, 0);
                    // Style and color are read from the current theme's composition locals, so the
                    // caption follows theme changes.
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    long color = ((Long) Mangled.callOn(ColorScheme.class, ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), "getOnSurfaceVariant-0d7_KjU")).longValue();
                    Modifier modifier = Modifier.Companion;
                    // Caption above the row, with 8 dp padding only at its bottom to separate it
                    // from the row.
                    Mangled.call(TextKt.class, "Text--4IGK_g", string, ((Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0", modifier, 0f, 0f, 0f, 8f)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // The row spans the full width, so the weighted label can take the free space
                    // and push the Switch to the end.
                    Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    // The key hash, locals and materialized modifier are gathered before the node
                    // is emitted, because they are written into it just after.
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier combinedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Throws when the composer's applier is not a Applier, so the row node can only
                    // be emitted into that tree.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Opens the row's layout node. Everything emitted until endNode becomes a
                    // child of this row.
                    composer.startReusableNode();
                    // On first composition a node is created from factory; on recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and modifier are written to the node through Updater,
                    // which applies a value when the node is new or the value changed.
                    Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so an unchanged hash is not written again.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Mangled.call(Updater.class, "set-impl", composer, combinedModifier, ComposeUiNode.Companion.getSetModifier());
                    String string2 = StringResources_androidKt.stringResource(2131689987, composer, 0);
                    boolean positiveWeight = true;
                    if (!positiveWeight) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the label all the width the Switch leaves;
                    // coerceAtMost caps the weight at Float.MAX_VALUE.
                    Mangled.call(TextKt.class, "Text--4IGK_g", string2, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    // A replace group with a fixed key gives the remembered semantics lambda a
                    // stable slot across recompositions.
                    composer.startReplaceGroup(2098509903);
                    Object cached = composer.rememberedValue();
                    Object object4 = Composer.Companion.getEmpty();
                    // A new SemanticsLambda is built only when the fetched value is the Composer.Companion.getEmpty()
                    // marker. Otherwise the earlier instance is reused.
                    if (cached == object4) {
                        // This variant builds SemanticsLambda with 24; the other variant uses 25.
                        cached = new SemanticsLambda(24);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 semantics = (Function1) cached;
                    // The same false closes the group and is passed to semantics as mergeDescendants.
                    boolean originCheckInstead = false;
                    composer.endReplaceGroup();
                    // The semantics start from the bare Modifier, not the row's, so only the
                    // Switch carries them.
                    Modifier toggleModifier = SemanticsModifierKt.semantics(modifier, originCheckInstead, semantics);
                    // The Switch shows checked and passes each toggle to onToggle.
                    SwitchKt.Switch(this.checked, this.onToggle, toggleModifier, null, false, null, null, composer, 0, 120);
                    // Closes the row node.
                    composer.endNode();
                }
                // Unit is returned whether the body ran or was skipped.
                return Unit.INSTANCE;
            }
            // Same layout as variant 0, with the other caption and label, the SemanticsLambda
            // built with 25 and its own replace-group key.
            default: {
                Composer composer = (Composer) object2;
                int n = ((Number) object3).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Caption text for this variant.
                    String string = StringResources_androidKt.stringResource(2131689625, composer, 0);
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    long color = ((Long) Mangled.callOn(ColorScheme.class, ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), "getOnSurfaceVariant-0d7_KjU")).longValue();
                    Modifier modifier = Modifier.Companion;
                    Mangled.call(TextKt.class, "Text--4IGK_g", string, ((Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0", modifier, 0f, 0f, 0f, 8f)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier combinedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Same applier check as in variant 0, done before the row node is started.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Mangled.call(Updater.class, "set-impl", composer, combinedModifier, ComposeUiNode.Companion.getSetModifier());
                    // Label text next to the Switch for this variant.
                    String string2 = StringResources_androidKt.stringResource(2131689626, composer, 0);
                    boolean positiveWeight = true;
                    if (!positiveWeight) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Mangled.call(TextKt.class, "Text--4IGK_g", string2, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    // Its own group key keeps this branch's remembered lambda apart from variant
                    // 0's.
                    composer.startReplaceGroup(2098553933);
                    Object cached = composer.rememberedValue();
                    Object object4 = Composer.Companion.getEmpty();
                    if (cached == object4) {
                        cached = new SemanticsLambda(25);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 semantics = (Function1) cached;
                    boolean originCheckInstead = false;
                    composer.endReplaceGroup();
                    Modifier toggleModifier = SemanticsModifierKt.semantics(modifier, originCheckInstead, semantics);
                    SwitchKt.Switch(this.checked, this.onToggle, toggleModifier, null, false, null, null, composer, 0, 120);
                    // Closes the row opened by startReusableNode.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
