/*
 * Runs on a coroutine after a volume has been mounted and updates the activity's state for it.
 * When the request names a source device, two things change. The raw block device is stored in
 * openDevices under that name, and discoveredVolumes gets a new list in which the matching device
 * gains this volume as a sorted candidate, or a new device entry is appended. After that, and also
 * when no device name is given, a success message is shown and pendingDialogMessage receives a
 * finished DriveOperation describing the mount.
 */
package app.mount;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.EmptyList;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

import app.backup.DriveOperation;
import app.backup.SemanticsDispatcher;
import app.backup.VolumeParams;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.R;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.privolia.VolumeCandidate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MountDeviceAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public final MountedDrive request;

   public final RawBlockDevice device;

   public final VolumeCandidate entry;

   public final int count;

   public final String tag;

   public final String vendor;

   public final String product;

   public final VolumeParams config;

   public MountDeviceAction(MainActivity activity, MountedDrive request, RawBlockDevice device, VolumeCandidate entry, int count, String tag, String vendor, String product, VolumeParams config, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.request = request;
      this.device = device;
      this.entry = entry;
      this.count = count;
      this.tag = tag;
      this.vendor = vendor;
      this.product = product;
      this.config = config;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      MountDeviceAction action = (MountDeviceAction) create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      String product = this.product;
      VolumeParams config = this.config;
      return new MountDeviceAction(this.activity, this.request, this.device, this.entry, this.count, this.tag, this.vendor, product, config, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      WeakReference activityRef = MainActivity.activityRef;
      MainActivity activity = this.activity;
      // getClass forces a NullPointerException if activity is null, before any state is touched.
      activity.getClass();
      MountedDrive request = this.request;
      String deviceName = request.sourceDeviceName;
      // Without a source device name, the device map and list are left as they are.
      if (deviceName != null) {
         Map openDevices = activity.openDevices;
         RawBlockDevice device = this.device;
         // put replaces any device stored earlier under the same name.
         openDevices.put(deviceName, device);
         MutableState devicesState = activity.discoveredVolumes;
         Iterator iterator = ((Iterable) devicesState.getValue()).iterator();
         Object found;
         // Finds the first device entry whose deviceName equals the request's; found stays null
         // when the list has none.
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (!Intrinsics.areEqual(((UsbDeviceCandidate) found).deviceName, deviceName));
         UsbDeviceCandidate existing = (UsbDeviceCandidate) found;
         VolumeCandidate entry = this.entry;
         List list;
         if (existing != null) {
            // Known device: add the volume to its candidates unless one with the same identifier is there
            Iterable value = (Iterable) devicesState.getValue();
            // The new list is presized to the old size and keeps every device in its old order.
            int size = CollectionsKt.collectionSizeOrDefault(value, 10);
            list = new ArrayList<>(size);
            for (UsbDeviceCandidate state : (Iterable<UsbDeviceCandidate>) value) {
               updated: {
                  if (Intrinsics.areEqual(state.deviceName, deviceName)) {
                     List candidates = state.candidates;
                     search: {
                        // An empty candidate list skips the search and goes straight to adding the
                        // volume.
                        if (!(candidates instanceof Collection) || !candidates.isEmpty()) {
                           Iterator candidateIterator = candidates.iterator();
                           do {
                              if (!candidateIterator.hasNext()) {
                                 break search;
                              }
                           } while (!Intrinsics.areEqual(((VolumeCandidate) candidateIterator.next()).getIdentifier(), entry.getIdentifier()));
                           // A candidate with the same identifier already exists, so state is kept
                           // unchanged.
                           break updated;
                        }
                     }
                     // The volume is appended and the whole list is sorted again, first by the key
                     // from SemanticsDispatcher(23) and then by SemanticsDispatcher(24) for ties.
                     // The device copy takes this sorted list as its candidates.
                     state = UsbDeviceCandidate.copy(state, CollectionsKt.sortedWith(CollectionsKt.plus(candidates, entry), ComparisonsKt.compareBy(new SemanticsDispatcher(23), new SemanticsDispatcher(24))), 0, 55);
                  }
               }
               // Devices whose name does not match are added back untouched; every entry with a
               // matching name gets the same update.
               list.add(state);
            }
         } else {
            // New device: register it with this volume as its only candidate
            Collection value = (Collection) devicesState.getValue();
            String displayName = request.sourceDeviceDisplayName;
            // With no display name, the raw device name is shown instead.
            String name = displayName == null ? deviceName : displayName;
            List candidates = CollectionsKt.listOf(entry);
            EmptyList emptyList = EmptyList.INSTANCE;
            // The new device goes at the end of the list, with this volume as its only candidate
            // and an empty second list.
            list = CollectionsKt.plus(value, new UsbDeviceCandidate(deviceName, name, device, candidates, emptyList, 0));
         }
         // A new list object is stored rather than the old one being changed in place.
         devicesState.setValue(list);
      }

      Object[] messageArgs = new Object[2];
      int count = this.count;
      Integer boxedCount = new Integer(count);
      messageArgs[0] = request.displayName;
      messageArgs[1] = boxedCount;
      // The success text receives the request's display name and the count, in that order.
      String message = activity.getString(R.string.otg_mounted_success, messageArgs);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      activity.showMessage(message);
      Object[] stepArgs = new Object[3];
      String filesystemName = this.config.filesystem.name();
      stepArgs[0] = this.vendor;
      stepArgs[1] = this.product;
      stepArgs[2] = filesystemName;
      String stepText = activity.getString(R.string.live_op_text_mount_step_2, stepArgs);
      Intrinsics.checkNotNullExpressionValue(stepText, "getString(...)");
      Float progress = new Float(1.0F);
      String tag = this.tag;
      // Progress is 1.0, so the posted operation shows the mount step as done, with vendor,
      // product and filesystem in its text.
      DriveOperation operation = new DriveOperation(tag, stepText, progress, true, 16);
      activity.pendingDialogMessage.setValue(operation);
      return Unit.INSTANCE;
   }
}
