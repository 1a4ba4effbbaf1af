/*
 * Supplies small composable text bodies, chosen by caseIndex, that each take a Composer and change
 * flags and draw mostly from the title string. Several cases draw just the title with default
 * settings. Others add a remembered semantics action, a monospace fallback to R.string.menu, a
 * formatted R.string.folder_deleted message, white padded text, or a small centred label in a box.
 * Case 3 builds a labelled column and nests a case 2 instance inside a SelectionContainer. Case 9
 * builds a scrollable column of the title and three pick hints.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import hashing.KeyHashes;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import app.interop.Mangled;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import app.midefen.otgmaster.R;

public final class SettingsSection implements Function2 {
    /**
     * Selects the branch in invoke. Values 4 to 8, 11 and any value not listed all draw the title
     * alone in the same way.
     */
    public final int caseIndex;
    /**
     * Most cases draw this text. Case 2 swaps an empty title for R.string.menu, and case 10
     * formats it into R.string.folder_deleted.
     */
    public final String title;

    public SettingsSection(String title, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // empty marks a remembered slot that has not been set yet. base and unit are shared by all
        // cases.
        Object empty = Composer.Companion.getEmpty();
        String title = this.title;
        Modifier.Companion base = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) a1;
                // The body is skipped when flags & 3 equals 2 and the composer allows skipping.
                // Example: flags 2 skips, while flags 0, 1 or 3 always run the body.
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The key ties the remembered value below to this call site. Each
                // startReplaceGroup must be matched by endReplaceGroup(), or later slot reads land on the
                // wrong values.
                composer.startReplaceGroup(-180899642);
                Object value = composer.rememberedValue();
                // The SemanticsSetter is built on first composition only and reused afterwards, so
                // the semantics modifier gets the same action instance on every recomposition.
                if (value == empty) {
                    value = new SemanticsSetter(14);
                    composer.updateRememberedValue(value);
                }
                Function1 action = (Function1) value;
                composer.endReplaceGroup();
                // The semantics modifier does not merge descendants (false) and applies the
                // remembered SemanticsSetter.
                Modifier modifier = SemanticsModifierKt.semantics(base, false, action);
                // Mask 131068 has bits 0 and 1 clear. Only the text and the semantics modifier are
                // passed, and every other Text parameter keeps its default.
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // This key differs from the one in case 0, so the two cases keep separate
                // remembered SemanticsSetter instances.
                composer.startReplaceGroup(-180886903);
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new SemanticsSetter(15);
                    composer.updateRememberedValue(value);
                }
                Function1 action = (Function1) value;
                composer.endReplaceGroup();
                // Same modifier and Text call as case 0, but the action comes from the
                // SemanticsSetter remembered for this case.
                Modifier modifier = SemanticsModifierKt.semantics(base, false, action);
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // stringResource runs only when the title is empty. Wrapping it in its own replace
                // group keeps the slot layout the same whether or not the call happens.
                composer.startReplaceGroup(1704278897);
                String text = title.length() == 0 ? StringResources_androidKt.stringResource(R.string.menu, composer, 0) : title;
                composer.endReplaceGroup();
                FontFamily fontFamily = FontFamily.Companion.getMonospace();
                composer.startReplaceGroup(1704283845);
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new SemanticsSetter(17);
                    composer.updateRememberedValue(value);
                }
                Function1 action = (Function1) value;
                composer.endReplaceGroup();
                Modifier modifier = SemanticsModifierKt.semantics(base, false, action);
                // Mask 131004 also clears bit 6, so the monospace fontFamily is passed along with
                // the text and the modifier.
                Mangled.call(TextKt.class, "Text--4IGK_g", text, modifier, 0L, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131004);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                // Children are spaced 8 apart and aligned to the start edge.
                MeasurePolicy measure = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 8f), Alignment.Companion.getStart(), composer, 6);
                int compositionLocalId = composer.getCompoundKeyHash();
                CompositionLocalMap modifierChain = composer.getCurrentCompositionLocalMap();
                // The column has no modifier beyond the base.
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, base);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, measure, ComposeUiNode.Companion.getSetMeasurePolicy());
                Mangled.call(Updater.class, "set-impl", composer, modifierChain, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositionLocalId = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionLocalId)) {
                    KeyHashes.apply(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                }
                Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                // First child is the R.string.delete label in bodySmall.
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.delete, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65534);
                // Second child is a case 2 SettingsSection for the same title. It is remembered
                // under a fixed key and placed inside a SelectionContainer, so its text can be
                // selected.
                SelectionContainerKt.SelectionContainer(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1260274396, true, new SettingsSection(title, 2), composer, 0), composer, 48, 1);
                // endNode() closes the node opened by startReusableNode. It must pair with it or
                // the node tree goes out of balance.
                composer.endNode();
                return unit;
            }
            case 4: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Mask 131070 clears only bit 0, so the title is the one argument passed. Cases 5
                // to 8, 11 and the default case draw their text in the same way.
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The column scrolls vertically from a scroll state that starts at position 0.
                // Scrolling is enabled and is not reversed.
                Modifier modifier = ScrollKt.verticalScroll(base, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                MeasurePolicy measure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int compositionLocalId = composer.getCompoundKeyHash();
                CompositionLocalMap modifierChain = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, measure, ComposeUiNode.Companion.getSetMeasurePolicy());
                Mangled.call(Updater.class, "set-impl", composer, modifierChain, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositionLocalId = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionLocalId)) {
                    KeyHashes.apply(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                }
                Mangled.call(Updater.class, "set-impl", composer, modifier1, ComposeUiNode.Companion.getSetModifier());
                CompositionLocal local = TypographyKt.getLocalTypography();
                // The typography local is read again for each text below. Every read must stay
                // inside the node, before endNode().
                TextStyle titleStyle = ((Typography) composer.consume(local)).getTitleSmall();
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                // Each pair of texts is separated by one spacer of height 8, which gives three
                // spacers between the four texts.
                float spacing = 8;
                SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", base, spacing), composer, 0);
                // The three pick hints use bodyMedium, while the title above them uses titleSmall.
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.pick_file, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(local)).getBodyMedium(), composer, 0, 0, 65534);
                SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", base, spacing), composer, 0);
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.pick_image, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(local)).getBodyMedium(), composer, 0, 0, 65534);
                SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", base, spacing), composer, 0);
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.pick_folder, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(local)).getBodyMedium(), composer, 0, 0, 65534);
                // Closes the scrollable column opened by startReusableNode above.
                composer.endNode();
                return unit;
            }
            case 10: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The title is the first format argument of R.string.folder_deleted. The formatted
                // result is drawn with default settings.
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.folder_deleted, new Object[]{title}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Reads Color.White as a packed long through its companion getter.
                long color = (long) Mangled.callOn(Color.Companion.class, Color.Companion, "getWhite-0d7_KjU");
                // Adds 20 of horizontal padding and 12 of vertical padding around the text.
                Modifier modifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4", base, 20f, 12f);
                TextStyle contentStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                // Mask 65528 has bits 0, 1, 2 and 16 clear, so the text, modifier, colour and
                // style are passed.
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contentStyle, composer, 432, 0, 65528);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The box pads its content by 6 horizontally and 2 vertically.
                Modifier modifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4", base, 6f, 2f);
                // Centres the child. Because propagateMinConstraints is false, the child is not
                // stretched to the box's minimum size.
                MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int compositionLocalId = composer.getCompoundKeyHash();
                CompositionLocalMap modifierChain = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Mangled.call(Updater.class, "set-impl", composer, modifierChain, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositionLocalId = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionLocalId)) {
                    KeyHashes.apply(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                }
                Mangled.call(Updater.class, "set-impl", composer, modifier1, ComposeUiNode.Companion.getSetModifier());
                // The label uses labelSmall. It is the only child, so endNode() below closes the
                // box right after it.
                TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                composer.endNode();
                return unit;
            }
            default: {
                Composer composer = (Composer) a1;
                if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Any caseIndex above 13, or any negative value, lands here and draws the title
                // with default settings.
                Mangled.call(TextKt.class, "Text--4IGK_g", this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
        }
    }
}
