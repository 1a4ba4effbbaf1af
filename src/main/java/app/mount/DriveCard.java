/*
 * Composable body of a card. It emits a column padded by 16 dp. The column's first child is a
 * full-width clickable row with a titleMedium heading and an expand or collapse icon, and its
 * second is the list content shown through AnimatedVisibility. visibleState drives both the icon
 * choice and the visibility, and the row's click handler is a StateSetter remembered over that
 * same state. The other fourteen values are not read here; they are handed unchanged to
 * DriveListContent. Nodes are emitted by hand: each is opened, given its measure policy, locals,
 * key hash and modifier, and later closed with endNode in nested order.
 */
package app.mount;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.IconKt;
import hashing.KeyHashes;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;


import app.backup.StateSetter;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DriveCard implements Function3 {
    public final int selectedIndex;
    public final Set selectedKeys;
    public final List items;
    public final boolean enabled;
    public final Integer maxItems;
    public final Function10 onFilter;
    public final boolean readOnly;
    public final Map options;
    public final Function2 onConfirm;
    public final Function1 onChange;
    public final Function2 onCancel;
    public final Function2 onRetry;
    public final Function3 content;
    public final Function4 footer;
    /**
     * Read twice per composition, once for the icon and once for AnimatedVisibility. As Compose
     * state, a change to it recomposes this body.
     */
    public final MutableState visibleState;

    public DriveCard(MutableState visibleState, int selectedIndex, Set selectedKeys, List items, boolean enabled, Integer maxItems, Function10 onFilter, boolean readOnly, Map options, Function2 onConfirm, Function1 onChange, Function2 onCancel, Function2 onRetry, Function3 content, Function4 footer) {
        this.visibleState = visibleState;
        this.selectedIndex = selectedIndex;
        this.selectedKeys = selectedKeys;
        this.items = items;
        this.enabled = enabled;
        this.maxItems = maxItems;
        this.onFilter = onFilter;
        this.readOnly = readOnly;
        this.options = options;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.content = content;
        this.footer = footer;
    }


    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Modifier modifier;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        ColumnScope columnScope = (ColumnScope) scope;
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // When the masked change bits equal 16 and the composer reports that it may skip, the
        // earlier output is kept and nothing below runs.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            // The padding applies only to the column node. The row inside builds its own modifier
            // from the plain Modifier.Companion, not from this padded one.
            Modifier padded = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", modifier, (float) 16);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The key hash, locals and materialized modifier are captured before
            // startReusableNode, so they describe the column node about to be opened.
            int returnAddress = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap returnAddress2 = composer.getCurrentCompositionLocalMap();
            Modifier returnAddress3 = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            // The same node factory is used again for the row node below.
            Function0 returnAddress4 = ComposeUiNode.Companion.getConstructor();
            // Node emission needs composer.getApplier() to be a Applier; otherwise it throws before any group
            // is opened.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting (getInserting() is true) a new node is made with the factory; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(returnAddress4);
            } else {
                composer.useNode();
            }
            // The setters fetched here are reused for the row node, so each is looked up once per
            // composition.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            // Holds the setter for resolved composition locals. It is applied with the locals map
            // captured above.
            Function2 setModifier = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, returnAddress2, setModifier);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on first insertion or when the stored value differs from the
            // compound key hash, not on every recomposition.
            boolean needsColumnKeyHash = composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), returnAddress);
            if (needsColumnKeyHash) {
                KeyHashes.apply(returnAddress, composer, returnAddress, setCompositeKeyHash);
            }
            // Holds the modifier setter. The materialized modifier is applied after the policy,
            // the locals and the key hash.
            Function2 setDensity = ComposeUiNode.Companion.getSetModifier();
            Mangled.call(Updater.class, "set-impl", composer, returnAddress3, setDensity);
            Modifier then = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The replace group scopes the remembered click handler, so its slot stays at the same
            // position across recompositions.
            composer.startReplaceGroup(1696260372);
            Object remembered = composer.rememberedValue();
            Object buttonChild = Composer.Companion.getEmpty();
            // Empty means this slot is composed for the first time. A new StateSetter over
            // visibleState is stored then and reused later, so the same handler instance reaches
            // clickable on every pass.
            if (remembered == buttonChild) {
                remembered = new StateSetter(this.visibleState, 29);
                composer.updateRememberedValue(remembered);
            }
            // Closes the group opened with startReplaceGroup(1696260372); every start needs its
            // matching endReplaceGroup().
            composer.endReplaceGroup();
            // Only the onClick argument is supplied. The other clickable parameters are left to
            // their defaults through the trailing mask.
            Modifier then2 = (Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI$default", then, false, null, null, (Function0) remembered, 7, null);
            // Children are pushed to the two ends of the row and centred vertically, so the title
            // sits at the start and the icon at the end.
            MeasurePolicy returnAddress9 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int returnAddress10 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap returnAddress11 = composer.getCurrentCompositionLocalMap();
            Modifier returnAddress12 = ComposedModifierKt.materializeModifier(composer, then2);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(returnAddress4);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, returnAddress9, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, returnAddress11, setModifier);
            boolean needsRowKeyHash = composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), returnAddress10);
            if (needsRowKeyHash) {
                KeyHashes.apply(returnAddress10, composer, returnAddress10, setCompositeKeyHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, returnAddress12, setDensity);
            // The title uses titleMedium from the theme typography read through LocalTypography.
            // All other Text parameters keep their defaults.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689935, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0, 0, 65534);
            float maxWidth = DriveScreenKt.maxContentWidth;
            // When visibleState is true, ExpandLess is shown; when it is false, ExpandMore is
            // shown. A string resource serves as the icon's content description.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", ((Boolean) ((State) this.visibleState).getValue()).booleanValue() ? ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE) : ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131689662, composer, 0), null, 0L, composer, 0, 12);
            // Closes the row node. The column stays open, so the AnimatedVisibility below becomes
            // its second child.
            composer.endNode();
            boolean visible = ((Boolean) ((State) this.visibleState).getValue()).booleanValue();
            // Wraps a DriveListContent built from the current forwarded values in a remembered
            // composable lambda. AnimatedVisibility shows this lambda as its content.
            ComposableLambda listContent = ComposableLambdaKt.rememberComposableLambda(1383751510, true, new DriveListContent(this.selectedIndex, this.selectedKeys, this.items, this.enabled, this.maxItems, this.onFilter, this.readOnly, this.options, this.onConfirm, this.onChange, this.onCancel, this.onRetry, this.content, this.footer), composer, 0);
            // Called on the column scope with the current visibility flag. The arguments passed as
            // null fall back to AnimatedVisibility's defaults.
            AnimatedVisibilityKt.AnimatedVisibility(columnScope, visible, null, null, null, null, (Function3) listContent, composer, 1572870, 30);
            // Closes the column node opened at the top, which keeps node starts and ends balanced.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
