/*
 * Emits its column by hand through the composer: it reads the compound key, locals and modifier,
 * starts or reuses one node, writes those values into it, then adds one nested row node per
 * bullet. Every startReplaceGroup has a matching endReplaceGroup and every startReusableNode a
 * matching endNode, closed in reverse order of opening, so the composer's group stack stays
 * balanced however many sections or bullets there are.
 */
package app.backup;

import hashing.KeyHashes;

import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import java.util.Iterator;
import java.util.List;
import app.mount.ThemeMode;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.BadgeKt;
import androidx.compose.foundation.ScrollKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/**
 * Compose content lambda with two layouts chosen by kind. Kind 0 hands the list to two
 * BadgeCountContent bodies. Any other kind draws each HelpSection in items as a scrolling column of
 * title, summary and bullet rows.
 */
public final class ResultListContent implements Function2 {
    /**
     * Fixed per instance: 0 selects the badge layout and any other value the help column, which
     * also decides what items must hold.
     */
    public final int kind;
    /**
     * For kind 0 this list goes unchanged to both BadgeCountContent bodies; for other kinds it is
     * read on each composition and each element is cast to HelpSection.
     */
    public final List items;

    public ResultListContent(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // composer.getSkipping() is true. Any other flag value redraws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = this.items;
                    // Both lambdas are remembered under their own keys and share the list;
                    // following BadgedBox's parameter order, BadgeCountContent kind 1 is the badge
                    // and kind 2 is the content it sits on.
                    BadgeKt.BadgedBox((Function3) ComposableLambdaKt.rememberComposableLambda(-1868524437, true, new BadgeCountContent(1, list), composer, 0), null, (Function3) ComposableLambdaKt.rememberComposableLambda(1610395629, true, new BadgeCountContent(2, list), composer, 0), composer, 390, 2);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The scroll state starts at offset 0 and is remembered, so the scroll position
                // survives recomposition; the column stacks from the top and aligns children to
                // the start.
                Modifier scrollModifier = ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int compositeKey = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Checked once and reused for every bullet row; when the applier is not an
                // Applier, invalidApplier throws.
                boolean hasApplier = composer.getApplier() instanceof Applier;
                if (!hasApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On first composition at this position a new node is built from the factory; on
                // later passes the existing node is reused and only updated.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged key causes no extra update.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    KeyHashes.apply(compositeKey, composer, compositeKey, setCompositeKey);
                }
                Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(-1754510040);
                List sections = this.items;
                int size = sections.size();
                // An empty list still emits the empty scrolling column with its group opened and
                // closed.
                for (int section = 0; section < size; section++) {
                    // Every element of items must be a HelpSection, or this cast throws.
                    HelpSection themeMode = (HelpSection) sections.get(section);
                    // titleRes and summaryRes are nullable resource ids; only the non-null ones
                    // are drawn.
                    Number title = themeMode.titleRes;
                    composer.startReplaceGroup(-1754508613);
                    if (title != null) {
                        // Only the title's top padding varies: 0 for the first section and 16 for
                        // each later one, so sections 0, 1, 2 get 0, 16, 16. A null titleRes draws
                        // nothing and adds no padding.
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(title.intValue(), composer, 0), (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", Modifier.Companion, 0.0f, (float) (section > 0 ? 16 : 0), 0.0f, 0.0f, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer, 0, 0, 65532);
                    }
                    // Each composer.startReplaceGroup call is closed by composer.endReplaceGroup() outside the null check,
                    // so the pairing holds whether or not the text is drawn.
                    composer.endReplaceGroup();
                    Number summary = themeMode.summaryRes;
                    composer.startReplaceGroup(-1754498208);
                    if (summary != null) {
                        // The summary uses bodyMedium with no padding, right under the title or at
                        // the section's top if there is no title.
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(summary.intValue(), composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1754494124);
                    // Bullets are visited in the iteration order of bulletRes, with a running
                    // index used only for padding.
                    Iterator it = themeMode.bulletRes.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        int itemRes = ((Number) it.next()).intValue();
                        int nextIndex = index + 1;
                        // index becomes negative only after wrapping past Integer.MAX_VALUE;
                        // throwIndexOverflow then throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Top padding is 8 for every bullet except the first bullet of a section
                        // with neither title nor summary, which gets 0. Example: a titled section
                        // with two bullets gives 8, 8; a bare section gives 0, 8.
                        Modifier rowPadding = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", Modifier.Companion, 0.0f, (float) ((index == 0 && themeMode.titleRes == null && summary == null) ? 0 : 8), 0.0f, 0.0f, 13, null);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int rowKey = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
                        ComposeUiNode.Companion.getClass();
                        Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Reuses the applier check made for the column rather than testing again
                        // per bullet.
                        if (!hasApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 rowSetCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            KeyHashes.apply(rowKey, composer, rowKey, rowSetCompositeKey);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        // Each row is a top-aligned line of a bullet glyph, an 8-wide spacer and
                        // the resource text, all in bodyMedium.
                        Mangled.call(TextKt.class, "Text--4IGK_g", "•", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer, 6, 0, 65534);
                        SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "width-3ABfNKs", Modifier.Companion, 8f), composer, 0);
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(itemRes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer, 0, 0, 65534);
                        // Paired with the composer.startReusableNode() call for this row; it runs once per
                        // bullet.
                        composer.endNode();
                        index = nextIndex;
                    }
                    // Closes the bullet group for this section, so each section leaves the
                    // composer at the same depth it entered.
                    composer.endReplaceGroup();
                }
                // First this closes the group keyed -1754510040, then endNode() closes the column
                // started before the section loop, in that order.
                composer.endReplaceGroup();
                composer.endNode();
                return Unit.INSTANCE;
        }
    }
}
