/*
 * Renders one row of a lazy list of deleted files as a Compose item lambda. From an item scope, an
 * index into entries, the composer and change flags, it builds a horizontal row: a checkbox, a
 * thumbnail, a spacer, and a weighted column holding the file name, the parent folder and a
 * size/date/status line. The row is clickable only when the entry is not overwritten and the flag
 * read from selectedState is false. The click action is remembered per entry and captures
 * selectedKeysState, whose Set also decides whether the checkbox is checked. The row node and then
 * the column node are opened, and they are closed in reverse order, so each start call needs its
 * matching end call.
 */
package app.backup;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Updater;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;
import kotlin.Result;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.ui.Alignment;
import app.util.Hashes;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.res.StringResources_androidKt;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.MutableState;

import app.exfat.recovery.DeletedFile;
import app.exfat.recovery.FileRecoveryState;
import app.backup2.CopyManifests;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy list calls this with four untyped arguments that invoke casts itself; the values
 * captured by the constructor are shared by every row built from one instance.
 */
public final class CacheEntryRow extends Lambda implements Function4 {
    /**
     * Read by index in invoke, and each element is cast to DeletedFile, so the index must be in
     * bounds and the list must hold only that type.
     */
    public final List entries;
    public final MutableState selectedState;
    /**
     * Holds a Set that is checked for the entry's path to draw the checkbox; the same state is
     * handed to each row's click handler.
     */
    public final MutableState selectedKeysState;
    /**
     * Handed unchanged to the thumbnail call, so every row reads and fills the same map.
     */
    public final ConcurrentHashMap thumbnailCache;
    public final Object owner;
    public final String rootPath;
    public final Context context;

