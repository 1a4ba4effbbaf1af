/*
 * Renders the list of recoverable deleted files for a mounted drive, with the layout picked by
 * variant. Any variant other than 0 wraps a variant 0 copy of this object, built from the same
 * fields, in a full-size Surface. Variant 0 lays out a padded column: a header row with the drive
 * name and an icon button, then one status block chosen from the error, hasError, null-items,
 * empty and populated cases. After the status block come an optional message and a bottom button.
 * The MutableState fields are shared with the caller, read on each pass and handed to cached
 * actions and list builders.
 */
package app.backup;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import hashing.KeyHashes;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.DividerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.exfat.recovery.DeletedFile;
import app.exfat.recovery.FileRecoveryState;
import app.mount.MountedDrive;
import app.provider.tasks.DeleteOrUpdateTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One class serves two composable bodies, chosen by variant; the outer body passes every other
 * field unchanged into the inner one.
 */
public final class BackupListContent implements Function2 {
    /**
     * 0 draws the content; any other value draws the surface that hosts it.
     */
    public final int variant;
    public final AtomicBoolean $cancelFlag;
    /**
     * The cache map, key object, folder name and context are used here only to build the list
     * content, and each is watched so that a new one rebuilds that builder.
     */
    public final ConcurrentHashMap $itemCache;
    public final Object $cacheKey;
    public final String $folderName;
    public final MutableState $filterState;
    public final MutableState $selectionState;
    public final MutableState $messageState;
    public final MountedDrive $repository;
    public final MutableState $isBusyState;
    public final MutableState $itemsState;
    public final MutableState $errorState;
    public final Context $context;
    public final MutableState $hasErrorState;
    /**
     * $restoreHandler is wrapped in a LaunchAction for the bottom button, while $restoreAction
     * runs directly from the header's icon button.
     */
    public final ManagedActivityResultLauncher $restoreHandler;
    public final Function0 $restoreAction;
    public final MutableState $statsState;


    public BackupListContent(AtomicBoolean cancelFlag,
                             ConcurrentHashMap concurrentHashMap,
                             Object cacheKey,
                             String folderName,
                             Context context,
                             ManagedActivityResultLauncher restoreHandler,
                             MountedDrive repository,
                             Function0 restoreAction,
                             MutableState isBusyState,
                             MutableState itemsState,
                             MutableState errorState,
                             MutableState hasErrorState,
                             MutableState statsState,
                             MutableState filterState,
                             MutableState selectionState,
                             MutableState messageState,
                             int variant) {
        this.variant = variant;
        this.$cancelFlag = cancelFlag;
        this.$itemCache = concurrentHashMap;
        this.$cacheKey = cacheKey;
        this.$folderName = folderName;
        this.$context = context;
        this.$restoreHandler = restoreHandler;
        this.$repository = repository;
        this.$restoreAction = restoreAction;
        this.$isBusyState = isBusyState;
        this.$itemsState = itemsState;
        this.$errorState = errorState;
        this.$hasErrorState = hasErrorState;
        this.$statsState = statsState;
        this.$filterState = filterState;
        this.$selectionState = selectionState;
        this.$messageState = messageState;
    }

