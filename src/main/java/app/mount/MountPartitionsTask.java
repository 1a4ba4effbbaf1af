/*
 * Finishes setting up the block device kept under the key "qemu:/dev/block/sda". invokeSuspend
 * clears the activity's sdaProbeStarted flag, wraps the device and its lists in a
 * UsbDeviceCandidate, records the device in openDevices and mounts the first plain partition if
 * there is one. It then copies the candidate with only those candidates whose isWholeVolumeIn
 * check fails against the mountable start blocks. That copy is announced with a count, may be
 * published to discoveredVolumes, and is handed to queueMountCandidates. create and invoke rebuild
 * the task from the five captured values and run the body at once.
 */
package app.mount;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.fs.cache.BlockDevice;
import app.midefen.otgmaster.MainActivity;
import app.privolia.VolumeCandidate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MountPartitionsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $this_connectAndroidUsbSdaPartitions;
    public final BlockDevice $sdaBlockDev;
    public final List $candidates;
    public final List $mountable;
    public final List $partitions;

    public MountPartitionsTask(MainActivity activity, BlockDevice blockDevice, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, Continuation continuation) {
        super(2, continuation);
        this.$this_connectAndroidUsbSdaPartitions = activity;
        this.$sdaBlockDev = blockDevice;
        this.$candidates = arrayList;
        this.$mountable = arrayList2;
        this.$partitions = arrayList3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MountPartitionsTask(this.$this_connectAndroidUsbSdaPartitions, this.$sdaBlockDev, (ArrayList) this.$candidates, (ArrayList) this.$mountable, (ArrayList) this.$partitions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MountPartitionsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity activity = this.$this_connectAndroidUsbSdaPartitions;
        // The flag is cleared before any other step, so it stays false even if a later step
        // throws.
        activity.sdaProbeStarted = false;
        String string = activity.getString(2131689983);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The last argument is the number of partitions that are not in the candidate list; for
        // example, 4 partitions and 3 candidates give 1.
        UsbDeviceCandidate stateFor = new UsbDeviceCandidate("qemu:/dev/block/sda", string, this.$sdaBlockDev, this.$candidates, this.$mountable, this.$partitions.size() - this.$candidates.size());
        // The block device is stored under the same key string that was given to the candidate
        // above.
        this.$this_connectAndroidUsbSdaPartitions.openDevices.put("qemu:/dev/block/sda", this.$sdaBlockDev);
        if (!this.$mountable.isEmpty()) {
            // Only the first mountable partition is mounted here. An empty list skips mounting,
            // but the filtering below still runs.
            MainActivity.mountPlainDevice(this.$this_connectAndroidUsbSdaPartitions, stateFor, (PlainPartition) CollectionsKt.first(this.$mountable));
        }
        List arrayList = this.$mountable;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(new Long(((PlainPartition) it2.next()).startBlock));
        }
        // The set holds the start block of every mountable partition, not only the one just
        // mounted. Duplicate start blocks collapse, and an empty mountable list gives an empty
        // set.
        Set C0 = CollectionsKt.toSet(arrayList2);
        // Keep only the candidates not covered by the partitions mounted above.
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = this.$candidates.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            Object next = it3.next();
            if (!((VolumeCandidate) next).isWholeVolumeIn(C0)) {
                arrayList3.add(next);
            }
        }
        if (!arrayList3.isEmpty()) {
            // The copy carries only the candidates that are left. For example, with start blocks
            // {2048}, candidate A passing isWholeVolumeIn and B failing it, only B remains, and
            // the message below reports a count of 1.
            UsbDeviceCandidate copy = UsbDeviceCandidate.copy(stateFor, arrayList3, 0, 55);
            MainActivity activity2 = this.$this_connectAndroidUsbSdaPartitions;
            String string2 = activity2.getString(2131689832, new Integer(arrayList3.size()));
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            activity2.showMessage(string2);
            Iterable filterNewVolumes = this.$this_connectAndroidUsbSdaPartitions.filterNewVolumes(CollectionsKt.listOf(copy));
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterNewVolumes, 10));
            Iterator it4 = filterNewVolumes.iterator();
            while (it4.hasNext()) {
                arrayList4.add(((UsbDeviceCandidate) it4.next()).deviceName);
            }
            // discoveredVolumes is replaced with the copy only when filterNewVolumes returns no
            // candidate with the copy's device name; queueMountCandidates below runs either way.
            if (!CollectionsKt.toSet(arrayList4).contains(copy.deviceName)) {
                this.$this_connectAndroidUsbSdaPartitions.discoveredVolumes.setValue(CollectionsKt.listOf(copy));
            }
            MainActivity.queueMountCandidates(this.$this_connectAndroidUsbSdaPartitions, CollectionsKt.listOf(copy));
        }
        return Unit.INSTANCE;
    }
}
