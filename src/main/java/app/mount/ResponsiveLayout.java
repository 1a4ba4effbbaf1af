/*
 * Content of a BoxWithConstraints that builds three nested layout nodes. The outer node is a
 * full-size Box padded for the keyboard. Inside it is a vertically scrolling Column with 16 dp
 * padding that centers its child. Innermost is a Column that stacks four slots with 16 dp gaps.
 * When the constraints are wider than tall, the inner column is capped at
 * DriveUtils.WIDE_LAYOUT_WIDTH and centered. Nodes are started by hand, so the three
 * startReusableNode and endNode calls and the per-node setter order must stay paired.
 */
package app.mount;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import hashing.KeyHashes;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import androidx.compose.runtime.Updater;


public final class ResponsiveLayout implements Function3 {
    /**
     * Drives verticalScroll on the outer column; the caller holds the same object and can read or
     * change the scroll position.
     */
    public final ScrollState scrollState;
    /**
     * The four slots run in the order top, main, extra, bottom inside the inner column, each with
     * changed value 6.
     */
    public final Function2 topContent;
    public final Function2 mainContent;
    /**
     * When true, extraContent is not invoked; the replace group around that call confines the
     * difference to that group.
     */
    public final boolean hideExtra;
    public final Function2 extraContent;
    public final Function2 bottomContent;

    public ResponsiveLayout(ScrollState scrollState, ComposableLambda topContent, ComposableLambda mainContent, boolean hideExtra,
            ComposableLambda extraContent, ComposableLambda bottomContent) {
        this.scrollState = scrollState;
        this.topContent = topContent;
        this.mainContent = mainContent;
        this.hideExtra = hideExtra;
        this.extraContent = extraContent;
        this.bottomContent = bottomContent;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When bits 1 and 2 of changed (mask 6) are both clear, 4 or 2 is added depending on
        // composer.changed(scope). The body is skipped only if the result masked with 0x13 equals 18 and
        // composer.getSkipping() is true.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Compare the two constraint bounds in dp (maxWidth and maxHeight, infinite when
            // unbounded) to choose the wide layout
            boolean wide = Float.compare(
                    (Float) Mangled.callOn(BoxWithConstraintsScope.class, scope, "getMaxWidth-D9Ej5fM"),
                    (Float) Mangled.callOn(BoxWithConstraintsScope.class, scope, "getMaxHeight-D9Ej5fM")) > 0;
            // baseModifier is the empty Modifier. wide is true only when maxWidth strictly exceeds
            // maxHeight: 800 by 400 dp is wide, and 400 by 400 is not.
            Modifier baseModifier = Modifier.Companion;
            // fillElement also starts the scroll column's chain below, so that column fills the
            // whole box too.
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            // imePadding insets the box by the keyboard, so the scrolling area ends above an open
            // keyboard.
            Modifier boxModifier = WindowInsetsPadding_androidKt.imePadding(fillElement);
            // Top-start alignment without propagating minimum constraints; the box's only child is
            // the outer column.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxNodeModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Read once and reused for all three nodes below. When it is false, ComposablesKt.invalidApplier() runs
            // before any node is started.
            boolean hasApplier = composer.getApplier() instanceof Applier;
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Each node follows the same order: startReusableNode, then createNode(nodeFactory) when
            // inserting, otherwise useNode, then policy, locals, hash and modifier. The hash is written only for a
            // new node or when the stored value differs.
            composer.startReusableNode();
            // Inserting means this position is composed for the first time, so a node is built
            // from nodeFactory; otherwise useNode reuses the existing one.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, boxPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, boxLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                KeyHashes.update(boxHash, composer, boxHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Mangled.call(Updater.class, "set-impl", composer, boxNodeModifier, setModifier);

            // Padding follows verticalScroll in the chain, so the 16 dp inset scrolls with the
            // content instead of staying fixed at the edges.
            Modifier innerModifier = ScrollKt.verticalScroll(fillElement, this.scrollState, true, null, false);
            // spacing serves both the outer padding and the inner gaps, so changing it changes
            // both.
            float spacing = 16;
            Modifier paddedModifier = ((Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", innerModifier, spacing));
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // Centering the children horizontally is what places a width-capped inner column in
            // the middle of a wide screen.
            MeasurePolicy outerColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
            int outerColumnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap outerColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerColumnNodeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, outerColumnPolicy, setPolicy);
            Mangled.call(Updater.class, "set-impl", composer, outerColumnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerColumnHash)) {
                KeyHashes.update(outerColumnHash, composer, outerColumnHash, setHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, outerColumnNodeModifier, setModifier);

            // Only the wide branch applies DriveUtils.WIDE_LAYOUT_WIDTH; a narrow layout keeps the
            // base modifier.
            Modifier contentModifier = SizeKt.fillMaxWidth(wide
                    ? ((Modifier) Mangled.call(SizeKt.class, "widthIn-VpY3zN4", baseModifier, Float.NaN, DriveUtils.WIDE_LAYOUT_WIDTH))
                    : baseModifier, 1.0F);
            // The inner column spaces its children 16 dp apart and aligns them to the start edge.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing), Alignment.Companion.getStart(), composer, 6);
            int contentHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, contentPolicy, setPolicy);
            Mangled.call(Updater.class, "set-impl", composer, contentLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                KeyHashes.update(contentHash, composer, contentHash, setHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, contentNodeModifier, setModifier);
            // Slots are emitted in this order, so they appear top to bottom as top, main, optional
            // extra, bottom.
            this.topContent.invoke(composer, 6);
            this.mainContent.invoke(composer, 6);
            // startReplaceGroup(1850507400) is paired with endReplaceGroup() below, bracketing the call that hideExtra can
            // leave out.
            composer.startReplaceGroup(1850507400);
            if (!this.hideExtra) {
                this.extraContent.invoke(composer, 6);
            }
            composer.endReplaceGroup();
            // bottomContent follows the group, so it runs whether or not extraContent was shown.
            this.bottomContent.invoke(composer, 6);
            // These three endNode() calls match the three startReusableNode() calls above, innermost first.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
