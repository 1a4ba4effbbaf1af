/*
 * Renders three Compose content lambdas for the settings and drive screens, and caseIndex chooses
 * which one runs. Case 0 is a flow-row body: it draws one row for each MenuItem in two lists and
 * then an overflow entry for a third list if that list has items. Case 1 is a card body: a padded
 * column with a clickable header row and an animated section that shows BackupOptionsContent while
 * a boolean state is true. The default case is a dialog row that fires an ActionDispatcher when
 * clicked. Each case casts the three Object fields to different types, so the constructor
 * arguments must match the caseIndex.
 */
package app.backup;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.drive.DriveUtils;
import app.mount.BackupOptionsContent;
import app.mount.SemanticsLambda;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import hashing.KeyHashes;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;
import app.interop.Mangled;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import app.midefen.otgmaster.R;

public final class SettingsPanel implements Function3 {
    /**
     * Selects the branch in invoke. Only 0 and 1 have cases of their own; every other value,
     * negative ones included, runs the dialog-row case.
     */
    public final int caseIndex;
    /**
     * Case 0 reads this as a List of MenuItem. Case 1 reads it as the MutableState that opens and
     * closes the card, and the default case reads it as the Function2 given to ActionDispatcher.
     */
    public final Object firstArg;
    /**
     * Case 0 reads this as the second MenuItem list. Case 1 reads it as the Context for
     * BackupOptionsContent, and the default case reads it as the label string drawn in the row.
     */
    public final Object secondArg;
    /**
     * Case 0 reads this as the list given to moreItems. Case 1 reads it as the MutableState for
     * BackupOptionsContent. The default case reads it as a string that is passed to
     * ActionDispatcher but never drawn.
     */
    public final Object thirdArg;

