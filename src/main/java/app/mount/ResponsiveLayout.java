package app.mount;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import hashes.KeyHashes;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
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


/**
 * Lays out the top, main, optional extra and bottom slots in a scrolling column, with a fixed
 * content width only in the wide layout.
 */
public final class ResponsiveLayout implements Function3 {
    public final ScrollState scrollState;
    public final Function2 topContent;
    public final Function2 mainContent;
    public final boolean hideExtra;
    public final Function2 extraContent;
    public final Function2 bottomContent;

    public ResponsiveLayout(ScrollState scrollState, ComposableLambdaImpl topContent, ComposableLambdaImpl mainContent, boolean hideExtra,
            ComposableLambdaImpl extraContent, ComposableLambdaImpl bottomContent) {
        this.scrollState = scrollState;
        this.topContent = topContent;
        this.mainContent = mainContent;
        this.hideExtra = hideExtra;
        this.extraContent = extraContent;
        this.bottomContent = bottomContent;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        B.w_2 scope = (B.w_2) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When bits 1 and 2 of changed (mask 6) are both clear, 4 or 2 is added depending on
        // composer.changed(scope). The body is skipped only if the result masked with 0x13 equals 18 and
        // composer.getSkipping() is true.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long constraints = scope.b;
            boolean firstBounded = c1.a_2.d(constraints);
            c1.c_2 density = scope.a;
            // Compare the two constraint bounds in dp to choose the wide layout
            boolean wide = Float.compare(
                    firstBounded ? density.r0(c1.a_2.h(constraints)) : Float.POSITIVE_INFINITY,
                    c1.a_2.c(constraints) ? density.r0(c1.a_2.g(constraints)) : Float.POSITIVE_INFINITY) > 0;
            Modifier baseModifier = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            Modifier boxModifier = fillElement.then(new B.P0_2(3, 0));
            MeasurePolicy boxPolicy = B.p_2.d(Alignment.Companion.getTopStart(), false);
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

            Modifier innerModifier = j0.e_2.q(fillElement, this.scrollState);
            // The same 16 serves as outer padding and as the gap between content children.
            float spacing = 16;
            Modifier paddedModifier = ((Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", innerModifier, spacing));
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            ColumnMeasurePolicy outerColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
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

            // Only the wide branch applies MainScreen.wideContentWidth; a narrow layout keeps the
            // base modifier.
            Modifier contentModifier = SizeKt.fillMaxWidth(wide
                    ? ((Modifier) Mangled.call(SizeKt.class, "widthIn-VpY3zN4", baseModifier, Float.NaN, MainScreen.wideContentWidth))
                    : baseModifier, 1.0F);
            ColumnMeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(new B.h_2(spacing), Alignment.Companion.getStart(), composer, 6);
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
            this.topContent.invoke(composer, 6);
            this.mainContent.invoke(composer, 6);
            // Y(1850507400) is paired with p(false) below, bracketing the call that hideExtra can
            // leave out.
            composer.startReplaceGroup(1850507400);
            if (!this.hideExtra) {
                this.extraContent.invoke(composer, 6);
            }
            composer.endReplaceGroup();
            this.bottomContent.invoke(composer, 6);
            // These three p(true) calls match the three c0 node starts above, innermost first.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
