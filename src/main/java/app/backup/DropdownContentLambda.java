/*
 * Composable bodies for the backup form, chosen by kind. Kind 0 is a lazy grid item: a column
 * holding a button that is enabled only when the selected list is non-empty, plus a hint shown
 * while that list is empty. Kind 1 lists every CipherOption, and any other kind lists every
 * KdfOption, as dropdown menu items. All branches share the two MutableState fields, which are
 * passed to their click actions.
 */
package app.backup;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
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
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.util.Hashes;
import androidx.compose.ui.layout.MeasurePolicy;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import java.util.List;

public final class DropdownContentLambda implements Function3 {
    public final int kind;
    public final MutableState selectedState;
    public final MutableState folderState;

    /**
     * kind is the last argument but is stored first. The two states are shared by every branch.
     */
    public DropdownContentLambda(MutableState selectedState, MutableState folderState, int kind) {
        this.kind = kind;
        this.selectedState = selectedState;
        this.folderState = folderState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MutableState folderState = this.folderState;
        Object empty = Composer.Companion.getEmpty();
        MutableState selectedState = this.selectedState;
        switch (this.kind) {
            case 0: {
                LazyGridItemScope itemScope = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // The skip test is the same as in the other bodies: flags with bit 0 clear and bit
                // 4 set, on a skipping composer, skip the whole item.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifierBase = Modifier.Companion;
                    // Top padding of 8 dp. Mask 13 leaves start, end and bottom at their defaults,
                    // and the children are spaced 4 dp apart and aligned to the start.
                    Modifier paddedModifier = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", modifierBase, 0.0F, 8f, 0.0F, 0.0F, 13, null);
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 4f), Alignment.Companion.getStart(), composer, 6);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The row node below can only be emitted into a composer whose applier is a
                    // Applier; any other applier ends here with a throw.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The node is created from the factory only while inserting and reused
                    // otherwise. It must be paired with the endNode at the end of this branch.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from it.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        Hashes.startAndApply(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Mangled.call(Updater.class, "set-impl", composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // Read once here and used as the Button's enabled flag: an empty list disables
                    // the button.
                    boolean hasSelection = !((List) selectedState.getValue()).isEmpty();
                    composer.startReplaceGroup(-610420419);
                    // Remembered with no keys, so SemanticsSetter 27 is created on first
                    // composition and the same instance is reused afterwards.
                    Object semantics = composer.rememberedValue();
                    if (semantics == empty) {
                        semantics = new SemanticsSetter(27);
                        composer.updateRememberedValue(semantics);
                    }
                    Function1 semanticsBlock = (Function1) semantics;
                    composer.endReplaceGroup();
                    Modifier semanticsModifier = SemanticsModifierKt.semantics(modifierBase, false, semanticsBlock);
                    composer.startReplaceGroup(-610424369);
                    // Also remembered without keys. The action captures the two state objects from
                    // the first composition and keeps them even if later compositions pass other
                    // instances.
                    Object onClick = composer.rememberedValue();
                    if (onClick == empty) {
                        onClick = new ToggleSelectionAction(selectedState, folderState, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 clickAction = (Function0) onClick;
                    composer.endReplaceGroup();
                    // The label comes from ButtonContents.buttonLabel. 805306374 and 504 are the
                    // Compose changed and default masks for Button.
                    ButtonKt.Button(clickAction, semanticsModifier, hasSelection, null, null, null, null, null, null, (Function3) ButtonContents.buttonLabel, composer, 805306374, 504);
                    composer.startReplaceGroup(-610415451);
                    // The hint shows under the same condition that disables the button, so an
                    // empty list shows a disabled button together with the hint.
                    if (((List) selectedState.getValue()).isEmpty()) {
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689623, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return unit;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$ExposedDropdownMenu");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // One item per CipherOption entry, in enum order.
                    for (CipherOption option : (Iterable<CipherOption>) CipherOption.entries) {
                        ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(-1803483939, true, new ComposeContent(5, option), composer, 0);
                        composer.startReplaceGroup(-1585267196);
                        // The handler is rebuilt when the state object or the option changes.
                        // Otherwise the remembered one is kept.
                        boolean changed = composer.changed(selectedState) | composer.changed(option);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            // ActionDispatcher kind 12 handles a cipher choice; the KDF branch
                            // uses kind 13 with the same two states.
                            onClick = new ActionDispatcher(option, selectedState, folderState, 12);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 clickAction = (Function0) onClick;
                        composer.endReplaceGroup();
                        AndroidMenu_androidKt.DropdownMenuItem((Function2) text, clickAction, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                }
                return unit;
            }
            // Every kind other than 0 and 1 renders the KDF list.
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$ExposedDropdownMenu");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (KdfOption option : (Iterable<KdfOption>) KdfOption.entries) {
                        // Labels come from ComposeContent with kind 6, where the cipher list uses
                        // kind 5.
                        ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(-2116384233, true, new ComposeContent(6, option), composer, 0);
                        composer.startReplaceGroup(-1585211264);
                        boolean changed = composer.changed(selectedState) | composer.changed(option);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new ActionDispatcher(option, selectedState, folderState, 13);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 clickAction = (Function0) onClick;
                        composer.endReplaceGroup();
                        AndroidMenu_androidKt.DropdownMenuItem((Function2) text, clickAction, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                }
                return unit;
            }
        }
    }
}
