/*
 * Coroutine body that merges a new scan of USB devices into the activity's state. It shows each
 * queued message and closes devices whose names are already in discoveredVolumes. Plain partitions
 * are mounted right away, and volume candidates lying wholly inside them are dropped. Each
 * remaining block device is registered in openDevices. Pending devices that filterNewVolumes
 * returns are staged, the others are appended to discoveredVolumes, and a non-empty pending list
 * ends with a summary message and queueMountCandidates.
 */
package app.mount;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;
import app.privolia.VolumeCandidate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RefreshDevicesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These strings are passed one by one to showMessage before any device is examined.
     */
    public final List names;
    public final MainActivity activity;
    /**
     * The scan result. The job only reads this list and splits its elements into new local lists.
     */
    public final List devices;

    public RefreshDevicesJob(ArrayList arrayList, MainActivity mainActivity, ArrayList arrayList2, Continuation continuation) {
        super(2, continuation);
        this.names = arrayList;
        this.activity = mainActivity;
        this.devices = arrayList2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        RefreshDevicesJob job = (RefreshDevicesJob) create(p1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The casts back to ArrayList hold because the constructor only accepts ArrayList.
        return new RefreshDevicesJob((ArrayList) this.names, this.activity, (ArrayList) this.devices, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            MainActivity mainActivity = this.activity;
            for (Object element : this.names) {
                String it = (String) element;
                WeakReference weakReference = MainActivity.activityRef;
                mainActivity.showMessage(it);
            }
            // This reads the current discoveredVolumes list. A name listed there marks a scanned
            // device with the same name as already handled.
            Iterable discovered = (Iterable) mainActivity.discoveredVolumes.getValue();
            ArrayList discoveredNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(discovered, 10));
            for (Object item : discovered) {
                discoveredNames.add(((UsbDeviceCandidate) item).deviceName);
            }
            Set consumedDevices = CollectionsKt.toSet(discoveredNames);
            ArrayList newDevices = new ArrayList();
            ArrayList consumed = new ArrayList();
            for (Object element : this.devices) {
                if (!consumedDevices.contains(((UsbDeviceCandidate) element).deviceName)) {
                    newDevices.add(element);
                } else {
                    consumed.add(element);
                }
            }
            // Already-handled devices have their block device closed and take no further part in
            // the job.
            for (Object element : consumed) {
                ((UsbDeviceCandidate) element).blockDevice.close();
            }
            ArrayList rawDevices = new ArrayList();
            ArrayList mountFirst = new ArrayList();
            // Devices with at least one plain partition go on to the containment check. Devices
            // with none go to mountFirst and skip it.
            for (Object element : newDevices) {
                if (!((UsbDeviceCandidate) element).plainPartitions.isEmpty()) {
                    rawDevices.add(element);
                } else {
                    mountFirst.add(element);
                }
            }
            // Devices whose every candidate lies inside a plain partition need no further scan
            ArrayList mountOtherwise = new ArrayList();
            ArrayList candidates = new ArrayList();
            deviceLoop:
            for (Object element : rawDevices) {
                UsbDeviceCandidate device = (UsbDeviceCandidate) element;
                Iterable partitions = device.plainPartitions;
                ArrayList blocks = new ArrayList(CollectionsKt.collectionSizeOrDefault(partitions, 10));
                for (Object item : partitions) {
                    blocks.add(new Long(((PlainPartition) item).startBlock));
                }
                Set partitionBlocks = CollectionsKt.toSet(blocks);
                // Example: plain partitions at blocks 2048 and 4096 give the set {2048, 4096}. If
                // every candidate passes isWholeVolumeIn for that set, the device goes to
                // mountOtherwise. The first candidate that fails sends the device to candidates,
                // and the labelled continue skips its remaining candidates.
                for (Object candidate : device.candidates) {
                    if (!((VolumeCandidate) candidate).isWholeVolumeIn(partitionBlocks)) {
                        candidates.add(element);
                        continue deviceLoop;
                    }
                }
                mountOtherwise.add(element);
            }
            Map map = mainActivity.openDevices;
            // Both groups register their block device by name and mount every plain partition now.
            // The mountOtherwise devices are handled first.
            for (Object element : CollectionsKt.plus(mountOtherwise, candidates)) {
                UsbDeviceCandidate device = (UsbDeviceCandidate) element;
                map.put(device.deviceName, device.blockDevice);
                for (Object item : device.plainPartitions) {
                    PlainPartition partition = (PlainPartition) item;
                    MainActivity.mountPlainDevice(mainActivity, device, partition);
                }
            }
            // Each device in candidates keeps only the candidates not wholly inside one of its
            // plain partitions.
            ArrayList trimmedDevices = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10));
            for (Object element : candidates) {
                UsbDeviceCandidate device2 = (UsbDeviceCandidate) element;
                Iterable partitions = device2.plainPartitions;
                ArrayList blocks = new ArrayList(CollectionsKt.collectionSizeOrDefault(partitions, 10));
                for (Object item : partitions) {
                    blocks.add(new Long(((PlainPartition) item).startBlock));
                }
                Set remainingBlocks = CollectionsKt.toSet(blocks);
                ArrayList remainingCandidates = new ArrayList();
                List deviceCandidates = device2.candidates;
                for (Object candidate : deviceCandidates) {
                    if (!((VolumeCandidate) candidate).isWholeVolumeIn(remainingBlocks)) {
                        remainingCandidates.add(candidate);
                    }
                }
                // The number removed is added to hiddenPartitions. For example, 5 candidates with
                // 2 kept and 1 already hidden gives 3 + 1 = 4. The value 23 is passed to copy
                // unchanged.
                trimmedDevices.add(UsbDeviceCandidate.copy(device2, remainingCandidates, (deviceCandidates.size() - remainingCandidates.size()) + device2.hiddenPartitions, 23));
            }
            // mountFirst devices come before trimmed ones, and this order carries into the summary
            // text and the mount queue.
            ArrayList pendingDevices = (ArrayList) CollectionsKt.plus(mountFirst, trimmedDevices);
            // A trimmed device was already put under the same name above, so this put overwrites
            // that entry.
            for (Object element : pendingDevices) {
                UsbDeviceCandidate device = (UsbDeviceCandidate) element;
                map.put(device.deviceName, device.blockDevice);
            }
            // Freshness is decided by name, not by object identity, so a returned device marks
            // every pending device with its name as fresh.
            Iterable newVolumes = mainActivity.filterNewVolumes(pendingDevices);
            ArrayList freshNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(newVolumes, 10));
            for (Object item : newVolumes) {
                freshNames.add(((UsbDeviceCandidate) item).deviceName);
            }
            Set freshSet = CollectionsKt.toSet(freshNames);
            ArrayList currentStaleDevices = new ArrayList();
            for (Object element : pendingDevices) {
                if (!freshSet.contains(((UsbDeviceCandidate) element).deviceName)) {
                    currentStaleDevices.add(element);
                }
            }
            ArrayList currentFreshDevices = new ArrayList();
            for (Object element : pendingDevices) {
                if (freshSet.contains(((UsbDeviceCandidate) element).deviceName)) {
                    currentFreshDevices.add(element);
                }
            }
            // Fresh devices are staged under their name, replacing any earlier staged device with
            // that name.
            for (Object element : currentFreshDevices) {
                UsbDeviceCandidate device3 = (UsbDeviceCandidate) element;
                mainActivity.stagedVolumes.put(device3.deviceName, device3);
            }
            MutableState mutableState = mainActivity.discoveredVolumes;
            // Stale pending devices are appended to discoveredVolumes. A later run then treats
            // scanned devices with those names as already handled.
            mutableState.setValue(CollectionsKt.plus((Collection) mutableState.getValue(), currentStaleDevices));
            // With no pending devices, both the summary message and the queue call are skipped.
            if (!pendingDevices.isEmpty()) {
                // Each device's displayName is taken through SemanticsLambda kind 7 and joined
                // with ", ". A limit of -1 means no truncation, so the "..." marker does not
                // appear.
                String format = mainActivity.getString(2131689854, new Object[]{CollectionsKt.joinToString(pendingDevices, ", ", "", "", -1, "...", new SemanticsLambda(7))});
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                mainActivity.showMessage(format);
                MainActivity.queueMountCandidates(mainActivity, pendingDevices);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Work done before a failure is not undone: devices already closed, mounted or
            // registered stay that way.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
