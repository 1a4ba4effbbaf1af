package app.backup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.Hashes;
import containers.ContentContainers;
import kotlin.Unit;
import font.FontFamilies;
import font.FontFamilyType;
import graphics.Colors;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.HorizontalArrangement;
import layout.SpacedBy;
import layout.Spacers;
import material.TextComposables;
import material.TextStyles;
import material.ThemeLocals;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import resources.StringResources;
import runtime.Applier;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import scroll.Scrolling;
import semantics.SemanticsModifiers;
import text.TextStyle;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import app.interop.Mangled;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable content blocks chosen by caseIndex. Each case takes a Composer and a flags Number and
 * always returns Unit. Most cases show title; cases 4 to 8, 11 and the default all render it as
 * unstyled text.
 */
public final class SettingsSection implements Function2 {
    public final int caseIndex;
    public final String title;

    public SettingsSection(String title, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
    }

    /**
     * a1 must be a Composer and a2 a Number, or the casts throw ClassCastException. The skip path
     * also returns Unit.
     */
    @Override
    public final Object invoke(Object a1, Object a2) {
        EmptyMarker empty = ComposerEmpty.EMPTY;
        String title = this.title;
        ModifierCompanion base = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // A caseIndex outside 0 to 13 falls to the default branch, which renders title as plain
        // text.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) a1;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping. Any other flag value composes the body again.
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The key ties the remembered value below to this call site. Each
                // startReplaceGroup must be matched by end(false), or later slot reads land on the
                // wrong values.
                composer.startReplaceGroup(-180899642);
                Object value = composer.rememberedValue();
                // The SemanticsBlock is built on first composition only and reused afterwards, so
                // the semantics modifier gets the same action instance on every recomposition.
                if (value == empty) {
                    value = new SemanticsBlock(14);
                    composer.updateRememberedValue(value);
                }
                Function1 action = (Function1) value;
                composer.end(false);
                Modifier modifier = SemanticsModifiers.semantics(base, false, action);
                TextComposables.text(this.title, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // This key differs from the one in case 0, so the two cases keep separate
                // remembered SemanticsBlock instances.
                composer.startReplaceGroup(-180886903);
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new SemanticsBlock(15);
                    composer.updateRememberedValue(value);
                }
                Function1 action = (Function1) value;
                composer.end(false);
                Modifier modifier = SemanticsModifiers.semantics(base, false, action);
                TextComposables.text(this.title, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // stringResource runs only when title is empty. Wrapping it in its own group keeps
                // the slot layout the same whether or not it runs.
                composer.startReplaceGroup(1704278897);
                // An empty title falls back to the menu string. Any non-empty title, even all
                // spaces, is shown as is.
                String text = title.length() == 0 ? StringResources.stringResource(R.string.menu, composer) : title;
                composer.end(false);
                // Only this case uses the monospace family. The mask 131004 differs from the
                // 131068 used by cases 0 and 1, so keep the two in step if the font argument
                // changes.
                FontFamilyType fontFamily = FontFamilies.MONOSPACE;
                composer.startReplaceGroup(1704283845);
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new SemanticsBlock(17);
                    composer.updateRememberedValue(value);
                }
                Function1 action = (Function1) value;
                composer.end(false);
                Modifier modifier = SemanticsModifiers.semantics(base, false, action);
                TextComposables.text(text, modifier, 0L, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131004);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                HorizontalArrangement arrangement = Arrangements.START;
                // The column's children are spaced 8 apart and aligned to the start.
                ColumnMeasurePolicy measure = ColumnLayout.measurePolicy(new SpacedBy(8), Alignments.START, composer, 6);
                // The key hash, local map and materialized modifier are read before the node is
                // started. They describe the position where the node is created, not its children.
                int compositionLocalId = composer.compoundKeyHash;
                CompositionLocalMap modifierChain = composer.currentCompositionLocalMap();
                Modifier modifier = ComposedModifiers.materialize(composer, base);
                UiNode.COMPANION.getClass();
                NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
                // invalidApplier is expected not to return. If it did, throw null raises a
                // NullPointerException, so execution never continues with a foreign applier.
                if (!(composer.applier instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // A node is created on first insertion and reused on recomposition. Either way the
                // setters below must run in this order.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, measure, UiNodeSetters.SET_MEASURE_POLICY);
                ComposeRuntime.set(composer, modifierChain, UiNodeSetters.SET_COMPOSITION_LOCALS);
                NodeSetter setCompositionLocalId = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                // The key hash is written only on insert or when the stored value differs from the
                // current hash, which avoids a redundant write on each recomposition.
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), compositionLocalId)) {
                    Hashes.applyLayout(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                }
                ComposeRuntime.set(composer, modifier, UiNodeSetters.SET_MODIFIER);
                TextComposables.text(StringResources.stringResource(R.string.delete, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, ((TextStyles) composer.consume(ThemeLocals.typography)).bodySmall, composer, 0, 0, 65534);
                // The nested content is case 2 with the same title. An empty title here therefore
                // shows the menu string in monospace under the delete label.
                ContentContainers.container(null, ComposableLambdas.remember(-1260274396, new SettingsSection(title, 2), composer), composer, 48);
                // end(true) closes the node opened by startReusableNode. It must pair with it or
                // the node tree goes out of balance.
                composer.end(true);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The scroll state is remembered, so the scroll position survives recomposition.
                // The column scrolls vertically over all four texts.
                Modifier modifier = Scrolling.verticalScroll(base, Scrolling.rememberScrollState(composer));
                ColumnMeasurePolicy measure = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                int compositionLocalId = composer.compoundKeyHash;
                CompositionLocalMap modifierChain = composer.currentCompositionLocalMap();
                Modifier modifier1 = ComposedModifiers.materialize(composer, modifier);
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
                ComposeRuntime.set(composer, measure, UiNodeSetters.SET_MEASURE_POLICY);
                ComposeRuntime.set(composer, modifierChain, UiNodeSetters.SET_COMPOSITION_LOCALS);
                NodeSetter setCompositionLocalId = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), compositionLocalId)) {
                    Hashes.applyLayout(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                }
                ComposeRuntime.set(composer, modifier1, UiNodeSetters.SET_MODIFIER);
                CompositionLocal local = ThemeLocals.typography;
                // The typography local is read again for each text below. Every read must stay
                // inside the node, before end(true).
                TextStyle titleStyle = ((TextStyles) composer.consume(local)).titleSmall;
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65534);
                // The same spacing value separates the title from each of the three pick strings,
                // giving three spacers for four texts.
                float spacing = 8;
                Spacers.spacer(composer, (Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", base, spacing));
                TextComposables.text(StringResources.stringResource(R.string.pick_file, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, ((TextStyles) composer.consume(local)).bodyMedium, composer, 0, 0, 65534);
                Spacers.spacer(composer, (Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", base, spacing));
                TextComposables.text(StringResources.stringResource(R.string.pick_image, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, ((TextStyles) composer.consume(local)).bodyMedium, composer, 0, 0, 65534);
                Spacers.spacer(composer, (Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", base, spacing));
                TextComposables.text(StringResources.stringResource(R.string.pick_folder, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, ((TextStyles) composer.consume(local)).bodyMedium, composer, 0, 0, 65534);
                composer.end(true);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // title becomes the single format argument of folder_deleted. Its position in the
                // string comes from the resource, not from this code.
                TextComposables.text(StringResources.formattedStringResource(R.string.folder_deleted, new Object[]{title}, composer), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The text color is always white here, whatever the theme. Only this case passes a
                // color and a modifier together; 432 and 65528 are the flag words sent alongside
                // them.
                long color = Colors.WHITE;
                Modifier modifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4", base, 20f, 12f);
                // The bodyMedium style is read from the current theme each time this composes.
                TextStyle contentStyle = ((TextStyles) composer.consume(ThemeLocals.typography)).bodyMedium;
                TextComposables.text(this.title, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contentStyle,
                        composer, 432, 0, 65528);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The box centres its single child. The false flag is passed to the measure policy
                // unchanged.
                Modifier modifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4", base, 6f, 2f);
                MeasurePolicy policy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                int compositionLocalId = composer.compoundKeyHash;
                CompositionLocalMap modifierChain = composer.currentCompositionLocalMap();
                Modifier modifier1 = ComposedModifiers.materialize(composer, modifier);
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
                ComposeRuntime.set(composer, modifier1, UiNodeSetters.SET_MODIFIER);
                // The label uses labelSmall. It is the only child, so end(true) below closes the
                // box right after it.
                TextStyle titleStyle = ((TextStyles) composer.consume(ThemeLocals.typography)).labelSmall;
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65534);
                composer.end(true);
                return unit;
            }
            default: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
        }
    }
}
