/*
 * Reports a finished read-only MTP mount on the activity. It shows a message naming the device and
 * its mounted entries, and tells the content resolver that the document provider's root list
 * changed. It then hides the new drives by adding their ids to hiddenDriveIds and calls
 * updateMountedState. Because hiding comes before updateMountedState, that refresh already sees
 * the new ids.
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

import android.provider.DocumentsContract;

import app.device.DeviceHandle;
import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class MtpMountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public final DeviceHandle $handle;
    public final List $entries;

    public MtpMountJob(MainActivity activity, DeviceHandle deviceHandle, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$handle = deviceHandle;
        this.$entries = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        MtpMountJob mtpMountJob = (MtpMountJob) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        mtpMountJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create does not keep the scope argument.
        return new MtpMountJob(this.$activity, this.$handle, (ArrayList) this.$entries, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String labelFor = this.$handle.label;
        SemanticsLambda transform = new SemanticsLambda(3);
        // A limit of -1 puts no cap on the joined list, so the "..." truncation text is never
        // used. Each entry is passed through the SemanticsLambda(3) transform.
        String message = "Mounted " + labelFor + " over MTP, read-only: " + CollectionsKt.joinToString(this.$entries, ", ", "", "", -1, "...", transform);
        WeakReference instanceRef = MainActivity.instanceRef;
        MainActivity mainActivity = this.$activity;
        mainActivity.showMessage(message);
        // notifyChange on this authority's roots URI lets document pickers query the provider's
        // roots again.
        mainActivity.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("app.midefen.otgmaster.documents"), null);
        MutableState hiddenDriveIds = mainActivity.hiddenDriveIds;
        Set set = (Set) hiddenDriveIds.getValue();
        List list2 = this.$entries;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (MountedDrive mountedDrive : (Iterable<MountedDrive>) list2) {
            arrayList.add(mountedDrive.driveId);
        }
        // SetsKt.plus returns a new set, so the state holder receives a new value rather than a
        // mutated one. Ids already present are not added twice.
        hiddenDriveIds.setValue(SetsKt.plus(set, arrayList));
        mainActivity.updateMountedState();
        return Unit.INSTANCE;
    }
}