    @Override
    public final Object invoke(Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                Composer composed = (Composer) obj2;
                // This is the same skip test as in the info panel: the low two bits equal to 2,
                // together with composed.getSkipping(), skip the whole body.
                if ((((Number) obj3).intValue() & 3) == 2 && composed.getSkipping()) {
                    composed.skipToGroupEnd();
                } else {
                    Modifier o_2Var = Modifier.Companion;
                    // The column fills all available space with 16 dp of padding on every side and
                    // stacks its children from the top, aligned to the start.
                    Modifier r_2VarP = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16.0F);
                    MeasurePolicy alignment = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composed, 0);
                    // Each layout node follows one sequence: capture the compound key hash, the
                    // local map and the materialized modifier, check the applier, start the node,
                    // then set measure policy, locals, key hash and modifier in that order.
                    int iM = composed.getCompoundKeyHash();
                    CompositionLocalMap compositionContext = composed.getCurrentCompositionLocalMap();
                    Modifier r_2VarD = ComposedModifierKt.materializeModifier(composed, r_2VarP);
                    ComposeUiNode.Companion.getClass();
                    Function0 aVar = ComposeUiNode.Companion.getConstructor();
                    // hasApplier is computed once and reused for the header row and the selection
                    // row, since all three nodes are emitted through this one composer.
                    boolean hasApplier = composed.getApplier() instanceof Applier;
                    if (!hasApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // This startReusableNode pairs with the endNode() after the restore button. The row's startReusableNode below
                    // pairs with the endNode() after the icon button, so the row must close first.
                    composed.startReusableNode();
                    // createNode runs only while the composer is inserting new content; on
                    // recomposition the existing node is taken with useNode.
                    if (composed.getInserting()) {
                        composed.createNode(aVar);
                    } else {
                        composed.useNode();
                    }
                    Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Mangled.call(Updater.class, "set-impl", composed, alignment, policySetter);
                    Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Mangled.call(Updater.class, "set-impl", composed, compositionContext, localsSetter);
                    Function2 gVar = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when the remembered value
                    // differs from iM, so an unchanged node is not updated again.
                    if (composed.getInserting() || !Intrinsics.areEqual(composed.rememberedValue(), iM)) {
                        KeyHashes.apply(iM, composed, iM, gVar);
                    }
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    Mangled.call(Updater.class, "set-impl", composed, r_2VarD, modifierSetter);
                    Alignment.Vertical c_2Var2 = Alignment.Companion.getCenterVertically();
                    // The header row starts its children at the start edge and centers them
                    // vertically; the same vertical alignment is reused for the selection row.
                    MeasurePolicy a0_2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), c_2Var2, composed, 48);
                    int i7 = composed.getCompoundKeyHash();
                    CompositionLocalMap composer = composed.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composed, o_2Var);
                    if (!hasApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composed.startReusableNode();
                    if (composed.getInserting()) {
                        composed.createNode(aVar);
                    } else {
                        composed.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composed, a0_2, policySetter);
                    Mangled.call(Updater.class, "set-impl", composed, composer, localsSetter);
                    if (composed.getInserting() || !Intrinsics.areEqual(composed.rememberedValue(), i7)) {
                        KeyHashes.apply(i7, composed, i7, gVar);
                    }
                    Mangled.call(Updater.class, "set-impl", composed, rowModifier, modifierSetter);
                    // The title formats $repository.displayName into a string resource and uses
                    // the titleLarge style.
                    String sU = StringResources_androidKt.stringResource(2131690020, new Object[]{this.$repository.displayName}, composed, 0);
                    ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle m_2 = ((Typography) composed.consume(typography)).getTitleLarge();
                    // A weight of 1.0 passes the greater-than-zero check, and coerceAtMost with
                    // Float.MAX_VALUE leaves it at 1.0, so the title takes all the row width the
                    // icon button does not.
                    double weight = 1.0F;
                    if ((weight > 0.0 ? 1 : 0) == 0) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Mangled.call(TextKt.class, "Text--4IGK_g", sU, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_2, composed, 0, 0, 65532);
                    MutableState isBusy = this.$isBusyState;
                    // The icon button runs $restoreAction and is enabled only while
                    // FileThumbnails.readBoolean on $isBusyState returns false; its content comes
                    // from BackupListSingletons.iconButtonContent.
                    boolean quotaKey = !FileThumbnails.readBoolean(isBusy);
                    ComposableLambdaImpl iconContent = BackupListSingletons.iconButtonContent;
                    IconButtonKt.IconButton(this.$restoreAction, null, quotaKey, null, null, (Function2) iconContent, composed, 196608, 26);
                    // This endNode closes the header row, so the status block below is placed in
                    // the column.
                    composed.endNode();
                    // Exactly one status branch runs, tested in this order: an error message, then
                    // $hasErrorState, then a null list, then an empty list, then the populated
                    // list. For example, a non-null error message hides the list even when items
                    // are loaded.
                    List keyMetadata = (List) this.$itemsState.getValue();
                    State loadingState = this.$errorState;
                    String errorMessageDialogState = (String) loadingState.getValue();
                    // structureCache holds the empty marker that every rememberedValue result
                    // below is compared with.
                    Object structureCache = Composer.Companion.getEmpty();
                    MutableState confirmCounterMutableState = this.$selectionState;
                    // Each branch has its own replace-group key, so switching branches replaces
                    // the previous branch's content instead of reusing its slots.
                    if (errorMessageDialogState != null) {
                        composed.startReplaceGroup(-1285768516);
                        String str = (String) loadingState.getValue();
                        // checkNotNull guards the second read of $errorState, which the outer test
                        // already found non-null; the text is drawn in the theme's error color.
                        Intrinsics.checkNotNull(str);
                        Mangled.call(TextKt.class, "Text--4IGK_g", str, null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composed.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131066);
                        composed.endReplaceGroup();
                    } else if ((Boolean) this.$hasErrorState.getValue()) {
                        composed.startReplaceGroup(-1285765771);
                        // The hasError branch shows one fixed string and offers no button.
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690019, composed, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131070);
                        composed.endReplaceGroup();
                    } else if (keyMetadata == null) {
                        // A null item list draws a plain text, a stats line and a text button; the
                        // stats line formats the first and second values of the Pair held in
                        // $statsState.
                        composed.startReplaceGroup(-1203937848);
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690015, composed, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131070);
                        Object[] objArr3 = new Object[2];
                        State version = this.$statsState;
                        objArr3[0] = ((Pair) version.getValue()).getFirst();
                        objArr3[1] = ((Pair) version.getValue()).getSecond();
                        String sU2 = StringResources_androidKt.stringResource(2131690014, objArr3, composed, 0);
                        TextStyle m_22 = ((Typography) composed.consume(typography)).getBodySmall();
                        // The stats line gets only 4 dp of top padding and the bodySmall style.
                        Modifier r_2VarL = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", o_2Var, 0.0F, 4.0F, 0.0F, 0.0F, 13, null);

                        Mangled.call(TextKt.class, "Text--4IGK_g", sU2, r_2VarL, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_22, composed, 48, 0, 65532);

                        composed.startReplaceGroup(-1285752102);
                        AtomicBoolean isMoveToTrash = this.$cancelFlag;
                        // The action is rebuilt when composed.changedInstance($cancelFlag) is true or the slot
                        // holds Composer.Companion.getEmpty(), so a replaced flag object gets a new action.
                        boolean newName = composed.changedInstance(isMoveToTrash);
                        Object getSortKey = composed.rememberedValue();
                        if (newName || getSortKey == structureCache) {
                            // AtomicFlagAction is built around the same AtomicBoolean as
                            // $cancelFlag; the text button's content comes from
                            // BackupListSingletons.textButtonContent.
                            getSortKey = new AtomicFlagAction(isMoveToTrash, 1);
                            composed.updateRememberedValue(getSortKey);
                        }
                        Function0 movePathsToTrash = (Function0) getSortKey;
                        composed.endReplaceGroup();
                        ButtonKt.TextButton(movePathsToTrash, null, false, null, null, null, null, null, null, (Function3) BackupListSingletons.textButtonContent, composed, 805306368, 510);
                        composed.endReplaceGroup();
                    } else if (keyMetadata.isEmpty()) {
                        // An empty list shows a titleMedium heading and a bodySmall note with 4 dp
                        // of top padding, and no selection controls.
                        composed.startReplaceGroup(-1203470120);
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690006, composed, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composed.consume(typography)).getTitleMedium(), composed, 0, 0, 65534);
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690007, composed, 0), (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", o_2Var, 0.0F, 4.0F, 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composed.consume(typography)).getBodySmall(), composed, 48, 0, 65532);
                        composed.endReplaceGroup();
                    } else {
                        composed.startReplaceGroup(-1203004376);
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690000, composed, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composed.consume(typography)).getBodySmall(), composed, 0, 0, 65534);
                        List list = keyMetadata;
                        MutableState hideImports = this.$filterState;
                        // The FlowRow, with items spaced 6 dp apart, gets a FileListContent built
                        // from the full unfiltered list and $filterState.
                        FlowLayoutKt.FlowRow(null, (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 6.0F), null, null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-1269337310, true, new FileListContent(list, hideImports, 2), composed, 0), composed, 1572912, 61);
                        // The visible list keeps the files whose path matches the current
                        // PathFilter in $filterState; it still contains OVERWRITTEN files, which
                        // only the next step drops.
                        ArrayList pathListFilter = new ArrayList<>();
                        for (Object next : list) {
                            if (((PathFilter) hideImports.getValue()).matches(((DeletedFile) next).path)) {
                                pathListFilter.add(next);
                            }
                        }
                        // Selectable paths are the matching files that are not OVERWRITTEN,
                        // collected into a set so a duplicate path counts once. For example, 5
                        // files with 3 matching, one of them OVERWRITTEN, give a set of 2 paths.
                        ArrayList destIndex = new ArrayList<>();
                        for (Object next2 : pathListFilter) {
                            if (((DeletedFile) next2).state != FileRecoveryState.OVERWRITTEN) {
                                destIndex.add(next2);
                            }
                        }
                        ArrayList serverModificationTime = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destIndex, 10));
                        for (DeletedFile file : (ArrayList<DeletedFile>) destIndex) {
                            serverModificationTime.add(file.path);
                        }
                        Set snoozeRelevant = CollectionsKt.toSet(serverModificationTime);
                        Collection conflictItems = (Collection) snoozeRelevant;
                        boolean remoteRemainingTime;
                        // The all-selected flag needs a non-empty set, so with no selectable paths
                        // it stays false even though any selection contains an empty set. With the
                        // 2 paths above and a selection holding both, it is true.
                        if (!conflictItems.isEmpty() && ((Set) confirmCounterMutableState.getValue()).containsAll(conflictItems)) {
                            remoteRemainingTime = true;
                        } else {
                            remoteRemainingTime = false;
                        }
                        Modifier h = SizeKt.fillMaxWidth(o_2Var, 1.0F);
                        MeasurePolicy selectionRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), c_2Var2, composed, 48);
                        int i8 = composed.getCompoundKeyHash();
                        CompositionLocalMap snoozeRecovery = composed.getCurrentCompositionLocalMap();
                        Modifier r_2VarD2 = ComposedModifierKt.materializeModifier(composed, h);
                        ComposeUiNode.Companion.getClass();
                        Function0 aVar2 = ComposeUiNode.Companion.getConstructor();
                        if (!hasApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composed.startReusableNode();
                        if (composed.getInserting()) {
                            composed.createNode(aVar2);
                        } else {
                            composed.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composed, selectionRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composed, snoozeRecovery, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 gVar2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composed.getInserting() || !Intrinsics.areEqual(composed.rememberedValue(), i8)) {
                            KeyHashes.apply(i8, composed, i8, gVar2);
                        }
                        Mangled.call(Updater.class, "set-impl", composed, r_2VarD2, ComposeUiNode.Companion.getSetModifier());
                        // The counter shows the selection size over list.size, which counts the
                        // whole unfiltered list; with 2 of the 5 files selected it formats 2 and
                        // 5, even though only 3 match the filter.
                        String sU3 = StringResources_androidKt.stringResource(2131689998, new Object[]{((Set) confirmCounterMutableState.getValue()).size(), list.size()}, composed, 0);
                        TextStyle m_23 = ((Typography) composed.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                        if (!(weight > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        Mangled.call(TextKt.class, "Text--4IGK_g", sU3, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_23, composed, 0, 0, 65532);
                        // The select-all button is enabled only while $isBusyState holds false,
                        // read here directly from the state.
                        boolean zI = !(Boolean) isBusy.getValue();
                        composed.startReplaceGroup(-112908973);
                        Object semanticsObj = composed.rememberedValue();
                        // The select-all button carries the semantics block from
                        // SemanticsDispatcher(9), built only when its slot is empty.
                        if (semanticsObj == structureCache) {
                            semanticsObj = new SemanticsDispatcher(9);
                            composed.updateRememberedValue(semanticsObj);
                        }
                        Function1 semanticsBlock = (Function1) semanticsObj;
                        composed.endReplaceGroup();
                        Modifier selectAllModifier = SemanticsModifierKt.semantics(o_2Var, false, semanticsBlock);
                        composed.startReplaceGroup(-112913361);
                        // The action is rebuilt when the all-selected flag or the path set
                        // instance changes; DeleteOrUpdateTask gets the path set, the selection
                        // state and the inverse of the flag, so with everything selected it
                        // receives false.
                        boolean selectAllChanged = composed.changed(remoteRemainingTime) | composed.changedInstance(snoozeRelevant);
                        Object selectAllObj = composed.rememberedValue();
                        if (selectAllChanged || selectAllObj == structureCache) {
                            selectAllObj = new DeleteOrUpdateTask(1, snoozeRelevant, confirmCounterMutableState, !remoteRemainingTime);
                            composed.updateRememberedValue(selectAllObj);
                        }
                        Function0 selectAll = (Function0) selectAllObj;
                        composed.endReplaceGroup();
                        // SelectAllButtonContent receives the same all-selected flag as the
                        // action, so the label and the action follow one value.
                        ComposableLambda selectAllContent = ComposableLambdaKt.rememberComposableLambda(1912199326, true, new SelectAllButtonContent(0, remoteRemainingTime), composed, 0);
                        ButtonKt.TextButton(selectAll, selectAllModifier, zI, null, null, null, null, null, null, (Function3) selectAllContent, composed, 805306368, 504);
                        // endNode closes the selection row before the divider and the list are
                        // placed in the column.
                        composed.endNode();
                        Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, 0L, composed, 0, 7);
                        if (!(weight > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // A weight of 1.0 lets the LazyColumn take whatever column height the
                        // header, status lines, message and bottom button leave.
                        LayoutWeightElement uwElement = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                        composed.startReplaceGroup(-1285677362);
                        boolean zI2 = composed.changedInstance(pathListFilter);
                        ConcurrentHashMap itemCache = this.$itemCache;
                        boolean restoreCache = composed.changedInstance(itemCache);
                        Object cacheKey = this.$cacheKey;
                        boolean restoreKey = composed.changedInstance(cacheKey);
                        String backupPath = this.$folderName;
                        boolean restorePath = composed.changed(backupPath);
                        Context segment10 = this.$context;
                        // The builder is rebuilt when any of its five watched inputs changes; the
                        // folder name is compared with changed and the others with
                        // changedInstance. $isBusyState and the selection state are not watched,
                        // because the builder gets the state objects and not their values.
                        boolean listener = (((restoreCache | zI2) | restoreKey) | restorePath) | composed.changedInstance(segment10);
                        Object connection = composed.rememberedValue();
                        if (listener || connection == structureCache) {
                            // BackupListBuilder gets pathListFilter, so OVERWRITTEN entries that
                            // match the filter are still listed even though they are left out of
                            // the select-all set.
                            Object backupListBuilder = new BackupListBuilder(pathListFilter, isBusy, confirmCounterMutableState, itemCache, cacheKey, backupPath, segment10);
                            connection = backupListBuilder;
                            composed.updateRememberedValue(backupListBuilder);
                        }
                        Function1 segmentDispatch = (Function1) connection;
                        composed.endReplaceGroup();
                        LazyDslKt.LazyColumn(uwElement, null, null, false, null, null, null, false, null, segmentDispatch, composed, 0, 510);
                        // This endReplaceGroup closes the populated-list branch group.
                        composed.endReplaceGroup();
                    }
                    // The message block sits between startReplaceGroup and endReplaceGroup() after whichever status branch
                    // ran, so it shows below the status or the list.
                    String getReadOffset = (String) this.$messageState.getValue();
                    composed.startReplaceGroup(-1285605493);

                    // A null message draws nothing, but the group is started and ended either way,
                    // so the slot layout stays the same.
                    if (getReadOffset != null) {
                        TextStyle m_24 = ((Typography) composed.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        Modifier r_2VarL2 = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", o_2Var, 0.0F, 8.0F, 0.0F, 0.0F, 13, null);

                        Mangled.call(TextKt.class, "Text--4IGK_g", getReadOffset, r_2VarL2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_24, composed, 48, 0, 65532);
                    }
                    composed.endReplaceGroup();
                    boolean zC;
                    // The bottom button needs both an idle $isBusyState and a non-empty selection;
                    // for example, 2 selected paths while busy leave it disabled.
                    if (!(Boolean) isBusy.getValue() && !((Collection) (Set) confirmCounterMutableState.getValue()).isEmpty()) {
                        zC = true;
                    } else {
                        zC = false;
                    }
                    Modifier h2 = SizeKt.fillMaxWidth(o_2Var, 1.0F);
                    // The bottom button fills the width with 8 dp of top padding and carries the
                    // semantics block from SemanticsDispatcher(10).
                    Modifier r_2VarL3 = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", h2, 0.0F, 8.0F, 0.0F, 0.0F, 13, null);
                    composed.startReplaceGroup(-1285596239);
                    Object value = composed.rememberedValue();
                    if (value == structureCache) {
                        value = new SemanticsDispatcher(10);
                        composed.updateRememberedValue(value);
                    }
                    Function1 segmentAccumulator = (Function1) value;
                    composed.endReplaceGroup();
                    Modifier r_2VarA = SemanticsModifierKt.semantics(r_2VarL3, false, segmentAccumulator);

                    composed.startReplaceGroup(-1285599903);
                    ManagedActivityResultLauncher versionResultItem = this.$restoreHandler;
                    boolean changelog = composed.changedInstance(versionResultItem);
                    Object obj = composed.rememberedValue();
                    // The launch action is rebuilt only when composed.changedInstance($restoreHandler) is true
                    // or the slot holds Composer.Companion.getEmpty().
                    if (changelog || obj == structureCache) {
                        obj = new LaunchAction(versionResultItem, 3);
                        composed.updateRememberedValue(obj);
                    }
                    Function0 function02 = (Function0) obj;
                    composed.endReplaceGroup();
                    // CountLabelContent receives the selection state for the button's content, and
                    // the click runs the LaunchAction that wraps $restoreHandler.
                    ButtonKt.Button(function02, r_2VarA, zC, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(731091820, true, new CountLabelContent(confirmCounterMutableState, 2), composed, 0), composed, 805306368, 504);
                    // This closes the column opened by the first startReusableNode call.
                    composed.endNode();
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composed = (Composer) obj2;
                if ((((Number) obj3).intValue() & 3) == 2 && composed.getSkipping()) {
                    composed.skipToGroupEnd();
                } else {
                    // Fills the available space with a surface colored by field n of the value
                    // read from ColorSchemeKt.getLocalColorScheme(), and hosts a variant 0 copy of this object.
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    long n = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composed.consume(ColorSchemeKt.getLocalColorScheme()), "getBackground-0d7_KjU");
                    MutableState mutableState = this.$selectionState;
                    MutableState mutableState2 = this.$messageState;
                    Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", fillElement,
                            null,
                            n,
                            0L, 0.0F, 0.0F, null,
                            ComposableLambdaKt.rememberComposableLambda(486743046, true, new BackupListContent(this.$cancelFlag, this.$itemCache, this.$cacheKey, this.$folderName, this.$context, this.$restoreHandler, this.$repository, this.$restoreAction, this.$isBusyState, this.$itemsState, this.$errorState, this.$hasErrorState, this.$statsState, this.$filterState, mutableState, mutableState2, 0), composed, 0), composed, 12582918, 122);

                }
                return Unit.INSTANCE;
            }
        }
    }

}
