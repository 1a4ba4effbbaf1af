/*
 * Composes a padded row. The row's first child is the title resource text, bold and 40 wide. Its
 * second child is a column holding the message and, when detail is non-null, one more line
 * formatted from detail. Both layout nodes are emitted directly: before the children are composed,
 * each node gets a measure policy, the current composition locals, the compound key hash and a
 * materialized modifier. The row node is ended after the column node, so the column nests inside
 * the row.
 */
package app.backup;

import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Updater;

import hashing.KeyHashes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class MessageCardContent implements Function2 {
    public final int titleRes;
    public final String message;
    public final String detail;

    public MessageCardContent(int titleRes, String message, String detail) {
        this.titleRes = titleRes;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the incoming value equal 2 and getSkipping() returns true, the whole card
        // is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // a row with the title text, followed by a column with the message and the optional detail
            Modifier paddedModifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4", Modifier.Companion, 8f, 4f);
            // Start arrangement with top alignment places the title and the column side by side,
            // with their tops aligned.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            // The key hash and the composition local map are read before the node starts, so they
            // describe this call site when they are written onto the new or reused node below.
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            boolean isApplier = composer.getApplier() instanceof Applier;
            // A composer whose applier is not a Applier ends here with an exception, and no node is
            // emitted. The column below reuses this same check result.
            if (!isApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition getInserting() is true and createNode builds the layout node;
            // on recomposition useNode reuses the existing one. The setters below run in both
            // cases.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, localMap, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the stored value differs from
            // it. For example, if the slot holds 42 and i is 42 on recomposition, the write is
            // skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                KeyHashes.apply(i, composer, i, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Mangled.call(Updater.class, "set-impl", composer, rowModifier, setModifier);
            // The title text is resolved from titleRes through stringResource and drawn bold at
            // width 40 in the bodySmall style read from LocalTypography.
            String s = StringResources_androidKt.stringResource(this.titleRes, composer, 0);
            Modifier widthModifier = (Modifier) Mangled.call(SizeKt.class, "width-3ABfNKs", Modifier.Companion, 40f);
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            Mangled.call(TextKt.class, "Text--4IGK_g", s, widthModifier, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 65500);
            // Top arrangement with start alignment stacks the message and the detail line
            // vertically.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int i2 = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            // The column gets a bare Modifier.Companion, so it adds no padding or size of its own
            // beyond the row's.
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            if (!isApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setPolicy);
            Mangled.call(Updater.class, "set-impl", composer, columnLocalMap, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i2)) {
                KeyHashes.apply(i2, composer, i2, setKeyHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            TextStyle messageStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            String messageText = this.message;
            Composer messageComposer = composer;
            Composer composer2 = messageComposer;
            // The message line uses bodySmall with no modifier and no weight, unlike the bold,
            // fixed-width title.
            Mangled.call(TextKt.class, "Text--4IGK_g", messageText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, messageComposer, 0, 0, 65534);
            // The detail text has its own replace group, so switching detail between null and
            // non-null changes only that group's content.
            composer2.startReplaceGroup(1660595040);
            String detailText = detail;
            // A null detail emits nothing and leaves the column with just the message. A non-null
            // detail is passed as the single format argument of the string resource.
            if (detailText != null) {
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689549, new Object[]{detailText}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodySmall(), composer, 0, 0, 65534);
            }
            // The ends pair with the openings in reverse order: false closes the detail group
            // opened by startReplaceGroup above, then true closes the column and true closes the row.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
