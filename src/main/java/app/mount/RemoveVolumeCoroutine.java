/*
 * Coroutine body that finishes handling one volume candidate of a USB device and updates stored
 * credentials, MainActivity state and the list of discovered volumes. create copies every captured
 * value into a new instance, and invoke runs invokeSuspend at once with no suspension point.
 * HIDDEN and OUTER volumes have their credential forgotten; other volumes have it saved only when
 * auto-mount is on. Afterwards the candidate is removed from its device, devices left with no
 * candidates are dropped, and the device is released from openDevices once no listed device
 * carries its key.
 */
package app.mount;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import vfs.VolumeHandle;

import app.message.Messages;

import kotlin.collections.CollectionsKt;

import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.credentials.CredentialStore;
import app.midefen.otgmaster.MainActivity;
import credentials.Credential;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;
import app.privolia.VolumeType;
import app.privolia.WriteProtection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class RemoveVolumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onComplete;
    public final MainActivity activity;
    public final MountedDrive volume;
    /**
     * Key of the USB device. It is compared with UsbDeviceCandidate.deviceName and used as the key
     * into keyedStore, openDevices and the credential store.
     */
    public final String volumeKey;
    /**
     * The candidate being handled. Its startBlock is the credential's offset, and its identifier
     * chooses which candidate is pruned.
     */
    public final VolumeCandidate device;
    public final String label;
    /**
     * May be null; it is then stored as an empty string.
     */
    public final Integer index;
    public final List items;
    public final CipherOption status;
    public final KdfOption mode;
    public final String name;
    public final String key;
    /**
     * Read only for the volume size in the final message, where the value is taken as bytes.
     */
    public final VolumeHandle sizeSource;
    /**
     * Only tested against null: a non-null value sets busyFlag.
     */
    public final WriteProtection notify;

    public RemoveVolumeCoroutine(Function0 onComplete, MainActivity activity, MountedDrive volume, String volumeKey, VolumeCandidate device, String label, Integer index, List items, CipherOption status, KdfOption mode, String name, String key, VolumeHandle sizeSource, WriteProtection notify, Continuation continuation) {
        super(2, continuation);
        this.onComplete = onComplete;
        this.activity = activity;
        this.volume = volume;
        this.volumeKey = volumeKey;
        this.device = device;
        this.label = label;
        this.index = index;
        this.items = items;
        this.status = status;
        this.mode = mode;
        this.name = name;
        this.key = key;
        this.sizeSource = sizeSource;
        this.notify = notify;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((RemoveVolumeCoroutine) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        VolumeHandle volumeHandle = this.sizeSource;
        WriteProtection writeProtection = this.notify;
        return new RemoveVolumeCoroutine(this.onComplete, this.activity, this.volume, this.volumeKey, this.device, this.label, this.index, this.items, this.status, this.mode, this.name, this.key, volumeHandle, writeProtection, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // onComplete runs first, before any state below is changed.
        this.onComplete.invoke();
        MainActivity activity = this.activity;
        // The counter is replaced with a new boxed value so MutableState observers see the change;
        // 3 becomes 4.
        activity.retryCount.setValue(new Integer(((Number) activity.retryCount.getValue()).intValue() + 1));
        boolean isParent = this.volume.privoLiaVolumeType == VolumeType.HIDDEN || this.volume.privoLiaVolumeType == VolumeType.OUTER;
        SnapshotStateMap it = this.activity.keyedStore;
        String volumeName = this.name;
        if (isParent) {
            CredentialStore credentialStore = this.activity.credentialStore;
            // credentialStore is a late-initialized field. Reaching this point before it is set
            // throws UninitializedPropertyAccessException.
            if (credentialStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                throw null;
            }
            credentialStore.forget(this.device.startBlock, this.volumeKey);
            Credential saved = (Credential) it.get(this.volumeKey);
            // The cached entry is removed only when its offset matches this candidate's
            // startBlock. An entry for another offset on the same device stays.
            if (saved != null && saved.volumeOffset == this.device.startBlock) {
                it.remove(this.volumeKey);
            }
        } else if (((Boolean) this.activity.autoMountEnabled.getValue()).booleanValue()) {
            CredentialStore credentialStore = this.activity.credentialStore;
            if (credentialStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                throw null;
            }
            long startBlock = this.device.startBlock;
            Integer index = this.index;
            // A null index becomes an empty string, so the saved credential never holds a null
            // index; index 2 becomes "2".
            String indexStr1 = index != null ? index.toString() : null;
            if (indexStr1 == null) {
                indexStr1 = "";
            }
            // The cipher and KDF options are stored by their enum names.
            credentialStore.saveCredential(this.volumeKey, startBlock, this.label, indexStr1, this.items, this.status.name(), this.mode.name(), this.device.containerType);
            String indexStr2 = this.index != null ? this.index.toString() : null;
            if (indexStr2 == null) {
                indexStr2 = "";
            }
            // Keeps keyedStore matching what was just saved to credentialStore.
            it.put(this.volumeKey, new Credential(this.label, indexStr2, this.items, this.status.name(), this.mode.name(), this.device.startBlock, this.device.containerType));
            Messages.show(this.activity, 2131689816, new Object[]{volumeName}, "getString(...)");
        }
        MutableState hiddenDriveIds = this.activity.hiddenDriveIds;
        hiddenDriveIds.setValue(SetsKt.plus((Set) hiddenDriveIds.getValue(), this.key));
        this.activity.pendingCallbacks.add(volumeName);
        this.activity.mainHandler.removeCallbacks(this.activity.deferredScanTask);
        // Removing the pending post first means calls less than 300 ms apart lead to one deferred
        // scan, run 300 ms after the last call.
        this.activity.mainHandler.postDelayed(this.activity.deferredScanTask, 300L);
        this.activity.updateMountedState();
        MainActivity.updateShareShortcut(this.activity, this.volume);
        // Integer division turns bytes into MiB and truncates, so 1,572,864 bytes shows as 1.
        Messages.show(this.activity, 2131689842, new Object[]{volumeName, Long.valueOf(this.sizeSource.getVolumeSize() / 1048576)}, "getString(...)");
        if (this.notify != null) {
            this.activity.busyFlag.setValue(Boolean.TRUE);
        }
        MutableState discoveredVolumes = this.activity.discoveredVolumes;
        Iterable volumes = (Iterable) discoveredVolumes.getValue();
        // Builds a new list instead of editing the old one. The device whose deviceName equals
        // volumeKey gets a copy without any candidate whose identifier matches this one.
        Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(volumes, 10));
        for (Object item : volumes) {
            UsbDeviceCandidate candidate = (UsbDeviceCandidate) item;
            if (Intrinsics.areEqual(candidate.deviceName, this.volumeKey)) {
                List candidates = candidate.candidates;
                Collection remaining = new ArrayList();
                for (Object element : candidates) {
                    if (!Intrinsics.areEqual(((VolumeCandidate) element).getIdentifier(), this.device.getIdentifier())) {
                        remaining.add(element);
                    }
                }
                candidate = UsbDeviceCandidate.copy(candidate, (List) remaining, 0, 55);
            }
            // Devices with another name are added unchanged.
            list.add(candidate);
        }
        // Devices with no candidates left are dropped, so a device whose only candidate was this
        // one leaves discoveredVolumes.
        List<UsbDeviceCandidate> nonEmpty = new ArrayList<>();
        for (Object element : list) {
            if (!((UsbDeviceCandidate) element).candidates.isEmpty()) {
                nonEmpty.add((UsbDeviceCandidate) element);
            }
        }
        discoveredVolumes.setValue(nonEmpty);
        // If the device is still listed, only its keyedStore entry is removed here; the return
        // below keeps it in openDevices.
        if (!nonEmpty.isEmpty()) {
            for (UsbDeviceCandidate entry : nonEmpty) {
                if (Intrinsics.areEqual(entry.deviceName, this.volumeKey)) {
                    it.remove(this.volumeKey);
                    break;
                }
            }
        }
        // The device stays open while any candidate of it is still listed.
        if (!nonEmpty.isEmpty()) {
            for (UsbDeviceCandidate entry : nonEmpty) {
                if (Intrinsics.areEqual(entry.deviceName, this.volumeKey)) {
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached only when no listed device has volumeKey as its name, including when the list is
        // empty.
        this.activity.openDevices.remove(this.volumeKey);
        it.remove(this.volumeKey);
        return Unit.INSTANCE;
    }
}
