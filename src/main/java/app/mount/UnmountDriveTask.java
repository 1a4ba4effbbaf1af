/*
 * Finishes unmounting a drive inside a coroutine: it reports the unmount, then decides what
 * happens to the raw block device the drive was read from. The device's count in openCounts is
 * decremented. AppLog.mounts, the list of discovered devices and openDevices are then checked to
 * see whether anything still uses the device. Depending on the result, the device is closed and
 * forgotten (showing any stored failure notice), only closed, or kept open with its volume offered
 * again in the unlock list. Finally USB state is refreshed and the optional onComplete callback
 * runs.
 */
package app.mount;

import androidx.lifecycle.Lifecycle;

import app.message.Messages;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.EmptyList;
import app.text.StringFormatter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;
import android.util.Log;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.MountedDriveService;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.privolia.VolumeCandidate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class UnmountDriveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MountedDrive drive;
    public final boolean forced;
    public final MainActivity activity;
    /**
     * Optional. When it is null, no callback runs and invokeSuspend returns null instead of Unit.
     */
    public final Function0 onComplete;

    public UnmountDriveTask(MainActivity activity, Continuation continuation, MountedDrive drive, Function0 onComplete, boolean forced) {
        super(2, continuation);
        this.drive = drive;
        this.forced = forced;
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Each call builds a fresh instance through create and runs it at once with Unit as its
        // input.
        return ((UnmountDriveTask) create(scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainActivity activity = this.activity;
        Function0 onComplete = this.onComplete;
        return new UnmountDriveTask(activity, continuation, this.drive, onComplete, this.forced);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            MountedDrive drive = this.drive;
            String sourceKey = drive.sourceDeviceName;
            // True when the source device is listed in AppLog.loggedKeys. Such a drive gets no
            // in-app banner and is never offered again in the unlock list.
            boolean logged = sourceKey != null && AppLog.loggedKeys.contains(sourceKey);
            String name = drive.displayName;
            boolean forced = this.forced;
            MainActivity activity = this.activity;
            // The banner is posted only for a normal unmount, not a forced one, of a drive whose
            // device is not in loggedKeys.
            if (!forced && !logged) {
                activity.messageEvent.setValue(new Pair(StringFormatter.concat("Unmounted: ", name), Boolean.TRUE));
            }
            // Called for every unmount, forced or not.
            Messages.show(activity, 2131689818, new Object[]{name}, "getString(...)");
            String deviceKey = drive.sourceDeviceName;
            // A drive without a source device name or a raw device skips all device bookkeeping
            // and goes straight to the refresh.
            if (deviceKey != null) {
                RawBlockDevice raw = drive.rawBlockDevice;
                if (raw != null) {
                    ConcurrentHashMap openCounts = activity.openCounts;
                    Integer decrement = new Integer(-1);
                    ValueOperation sum = new ValueOperation(1);
                    // Merges -1 into the device's count using the given function. A key that was
                    // absent takes -1 itself, and a null result counts as 0. stillUnmounting is
                    // true only while the merged count stays above zero; for example, an absent
                    // key gives -1, so it is false.
                    Integer remaining = (Integer) openCounts.merge(deviceKey, decrement, new IntBiFunctionAdapter(sum, 1));
                    boolean stillUnmounting = (remaining != null ? remaining.intValue() : 0) > 0;
                    boolean otherMounted = false;
                    // True if any entry in AppLog.mounts still names this device.
                    for (Object mounted : AppLog.mounts) {
                        if (Intrinsics.areEqual(((MountedDrive) mounted).sourceDeviceName, deviceKey)) {
                            otherMounted = true;
                            break;
                        }
                    }
                    MutableState discovered = activity.discoveredVolumes;
                    boolean candidatesInForm = false;
                    // True if the device is still listed among the discovered devices awaiting
                    // unlock.
                    for (Object state : (Iterable) discovered.getValue()) {
                        if (Intrinsics.areEqual(((UsbDeviceCandidate) state).deviceName, deviceKey)) {
                            candidatesInForm = true;
                            break;
                        }
                    }
                    String rawId = MainActivity.identityString(raw);
                    LinkedHashMap openDevices = activity.openDevices;
                    String openedId = MainActivity.identityString(openDevices.get(deviceKey));
                    String driveId = drive.driveId;
                    boolean plain = drive.isPlain;
                    Log.i("OTGMaster",
                            "unmountDrive " + driveId + " done: plain=" + plain + " stillUnmounting=" + stillUnmounting + " otherMounted=" + otherMounted
                            + " candidatesInForm=" + candidatesInForm + " raw=" + rawId + " opened=" + openedId);
                    // Compared by reference: the raw device may be closed only when no recorded
                    // mount holds this exact object.
                    boolean rawStillUsed = false;
                    for (Object mounted : AppLog.mounts) {
                        if (((MountedDrive) mounted).rawBlockDevice == raw) {
                            rawStillUsed = true;
                            break;
                        }
                    }
                    RawBlockDevice opened = (RawBlockDevice) openDevices.get(deviceKey);
                    // A different object is registered as open for this device. This raw handle is
                    // closed if no mount uses it, and the registered one is left alone.
                    if (opened != null && opened != raw) {
                        if (!rawStillUsed) {
                            raw.close();
                        }
                    } else if (!stillUnmounting && !otherMounted && (logged || !candidatesInForm)) {
                        // Nothing else needs the device any more: release it.
                        if (!logged) {
                            AppLog appLog = AppLog.INSTANCE;
                        }
                        // The entry is removed from openDevices before any close, so no later
                        // lookup there returns a closed device.
                        openDevices.remove(deviceKey);
                        if (!rawStillUsed) {
                            raw.close();
                        }
                        if (logged) {
                            // The stored notice is taken out of failureReasons as it is read, so
                            // it is shown at most once.
                            MountNotice notice = (MountNotice) activity.failureReasons.remove(deviceKey);
                            if (notice != null) {
                                // Which title resource is used depends on whether the notice is an
                                // error.
                                String title = activity.getString(notice.isError ? 2131689698 : 2131689699);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                Object[] args = new Object[1];
                                String label = notice.title;
                                args[0] = label;
                                String detail = activity.getString(2131689821, args);
                                Intrinsics.checkNotNullExpressionValue(detail, "getString(...)");
                                activity.showMessage(detail);
                                Pair message = new Pair(title, Boolean.TRUE);
                                activity.messageEvent.setValue(message);
                                // A system notification is also posted when the notice is
                                // dismissible or when the activity's lifecycle is below RESUMED,
                                // for example STARTED.
                                if (notice.isDismissible || activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                                    MountNotifier notifier = MountedDriveService.notificationBuilder;
                                    Context applicationContext = activity.getApplicationContext();
                                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                    notifier.notifyDriveOperation(applicationContext, label, title, 2131689959);
                                }
                            }
                        }
                    } else if (!logged && !plain) {
                        // Keep the device open and offer its volume again in the unlock form.
                        VolumeCandidate candidate = drive.sourceVolumeCandidate;
                        // Without a source candidate, the device is neither registered again nor
                        // added to the list.
                        if (candidate != null) {
                            // Registers this raw handle again as the device's open one.
                            openDevices.put(deviceKey, raw);
                            UsbDeviceCandidate existing = null;
                            for (Object state : (Iterable) discovered.getValue()) {
                                if (Intrinsics.areEqual(((UsbDeviceCandidate) state).deviceName, deviceKey)) {
                                    existing = (UsbDeviceCandidate) state;
                                    break;
                                }
                            }
                            if (existing != null) {
                                Iterable states = (Iterable) discovered.getValue();
                                // Builds a new list; other devices keep their entries unchanged
                                // and in the same order.
                                ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
                                for (UsbDeviceCandidate state : (Iterable<UsbDeviceCandidate>) states) {
                                    if (Intrinsics.areEqual(state.deviceName, deviceKey)) {
                                        List candidates = state.candidates;
                                        boolean missing = true;
                                        for (Object known : candidates) {
                                            // Volumes are matched by identifier, and the candidate
                                            // is added only if it is missing, so repeated unmounts
                                            // do not add it twice.
                                            if (Intrinsics.areEqual(((VolumeCandidate) known).getIdentifier(), candidate.getIdentifier())) {
                                                missing = false;
                                                break;
                                            }
                                        }
                                        if (missing) {
                                            // The merged list is sorted again with the two
                                            // comparators applied in turn, so the re-added volume
                                            // takes its sorted place instead of going last.
                                            state = UsbDeviceCandidate.copy(state,
                                                    CollectionsKt.sortedWith(CollectionsKt.plus(candidates, candidate), ComparisonsKt.compareBy(new SemanticsLambda(8), new SemanticsLambda(9))), 0, 55);
                                        }
                                    }
                                    updated.add(state);
                                }
                                discovered.setValue(updated);
                            } else {
                                String label = drive.sourceDeviceDisplayName;
                                // A device not yet listed gets a new entry holding only this
                                // candidate. Its label is the drive's source display name, or the
                                // device key if there is none.
                                discovered.setValue(CollectionsKt.plus((Collection) discovered.getValue(),
                                        new UsbDeviceCandidate(deviceKey, label == null ? deviceKey : label, raw, CollectionsKt.listOf(candidate), EmptyList.INSTANCE, 0)));
                            }
                        }
                    }
                }
            }
            // Runs on every path, including drives that skipped the device bookkeeping.
            activity.refreshUsbState(false);
            Function0 onComplete = this.onComplete;
            Unit unit;
            if (onComplete != null) {
                onComplete.invoke();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
