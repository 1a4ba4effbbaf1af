/*
 * Adds a newly opened USB block device to the activity's discovered volumes, once per device id.
 * Nothing happens when the pending list is empty or when a candidate already matches the id.
 * Otherwise the device is registered in openDevices, a UsbDeviceCandidate is appended to the
 * discoveredVolumes state, and a message with the pending count and device name is shown. create
 * copies all six captured values into each new job, and invoke runs that copy at once.
 */
package app.mount;

import app.message.Messages;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.block.RawBlockDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MountDeviceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $pendingDevices;
    public final MainActivity $this_mountDevice;
    public final String $deviceName;
    public final RawBlockDevice $device;
    public final String $deviceId;
    public final List $mountedDevices;

    /**
     * Both lists must be ArrayList instances, since create casts the fields back to ArrayList.
     */
    public MountDeviceJob(ArrayList list, MainActivity mainActivity, String deviceId, RawBlockDevice rawBlockDevice, String deviceName, ArrayList list2, Continuation continuation) {
        super(2, continuation);
        this.$pendingDevices = list;
        this.$this_mountDevice = mainActivity;
        this.$deviceId = deviceId;
        this.$device = rawBlockDevice;
        this.$deviceName = deviceName;
        this.$mountedDevices = list2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean containsId;

        ResultKt.throwOnFailure(obj);
        if (!this.$pendingDevices.isEmpty()) {

            Iterable volumes =
                    (Iterable) this.$this_mountDevice.discoveredVolumes.getValue();
            containsId = false;
            // An empty Collection skips the scan; any other Iterable is walked until the first
            // candidate whose deviceName equals the id.
            if (!(volumes instanceof Collection) || !((Collection) volumes).isEmpty()) {
                Iterator iterator = volumes.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((UsbDeviceCandidate) iterator.next()).deviceName, this.$deviceId)) {
                        containsId = true;
                        break;
                    }
                }
            }
            // A device with this id is already listed
            if (containsId) {
                return Unit.INSTANCE;
            }
            // putIfAbsent leaves an existing entry for this id in place instead of replacing it
            // with this device.
            this.$this_mountDevice.openDevices.putIfAbsent(
                    this.$deviceId,
                    this.$device
            );
            MutableState volumes2 =
                    this.$this_mountDevice.discoveredVolumes;
            // plus returns a new list, so the state gets a new value rather than a changed one.
            // The last constructor argument is the difference of the list sizes, e.g. 5 mounted
            // and 2 pending gives 3.
            volumes2.setValue(CollectionsKt.plus(
                    (Collection) volumes2.getValue(),
                    new UsbDeviceCandidate(
                            this.$deviceId,
                            this.$deviceName,
                            this.$device,
                            this.$pendingDevices,
                            EmptyList.INSTANCE,
                            this.$mountedDevices.size() - this.$pendingDevices.size()
                    )
            ));
            // The message is formatted with the pending count first and the device name second,
            // e.g. 2 and "USB Disk".
            Object[] printargs = new Object[2];
            printargs[0] = Integer.valueOf(this.$pendingDevices.size());
            printargs[1] = this.$deviceName;
            Messages.show(
                    this.$this_mountDevice,
                    2131689855,
                    printargs,
                    "getString(...)"
            );
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MountDeviceJob)
                create((CoroutineScope) obj, (Continuation) obj2)
        ).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MountDeviceJob(
                (ArrayList) this.$pendingDevices,
                this.$this_mountDevice,
                this.$deviceId,
                this.$device,
                this.$deviceName,
                (ArrayList) this.$mountedDevices,
                continuation
        );
    }
}