    /**
     * super(4) declares an arity of four, matching the four arguments of invoke.
     */
    public CacheEntryRow(ArrayList entries, MutableState selectedState, MutableState selectedKeysState, ConcurrentHashMap thumbnailCache, Object owner, String rootPath, Context context) {
        super(4);
        this.entries = entries;
        this.selectedState = selectedState;
        this.selectedKeysState = selectedKeysState;
        this.thumbnailCache = thumbnailCache;
        this.owner = owner;
        this.rootPath = rootPath;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        boolean selectable;
        String formatSize;
        String formatDate;
        String details;
        LazyItemScope boxScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // If the caller has not already said whether the item scope changed, ask the composer and
        // record the answer; the index is handled the same way below. When both are known to be
        // unchanged and skipping is allowed, shouldExecute returns false and skipToGroupEnd keeps
        // the previous output.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(boxScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            DeletedFile deletedFile = (DeletedFile) this.entries.get(index);
            composer.startReplaceGroup(914900853);
            // Overwritten entries are still listed but cannot be selected: their checkbox is
            // disabled and their row is not clickable.
            if (deletedFile.state != FileRecoveryState.OVERWRITTEN) {
                selectable = true;
            } else {
                selectable = false;
            }
            final MutableState mutableState = this.selectedKeysState;
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // For example, a recoverable entry while selectedState reads true gives clickEnabled
            // false, so taps do nothing while that flag is on.
            final boolean clickEnabled = selectable && !FileThumbnails.readBoolean(this.selectedState);
            composer.startReplaceGroup(-663216418);
            // Keying the remembered handler on the entry avoids building a new one on every
            // recomposition; a different DeletedFile at this index gets a fresh handler.
            boolean entryChanged = composer.changed(deletedFile);
            Object remembered = composer.rememberedValue();
            if (entryChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new EntryClickHandler(deletedFile, mutableState);
                composer.updateRememberedValue(remembered);
            }
            final Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            Modifier rowModifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", (Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI$default", fillModifier, clickEnabled, null, null, onClick, 6, null), 0.0f, 6f, 1, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int compoundHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // Nodes can only be emitted through an Applier; otherwise invalidApplier is expected
            // to throw, and the throw null after it is not reached.
            boolean hasApplier = composer.getApplier() instanceof Applier;
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A first composition creates a new UI node, while a recomposition reuses the node
            // already at this position.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the remembered value
            // differs from the current hash, which avoids redundant updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundHash))) {
                Hashes.startAndApply(compoundHash, composer, compoundHash, setCompositeHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
            Set set = FileThumbnails.imageExtensions;
            // The checkbox has no change callback, so its checked state comes only from
            // selectedKeysState, and it is enabled only for selectable entries.
            CheckboxKt.Checkbox(((Set) mutableState.getValue()).contains(deletedFile.path), null, null, selectable, null, null, composer, 48, 52);
            Object ownerValue = this.owner;
            String statusLabel = null;
            // An owner of type Result.Failure is passed on as null. Any other non-null owner must be a
            // RecoveryTask2, or the cast throws.
            if (ownerValue instanceof Result.Failure) {
                ownerValue = null;
            }
            // The app's cache directory from the captured context is passed along with the shared
            // cache, owner and root path.
            FileThumbnails.showThumbnail(deletedFile, this.thumbnailCache, (RecoveryTask2) ownerValue, this.rootPath, this.context.getCacheDir(), composer, 0);
            SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "width-3ABfNKs", Modifier.Companion, 12f), composer, 0);
            boolean validWeight = 1.0f > 0.0f;
            if (!validWeight) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set makes the text column take all the width left after the
            // checkbox, the thumbnail and the 12-wide spacer.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, layoutWeightElement);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, columnLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                Hashes.startAndApply(columnHash, composer, columnHash, setColumnHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            String path = deletedFile.path;
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            // File name: the part after the last '/'
            Mangled.call(TextKt.class, "Text--4IGK_g", StringsKt.substringAfterLast(path, '/', path), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer, 0, 0, 65534);
            // Example: "DCIM/Camera/a.jpg" shows "a.jpg" above and "/DCIM/Camera" here; "a.jpg" or
            // "/a.jpg" gives an empty parent, so no parent line is drawn.
            String parentPath = StringsKt.substringBeforeLast(deletedFile.path, '/', "");
            if (!(parentPath.length() > 0)) {
                parentPath = null;
            }
            // The replace group around the optional parent line keeps the composition slots
            // aligned whether or not the line is shown.
            composer.startReplaceGroup(-1594425191);
            if (parentPath != null) {
                String parentText = "/".concat(parentPath);
                TextStyle parentStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                Mangled.call(TextKt.class, "Text--4IGK_g", parentText, null, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, parentStyle, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            formatSize = CopyManifests.formatSize(deletedFile.size);
            Number modifiedMillis = deletedFile.modifiedMillis;
            // The date is null when modifiedMillis is null, so filterNotNull drops it from the
            // details below.
            formatDate = modifiedMillis != null ? CopyManifests.formatDate(modifiedMillis.longValue()) : null;
            // Ordinal 0 adds no status label, and ordinals 1 and 2 each load a different string
            // resource. Any other ordinal closes an empty group and throws
            // NoWhenBranchMatchedException. Each branch opens its own replace group so the slots
            // stay consistent per case.
            int ordinal = deletedFile.state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.startReplaceGroup(-1594411563);
                        composer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    composer.startReplaceGroup(-1594401906);
                    statusLabel = StringResources_androidKt.stringResource(2131690009, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1594405815);
                    statusLabel = StringResources_androidKt.stringResource(2131690010, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(2112933916);
                composer.endReplaceGroup();
            }
            // Size, date and status joined, skipping missing parts
            details = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{formatSize, formatDate, statusLabel}), " \u00b7 ", "", "", -1, "...", null);
            TextStyle detailStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            Mangled.call(TextKt.class, "Text--4IGK_g", details, null, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 65530);
            // The first endNode closes the column and the second closes the row, matching the two
            // startReusableNode calls above.
            composer.endNode();
            composer.endNode();
            // Closes the replace group opened right after the entry was read.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
