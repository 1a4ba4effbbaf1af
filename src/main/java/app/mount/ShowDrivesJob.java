/*
 * One-shot coroutine body that switches the storage screen to the drives tab when there are both
 * non-OTG drives and USB tree entries. In that case it sets $selectedMode to StorageTab.DRIVES and
 * sets $refreshTrigger to true through DriveScreenKt.setBooleanState. Otherwise it leaves both
 * states alone. invoke builds a fresh job with create and runs it right away.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.backup.StorageTab;

import java.util.List;

import kotlin.Unit;

public final class ShowDrivesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $nonOtgCount;
    public final List $usbtree;
    public final MutableState $selectedMode;
    public final MutableState $refreshTrigger;

    public ShowDrivesJob(int i, List list, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$nonOtgCount = i;
        this.$usbtree = list;
        this.$selectedMode = mutableState;
        this.$refreshTrigger = mutableState2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        ShowDrivesJob showDrivesJob = (ShowDrivesJob) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        showDrivesJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowDrivesJob(this.$nonOtgCount, this.$usbtree, this.$selectedMode, this.$refreshTrigger, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both conditions must hold. A count of 0 with a non-empty tree, or a positive count with
        // an empty tree, changes nothing.
        if (this.$nonOtgCount > 0 && !this.$usbtree.isEmpty()) {
            StorageTab mode = StorageTab.DRIVES;
            float f = DriveScreenKt.maxContentWidth;
            this.$selectedMode.setValue(mode);
            DriveScreenKt.setBooleanState(this.$refreshTrigger, true);
        }
        return Unit.INSTANCE;
    }
}
