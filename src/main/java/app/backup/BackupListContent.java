package app.backup;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.drive.DriveUtils;
import app.exfat.recovery.DeletedFile;
import app.exfat.recovery.FileRecoveryState;
import app.launcher.BackupLauncher;
import app.selection.SelectAllAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Variant 1 wraps a full-size surface around a fresh variant 0. Variant 0 draws the header, the
 * status or file list, an optional message and the restore button. Both variants share the same
 * state objects, so they see the same values.
 */
public final class BackupListContent implements r3.f_2 {
    public final int variant;
    public final AtomicBoolean $cancelFlag;
    public final ConcurrentHashMap $itemCache;
    public final Object $cacheKey;
    public final String $folderName;
    public final U.Y_2 $filterState;
    public final U.Y_2 $selectionState;
    public final U.Y_2 $messageState;
    public final BackupLauncher $repository;
    public final U.Y_2 $isBusyState;
    public final U.Y_2 $itemsState;
    public final U.Y_2 $errorState;
    public final Context $context;
    public final U.Y_2 $hasErrorState;
    public final d.h_2 $restoreHandler;
    public final r3.a_2 $restoreAction;
    public final U.Y_2 $statsState;


    /**
     * The parameter order differs from the field order. The nested construction in variant 1
     * depends on this exact order, which ends with selection, message and variant.
     */
    public BackupListContent(AtomicBoolean cancelFlag,
                             ConcurrentHashMap concurrentHashMap,
                             Object cacheKey,
                             String folderName,
                             Context context,
                             d.h_2 restoreHandler,
                             BackupLauncher repository,
                             r3.a_2 restoreAction,
                             U.Y_2 isBusyState,
                             U.Y_2 itemsState,
                             U.Y_2 errorState,
                             U.Y_2 hasErrorState,
                             U.Y_2 statsState,
                             U.Y_2 filterState,
                             U.Y_2 selectionState,
                             U.Y_2 messageState,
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
    public final Object l(Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                U.o_2 composed = (U.o_2) obj2;
                // This is the same skip test as in the info panel: the low two bits equal to 2,
                // together with composed.C(), skip the whole body.
                if ((((Number) obj3).intValue() & 3) == 2 && composed.C()) {
                    composed.S();
                } else {
                    g0.o_2 o_2Var = g0.o_2.b;
                    g0.r_2 r_2VarP = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c, 16);
                    B.z_2 alignment = B.x_2.a(B.k.c, g0.c_2.w, composed, 0);
                    int iM = composed.P;
                    U.k0_2 compositionContext = composed.m();
                    g0.r_2 r_2VarD = g0.a_2.d(composed, r_2VarP);
                    F0.j_2.c.getClass();
                    F0.h_2 aVar = F0.i_2.b;
                    // The applier type is checked once and reused for every node below. A failing
                    // check ends in a throw, so nothing is emitted.
                    boolean hasApplier = composed.a_3 instanceof U.c_2;
                    if (!hasApplier) {
                        U.b_2.s();
                        throw null;
                    }
                    // This c0 pairs with the p(true) after the restore button. The row's c0 below
                    // pairs with the p(true) after the icon button, so the row must close first.
                    composed.c0();
                    if (composed.O) {
                        composed.l(aVar);
                    } else {
                        composed.m0();
                    }
                    F0.g policySetter = F0.i_2.f;
                    U.b_2.A(composed, alignment, policySetter);
                    F0.g localsSetter = F0.i_2.e;
                    U.b_2.A(composed, compositionContext, localsSetter);
                    F0.g gVar = F0.i_2.g_2;
                    if (composed.O || !s3.k.a(composed.M(), iM)) {
                        r2.c_2.h(iM, composed, iM, gVar);
                    }
                    F0.g modifierSetter = F0.i_2.d;
                    U.b_2.A(composed, r_2VarD, modifierSetter);
                    g0.i_2 c_2Var2 = g0.c_2.u;
                    B.A0_2 a0_2 = B.y0_2.a(B.k.a, c_2Var2, composed, 48);
                    int i7 = composed.P;
                    U.k0_2 composer = composed.m();
                    g0.r_2 rowModifier = g0.a_2.d(composed, o_2Var);
                    if (!hasApplier) {
                        U.b_2.s();
                        throw null;
                    }
                    composed.c0();
                    if (composed.O) {
                        composed.l(aVar);
                    } else {
                        composed.m0();
                    }
                    U.b_2.A(composed, a0_2, policySetter);
                    U.b_2.A(composed, composer, localsSetter);
                    if (composed.O || !s3.k.a(composed.M(), i7)) {
                        r2.c_2.h(i7, composed, i7, gVar);
                    }
                    U.b_2.A(composed, rowModifier, modifierSetter);
                    String sU = u3.a_2.U(2131690020, new Object[]{this.$repository.name}, composed);
                    U.W0_2 typography = R.s2_2.a;
                    Q0.M_2 m_2 = ((R.r2_2) composed.k(typography)).g;
                    // weight is the constant 1.0, so this check and its two later copies never
                    // fire. They stay beside each LayoutWeightElement built with fill set to true.
                    double weight = 1.0F;
                    if ((weight > 0.0 ? 1 : 0) == 0) {
                        C.a_2.a("invalid weight; must be greater than zero");
                    }
                    R.k2_2.b(sU, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_2, composed, 0, 0, 65532);
                    U.Y_2 isBusy = this.$isBusyState;
                    // The restore icon stays disabled while the busy state is true.
                    boolean quotaKey = !FileThumbnails.readBoolean(isBusy);
                    c0.f_2 iconContent = BackupListSingletons.iconButtonContent;
                    R.t1_2.e(this.$restoreAction, null, quotaKey, null, null, iconContent, composed, 196608, 26);
                    composed.p(true);
                    List keyMetadata = (List) this.$itemsState.getValue();
                    U.V0_2 loadingState = this.$errorState;
                    String errorMessageDialogState = (String) loadingState.getValue();
                    U.T_2 structureCache = U.k.a;
                    U.Y_2 confirmCounterMutableState = this.$selectionState;
                    // Status branches run in a fixed priority: error text, then the error flag,
                    // then a null list, then an empty list, then the file list. A non-null error
                    // text hides even a loaded list.
                    if (errorMessageDialogState != null) {
                        composed.Y(-1285768516);
                        String str = (String) loadingState.getValue();
                        s3.k.b(str);
                        R.k2_2.b(str, null, ((R.b0_2) composed.k(R.d0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131066);
                        composed.p(false);
                    } else if ((Boolean) this.$hasErrorState.getValue()) {
                        composed.Y(-1285765771);
                        R.k2_2.b(u3.a_2.T(2131690019, composed), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131070);
                        composed.p(false);
                    } else if (keyMetadata == null) {
                        composed.Y(-1203937848);
                        R.k2_2.b(u3.a_2.T(2131690015, composed), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131070);
                        Object[] objArr3 = new Object[2];
                        U.V0_2 version = this.$statsState;
                        objArr3[0] = ((d3.f_2) version.getValue()).k_2;
                        objArr3[1] = ((d3.f_2) version.getValue()).l;
                        String sU2 = u3.a_2.U(2131690014, objArr3, composed);
                        Q0.M_2 m_22 = ((R.r2_2) composed.k(typography)).l;
                        g0.r_2 r_2VarL = androidx.compose.foundation.layout.b_2.l(o_2Var, 0.0F, 4, 0.0F, 0.0F, 13);

                        R.k2_2.b(sU2, r_2VarL, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_22, composed, 48, 0, 65532);

                        composed.Y(-1285752102);
                        AtomicBoolean isMoveToTrash = this.$cancelFlag;
                        // The action is rebuilt when composed.i($cancelFlag) is true or the slot
                        // holds U.k.a, so a replaced flag object gets a new action.
                        boolean newName = composed.i(isMoveToTrash);
                        Object getSortKey = composed.M();
                        if (newName || getSortKey == structureCache) {
                            getSortKey = new AtomicFlagAction(isMoveToTrash, 1);
                            composed.j0(getSortKey);
                        }
                        r3.a_2 movePathsToTrash = (r3.a_2) getSortKey;
                        composed.p(false);
                        R.t1_2.g(movePathsToTrash, null, false, null, null, null, null, null, null, BackupListSingletons.textButtonContent, composed, 805306368, 510);
                        composed.p(false);
                    } else if (keyMetadata.isEmpty()) {
                        composed.Y(-1203470120);
                        R.k2_2.b(u3.a_2.T(2131690006, composed), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composed.k(typography)).h, composed, 0, 0, 65534);
                        R.k2_2.b(u3.a_2.T(2131690007, composed), androidx.compose.foundation.layout.b_2.l(o_2Var, 0.0F, 4, 0.0F, 0.0F, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composed.k(typography)).l, composed, 48, 0, 65532);
                        composed.p(false);
                    } else {
                        composed.Y(-1203004376);
                        R.k2_2.b(u3.a_2.T(2131690000, composed), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composed.k(typography)).l, composed, 0, 0, 65534);
                        List list = keyMetadata;
                        U.Y_2 hideImports = this.$filterState;
                        B.T_2.b(null, new B.h_2(6), null, null, 0, 0, c0.l_2.d(-1269337310, new FileListContent(list, hideImports, 2), composed), composed, 1572912, 61);
                        // Two passes: keep entries whose path matches the current PathFilter, then
                        // drop OVERWRITTEN ones. For example, 10 entries with 6 matching, 2 of
                        // them overwritten, leave 4 selectable entries.
                        ArrayList pathListFilter = new ArrayList<>();
                        for (Object next : list) {
                            if (((PathFilter) hideImports.getValue()).matches(((DeletedFile) next).path)) {
                                pathListFilter.add(next);
                            }
                        }
                        ArrayList destIndex = new ArrayList<>();
                        for (Object next2 : pathListFilter) {
                            if (((DeletedFile) next2).state != FileRecoveryState.OVERWRITTEN) {
                                destIndex.add(next2);
                            }
                        }
                        ArrayList serverModificationTime = new ArrayList<>(e3.q_2.d0(destIndex));
                        for (DeletedFile file : (ArrayList<DeletedFile>) destIndex) {
                            serverModificationTime.add(file.path);
                        }
                        // The paths end up in a Set, so entries that share a path count once
                        // toward select-all.
                        Set snoozeRelevant = e3.o_2.C0(serverModificationTime);
                        Collection conflictItems = (Collection) snoozeRelevant;
                        boolean remoteRemainingTime;
                        // An empty selectable set would pass containsAll trivially, so the
                        // emptiness check keeps the flag false when nothing can be selected.
                        if (!conflictItems.isEmpty() && ((Set) confirmCounterMutableState.getValue()).containsAll(conflictItems)) {
                            remoteRemainingTime = true;
                        } else {
                            remoteRemainingTime = false;
                        }
                        g0.r_2 h = androidx.compose.foundation.layout.c_2.d(o_2Var, 1.0F);
                        B.A0_2 selectionRowPolicy = B.y0_2.a(B.k.a, c_2Var2, composed, 48);
                        int i8 = composed.P;
                        U.k0_2 snoozeRecovery = composed.m();
                        g0.r_2 r_2VarD2 = g0.a_2.d(composed, h);
                        F0.j_2.c.getClass();
                        F0.h_2 aVar2 = F0.i_2.b;
                        if (!hasApplier) {
                            U.b_2.s();
                            throw null;
                        }
                        composed.c0();
                        if (composed.O) {
                            composed.l(aVar2);
                        } else {
                            composed.m0();
                        }
                        U.b_2.A(composed, selectionRowPolicy, F0.i_2.f);
                        U.b_2.A(composed, snoozeRecovery, F0.i_2.e);
                        F0.g gVar2 = F0.i_2.g_2;
                        if (composed.O || !s3.k.a(composed.M(), i8)) {
                            r2.c_2.h(i8, composed, i8, gVar2);
                        }
                        U.b_2.A(composed, r_2VarD2, F0.i_2.d);
                        // The count shows the selection size over the full list size, not the
                        // filtered one. With 3 selected among 10 entries it reads 3 and 10, even
                        // if only 4 are selectable.
                        String sU3 = u3.a_2.U(2131689998, new Object[]{((Set) confirmCounterMutableState.getValue()).size(), list.size()}, composed);
                        Q0.M_2 m_23 = ((R.r2_2) composed.k(R.s2_2.a)).m;
                        if (!(weight > 0.0)) {
                            C.a_2.a("invalid weight; must be greater than zero");
                        }
                        R.k2_2.b(sU3, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_23, composed, 0, 0, 65532);
                        boolean zI = !(Boolean) isBusy.getValue();
                        composed.Y(-112908973);
                        Object semanticsObj = composed.M();
                        if (semanticsObj == structureCache) {
                            semanticsObj = new SemanticsDispatcher(9);
                            composed.j0(semanticsObj);
                        }
                        r3.d_2 semanticsBlock = (r3.d_2) semanticsObj;
                        composed.p(false);
                        g0.r_2 selectAllModifier = N0.k.a(o_2Var, false, semanticsBlock);
                        composed.Y(-112913361);
                        // Bitwise | makes both composed.h and composed.i run on every pass,
                        // whatever the first returns; a short-circuit || would skip the second
                        // call.
                        boolean selectAllChanged = composed.h(remoteRemainingTime) | composed.i(snoozeRelevant);
                        Object selectAllObj = composed.M();
                        if (selectAllChanged || selectAllObj == structureCache) {
                            // The action is rebuilt along with the all-selected flag and the
                            // selectable set, so it toggles against the current paths.
                            selectAllObj = new SelectAllAction(1, snoozeRelevant, confirmCounterMutableState, remoteRemainingTime);
                            composed.j0(selectAllObj);
                        }
                        r3.a_2 selectAll = (r3.a_2) selectAllObj;
                        composed.p(false);
                        c0.f_2 selectAllContent = c0.l_2.d(1912199326, new SelectAllButtonContent(0, remoteRemainingTime), composed);
                        // Select-all is disabled while busy.
                        R.t1_2.g(selectAll, selectAllModifier, zI, null, null, null, null, null, null, selectAllContent, composed, 805306368, 504);
                        composed.p(true);
                        R.t1_2.d(null, 0.0F, 0L, composed, 0, 7);
                        if (!(weight > 0.0)) {
                            C.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement uwElement = new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true);
                        composed.Y(-1285677362);
                        boolean zI2 = composed.i(pathListFilter);
                        ConcurrentHashMap itemCache = this.$itemCache;
                        boolean restoreCache = composed.i(itemCache);
                        Object cacheKey = this.$cacheKey;
                        boolean restoreKey = composed.i(cacheKey);
                        String backupPath = this.$folderName;
                        boolean restorePath = composed.g(backupPath);
                        Context segment10 = this.$context;
                        // The list builder is rebuilt when any of the five calls returns true, and
                        // | runs all of them every time. It receives pathListFilter, which still
                        // holds the OVERWRITTEN entries that select-all skips.
                        boolean listener = (((restoreCache | zI2) | restoreKey) | restorePath) | composed.i(segment10);
                        Object connection = composed.M();
                        if (listener || connection == structureCache) {
                            Object backupListBuilder = new BackupListBuilder(pathListFilter, isBusy, confirmCounterMutableState, itemCache, cacheKey, backupPath, segment10);
                            connection = backupListBuilder;
                            composed.j0(backupListBuilder);
                        }
                        r3.d_2 segmentDispatch = (r3.d_2) connection;
                        composed.p(false);
                        DriveUtils.lazyColumn(uwElement, null, null, false, null, null, null, false, null, segmentDispatch, composed, 0, 510);
                        composed.p(false);
                    }
                    // The message block sits between Y and p(false) after whichever status branch
                    // ran, so it shows below the status or the list.
                    String getReadOffset = (String) this.$messageState.getValue();
                    composed.Y(-1285605493);

                    if (getReadOffset != null) {
                        Q0.M_2 m_24 = ((R.r2_2) composed.k(R.s2_2.a)).l;
                        g0.r_2 r_2VarL2 = androidx.compose.foundation.layout.b_2.l(o_2Var, 0.0F, 8, 0.0F, 0.0F, 13);

                        R.k2_2.b(getReadOffset, r_2VarL2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m_24, composed, 48, 0, 65532);
                    }
                    composed.p(false);
                    boolean zC;
                    // Restore needs both conditions: not busy and at least one selected path.
                    if (!(Boolean) isBusy.getValue() && !((Collection) (Set) confirmCounterMutableState.getValue()).isEmpty()) {
                        zC = true;
                    } else {
                        zC = false;
                    }
                    g0.r_2 h2 = androidx.compose.foundation.layout.c_2.d(o_2Var, 1.0F);
                    g0.r_2 r_2VarL3 = androidx.compose.foundation.layout.b_2.l(h2, 0.0F, 8, 0.0F, 0.0F, 13);
                    composed.Y(-1285596239);
                    Object value = composed.M();
                    if (value == structureCache) {
                        value = new SemanticsDispatcher(10);
                        composed.j0(value);
                    }
                    r3.d_2 segmentAccumulator = (r3.d_2) value;
                    composed.p(false);
                    g0.r_2 r_2VarA = N0.k.a(r_2VarL3, false, segmentAccumulator);

                    composed.Y(-1285599903);
                    d.h_2 versionResultItem = this.$restoreHandler;
                    boolean changelog = composed.i(versionResultItem);
                    Object obj = composed.M();
                    // The launch action is rebuilt only when composed.i($restoreHandler) is true
                    // or the slot holds U.k.a.
                    if (changelog || obj == structureCache) {
                        obj = new LaunchAction(versionResultItem, 3);
                        composed.j0(obj);
                    }
                    r3.a_2 function02 = (r3.a_2) obj;
                    composed.p(false);
                    R.t1_2.b(function02, r_2VarA, zC, null, null, null, null, null, null,
                            c0.l_2.d(731091820, new SelectionCountContent(confirmCounterMutableState, 2), composed), composed, 805306368, 504);
                    // This closes the column opened by the first c0 call.
                    composed.p(true);
                }
                return d3.m_2.a;
            }

            default: {
                U.o_2 composed = (U.o_2) obj2;
                if ((((Number) obj3).intValue() & 3) == 2 && composed.C()) {
                    composed.S();
                } else {
                    // Fills the available space with a surface colored by field n of the value
                    // read from R.d0_2.a, and hosts a variant 0 copy of this object.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    long n = ((R.b0_2) composed.k(R.d0_2.a)).n;
                    U.Y_2 mutableState = this.$selectionState;
                    U.Y_2 mutableState2 = this.$messageState;
                    R.M1_2.a(fillElement,
                            null,
                            n,
                            0L, 0.0F, 0.0F, null,
                            c0.l_2.d(486743046, new BackupListContent(this.$cancelFlag, this.$itemCache, this.$cacheKey, this.$folderName, this.$context, this.$restoreHandler, this.$repository, this.$restoreAction, this.$isBusyState, this.$itemsState, this.$errorState, this.$hasErrorState, this.$statsState, this.$filterState, mutableState, mutableState2, 0), composed), composed, 12582918, 122);

                }
                return d3.m_2.a;
            }
        }
    }

}
