/*
 * Coroutine body that reacts to drives being refreshed. It picks the mounts whose ids are in
 * $refreshing but not yet in $recentlyMounted. It then rewrites $recentlyMounted as its overlap
 * with $refreshing plus the picked ids. When anything was picked, it opens the backups tab if a
 * picked drive's file system is an IxdetecRepository and the drives tab otherwise, then sets
 * $pendingRefresh to true.
 */
package app.mount;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.backup.StorageTab;
import app.backup3.IxdetecRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePendingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $mounts;
    public final Set $refreshing;
    public final MutableState $recentlyMounted;
    public final MutableState $selectedMode;
    public final MutableState $pendingRefresh;

    public UpdatePendingJob(List list, Set set, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$mounts = list;
        this.$refreshing = set;
        this.$recentlyMounted = mutableState;
        this.$selectedMode = mutableState2;
        this.$pendingRefresh = mutableState3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        UpdatePendingJob updatePendingJob = (UpdatePendingJob) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        updatePendingJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdatePendingJob(this.$mounts, this.$refreshing, this.$recentlyMounted, this.$selectedMode, this.$pendingRefresh, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // recentlyMounted is read here, before it is rewritten below, so drives seen on an earlier
        // pass are not picked again. Example: with mounts A, B, C, refreshing {A, B} and
        // recentlyMounted {B, D}, only A is picked.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : this.$mounts) {
            MountedDrive mountedDrive = (MountedDrive) obj2;
            if (this.$refreshing.contains(mountedDrive.driveId)) {
                float f = DriveScreenKt.maxContentWidth;
                if (!((Set) this.$recentlyMounted.getValue()).contains(mountedDrive.driveId)) {
                    arrayList.add(obj2);
                }
            }
        }
        float f2 = DriveScreenKt.maxContentWidth;
        MutableState mutableState = this.$recentlyMounted;
        Set set = (Set) mutableState.getValue();
        Set set2 = this.$refreshing;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(set2, "other");
        // Continuing the example, {B, D} keeps only B, since D is no longer refreshing, and adding
        // A gives {B, A}.
        Set mutableSet = CollectionsKt.toMutableSet(set);
        mutableSet.retainAll(set2 instanceof Collection ? (Collection) set2 : CollectionsKt.toList(set2));
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (MountedDrive mountedDrive2 : (ArrayList<MountedDrive>) arrayList) {
            arrayList2.add(mountedDrive2.driveId);
        }
        // A new set object is stored, so readers of the state see a change.
        mutableState.setValue(SetsKt.plus(mutableSet, arrayList2));
        // A run that picks nothing leaves the tab and pendingRefresh unchanged. Running again with
        // the same input is such a run, since the picked ids are now in recentlyMounted.
        if (!arrayList.isEmpty()) {
            // Backup mounts open the backups tab, anything else the drives tab
            StorageTab mode = StorageTab.DRIVES;
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // One IxdetecRepository file system among the picked mounts is enough to
                        // choose BACKUPS.
                        if (((MountedDrive) it.next()).fileSystem instanceof IxdetecRepository) {
                            mode = StorageTab.BACKUPS;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            this.$selectedMode.setValue(mode);
            DriveScreenKt.setBooleanState(this.$pendingRefresh, true);
        }
        return Unit.INSTANCE;
    }
}