    public SettingsPanel(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Receives the receiver scope, the Composer and the change flags, and returns Unit after
     * emitting the UI for the chosen case.
     */
    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (this.caseIndex) {
            case 0: {
                FlowRowScope scope = (FlowRowScope) a1;
                Composer composer = (Composer) a2;
                int flags = ((Number) a3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$FlowRow");
                // Example: flags 16 gives 16 & 0x11 = 16, so the body is skipped if the composer
                // allows it and the earlier output stays. Flags 0 or 17 give 0 or 17, so the body
                // runs.
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each list is drawn inside its own replace group under its own key. A change
                    // in the length of the first list then does not shift the slots that the
                    // second list uses.
                    composer.startReplaceGroup(-1673134306);
                    Iterator iterator = ((List) this.firstArg).iterator();
                    while (iterator.hasNext()) {
                        DriveUtils.driveEntryRow((MenuItem) iterator.next(), composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1673132674);
                    Iterator iterator1 = ((List) secondArg).iterator();
                    while (iterator1.hasNext()) {
                        DriveUtils.driveEntryRow((MenuItem) iterator1.next(), composer, 0);
                    }
                    composer.endReplaceGroup();
                    List items = (List) this.thirdArg;
                    // An empty third list emits nothing, so no overflow entry is shown.
                    if (!items.isEmpty()) {
                        DriveUtils.moreItems(items, null, composer, 0, 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope card = (ColumnScope) a1;
                Composer composer = (Composer) a2;
                int flags = ((Number) a3).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion base = Modifier.Companion;
                    // Pads the card's column by 16 on every side.
                    Modifier modifier = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", base, 16f);
                    MeasurePolicy measure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int compositionLocalId = composer.getCompoundKeyHash();
                    CompositionLocalMap modifierChain = composer.getCurrentCompositionLocalMap();
                    Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // This is computed once and checked before each of the two nodes this case
                    // opens.
                    boolean isApplier = composer.getApplier() instanceof Applier;
                    if (!isApplier) {
                        // invalidApplier throws, so the throw null after it is never reached.
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // On first composition the composer is inserting and creates a new layout
                    // node. On recomposition it moves onto the node that already exists.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasure = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The measure policy, composition locals and modifier go through Updater.
                    // Updater pushes a value to the node only when inserting or when the value
                    // differs from the one it stored.
                    Mangled.call(Updater.class, "set-impl", composer, measure, setMeasure);
                    Function2 setModifierChain = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Mangled.call(Updater.class, "set-impl", composer, modifierChain, setModifierChain);
                    Function2 setCompositionLocalId = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written through KeyHashes.apply only when inserting
                    // or when the remembered slot no longer equals the hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionLocalId)) {
                        KeyHashes.apply(compositionLocalId, composer, compositionLocalId, setCompositionLocalId);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Mangled.call(Updater.class, "set-impl", composer, modifier1, setModifier);
                    // fillMaxWidth(1.0f) makes the header row span the card, so the whole width
                    // can be clicked.
                    Modifier fill = SizeKt.fillMaxWidth(base, 1.0f);
                    // The SemanticsLambda is remembered once and reused, so the semantics modifier
                    // keeps a stable action.
                    composer.startReplaceGroup(1696170902);
                    Object value = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (value == empty) {
                        value = new SemanticsLambda(20);
                        composer.updateRememberedValue(value);
                    }
                    Function1 action = (Function1) value;
                    composer.endReplaceGroup();
                    Modifier clickable = SemanticsModifierKt.semantics(fill, false, action);
                    composer.startReplaceGroup(1696173700);
                    Object value1 = composer.rememberedValue();
                    MutableState state = (MutableState) this.firstArg;
                    if (value1 == empty) {
                        // The click handler wraps the card's MutableState. It is built on first
                        // composition only, so the same handler instance is kept across
                        // recompositions.
                        value1 = new StateSetter(state, 28);
                        composer.updateRememberedValue(value1);
                    }
                    Function0 provider = (Function0) value1;
                    composer.endReplaceGroup();
                    // clickable is enabled, with no click label and no role. A click calls the
                    // remembered StateSetter.
                    Modifier clickable1 = (Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI", clickable, true, null, null, provider);
                    // SpaceBetween puts the title at the start of the row and the icon at the end,
                    // and both are centred vertically.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                    int compositionLocalId1 = composer.getCompoundKeyHash();
                    CompositionLocalMap modifierChain1 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, clickable1);
                    if (!isApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Opens the header row as a child of the column node opened above.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer, policy, setMeasure);
                    Mangled.call(Updater.class, "set-impl", composer, modifierChain1, setModifierChain);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionLocalId1)) {
                        KeyHashes.apply(compositionLocalId1, composer, compositionLocalId1, setCompositionLocalId);
                    }
                    Mangled.call(Updater.class, "set-impl", composer, modifier2, setModifier);
                    // The title text comes from R.string.settings in titleMedium. In the mask
                    // 65534, bits 0 and 16 are clear, so only the text and the style are passed
                    // and every other Text parameter keeps its default.
                    String text = StringResources_androidKt.stringResource(R.string.settings, composer, 0);
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    State enabled = state;
                    Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                    // A true state shows ExpandLess and a false state shows ExpandMore. The arrow
                    // therefore tells whether the section below is open. Mask 12 leaves the
                    // modifier and the tint at their defaults.
                    Mangled.call(IconKt.class, "Icon-ww6aTOc", ((Boolean) enabled.getValue()).booleanValue() ? ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE) : ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131689662, composer, 0), null, 0L, composer, 0, 12);
                    // This closes the header row. The endNode() below closes the outer column, so
                    // the order of the two must stay as it is.
                    composer.endNode();
                    // Runs in the card's ColumnScope and shows its body while the state is true.
                    // The body lambda is remembered under a fixed key and builds
                    // BackupOptionsContent from secondArg and thirdArg.
                    AnimatedVisibilityKt.AnimatedVisibility(card, (Boolean) enabled.getValue(), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-700603935, true, new BackupOptionsContent((Context) secondArg, (MutableState) thirdArg, 1), composer, 0), composer, 1572870, 30);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope card = (ColumnScope) a1;
                Composer composer = (Composer) a2;
                int flags = ((Number) a3).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$SettingsDialogRow");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
                    Modifier.Companion base = Modifier.Companion;
                    Modifier fill = SizeKt.fillMaxWidth(base, 1.0f);
                    composer.startReplaceGroup(1955359818);
                    Function2 lambda = (Function2) this.firstArg;
                    // changed is called for each of the three captured values. The results are
                    // joined with the non-short-circuit |, so every value's slot is checked on
                    // every pass.
                    boolean changedLambda = composer.changed(lambda);
                    String text = (String) secondArg;
                    boolean changedText = changedLambda | composer.changed(text);
                    String text1 = (String) thirdArg;
                    boolean changedText1 = changedText | composer.changed(text1);
                    Object value = composer.rememberedValue();
                    // A new ActionDispatcher is built when any of the three values changed, or
                    // when nothing has been stored yet. For example, a new label alone makes
                    // changedText true and replaces the dispatcher.
                    if (changedText1 || value == Composer.Companion.getEmpty()) {
                        value = new ActionDispatcher(lambda, text, text1, 10);
                        composer.updateRememberedValue(value);
                    }
                    Function0 provider = (Function0) value;
                    composer.endReplaceGroup();
                    // The click area fills the width and then gets 4 of vertical padding. Mask 1
                    // leaves the horizontal padding at its default.
                    Modifier clickable = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", (Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI", fill, true, null, null, provider), 0.0f, 4f, 1, null);
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 54);
                    int compositionLocalId = composer.getCompoundKeyHash();
                    CompositionLocalMap modifierChain = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, clickable);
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
                    Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    // Despite its name, titleStyle holds bodyMedium.
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    Mangled.call(TextKt.class, "Text--4IGK_g", (String) secondArg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                    // Draws an auto-mirrored right arrow, which flips in right-to-left layouts, at
                    // size 18 with R.string.back as its content description. Mask 8 leaves only
                    // the tint at its default.
                    Mangled.call(IconKt.class, "Icon-ww6aTOc", KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), (Modifier) Mangled.call(SizeKt.class, "size-3ABfNKs", base, 18f), 0L, composer, 384, 8);
                    // Closes the row node opened by startReusableNode above.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
