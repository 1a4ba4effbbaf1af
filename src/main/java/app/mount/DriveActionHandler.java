/*
 * Routes many drive and settings callbacks of the main activity through one Function1, with kind
 * choosing the action. Several kinds update a MutableState held by the activity, and the settings
 * kinds also write the same value to its SharedPreferences. Other kinds clear stored credentials,
 * request an unmount or eject, open a drive's root in a file browser, or start a background job
 * that reads the file system. Kinds 10 and 11 return a reason string or null, kind 12 returns a
 * DriveSummary, and kind 15 returns a Boolean; every other kind returns Unit. The input type
 * depends on kind, so each handler must be built with the kind that matches the value it will
 * receive.
 */
package app.mount;

import app.message.Messages;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.MountedDriveService;
import app.midefen.otgmaster.R;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.support.DriveUtils;
import app.message.Messages;
import app.backup.DriveSummary;
import app.usb.storage.UsbAccessMode;
import app.privolia.EncryptionType;
import app.privolia.VolumeCandidate;
import app.privolia.VolumeType;
import vfs.VolumeHandle;
import kotlin.Pair;
import kotlin.Unit;
import app.credentials.CredentialStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ext4.Ext4Volume;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * kind is fixed at construction, and invoke casts input to the type its case expects. A mismatched
 * input fails with a ClassCastException, and a null input fails the parameter checks. Any kind
 * above 20 falls into the default case.
 */
public final class DriveActionHandler implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public DriveActionHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // Only cases 10, 11 and 12 assign result. It stays null when none of their checks match.
        String result = null;
        switch (this.kind) {
            case 0: {
                Iterable iterable;
                WeakReference weakReference = MainActivity.activityRef;
                MountNotifier notifier = MountedDriveService.notificationBuilder;
                Context context = this.activity;
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The drives are read from AppLog.mounts under one lock, not taken from the copy
                // handed in: partitions mount in parallel, and an older copy must not replace a
                // newer one in the notification.
                synchronized (AppLog.mounts) {
                    // The snapshot is taken while the lock is held. The same list is used
                    // afterwards for the ID set, so the notification titles and the revoke pass
                    // see the same drives.
                    iterable = CollectionsKt.toList(AppLog.mounts);
                    ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        titles.add(DriveScreenKt.formatDriveTitle((MountedDrive) it.next()));
                    }
                    // One title per drive, in list order. The notification is updated while the
                    // lock is still held.
                    MountNotifier.setMountedDrives(applicationContext, titles);
                }
                Set grantedUris = PrivoLiaDocumentProvider.grantedUris;
                Context applicationContext2 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList driveIds = new ArrayList(size);
                for (MountedDrive mountedDrive : (Iterable<MountedDrive>) iterable) {
                    driveIds.add(mountedDrive.driveId);
                }
                // Set of mounted drive IDs. When nothing is mounted the set is empty, the contains
                // check below always fails, and every grant is revoked.
                Set set = CollectionsKt.toSet(driveIds);
                // Revoke document grants whose drive is no longer mounted.
                for (Pair grant : (List<Pair>) CollectionsKt.toList((Iterable) PrivoLiaDocumentProvider.grantedUris)) {
                    Object documentId;
                    // Any Throwable from getDocumentId is caught and turned into null. That grant
                    // is then revoked, and the loop goes on to the next one.
                    try {
                        documentId = DocumentsContract.getDocumentId((Uri) grant.getSecond());
                    } catch (Throwable th) {
                        documentId = ResultKt.createFailure(th);
                    }
                    if (documentId instanceof Result.Failure) {
                        documentId = null;
                    }
                    String id = (String) documentId;
                    // A grant is kept only if its id is non-null and its part before ':' is in the
                    // set of mounted IDs. A null id always leads to revokeGrant.
                    if (id != null && set.contains(StringsKt.substringBefore(id, ':', id))) {
                        continue;
                    }
                    DriveUtils.revokeGrant(applicationContext2, grant);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String line = (String) input;
                WeakReference weakReference = MainActivity.activityRef;
                Intrinsics.checkNotNullParameter(line, "line");

                MainActivity mainActivity = this.activity;
                // runOnUiThread runs the task at once when called on the main thread and posts it
                // otherwise. The line therefore reaches MountNotificationTask with tag 0 on the UI
                // thread.
                mainActivity.runOnUiThread(new MountNotificationTask(mainActivity, line, 0));
                return Unit.INSTANCE;
            }
            case 2: {
                String deviceKey = (String) input;
                WeakReference weakReference = MainActivity.activityRef;
                Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");

                MainActivity mainActivity = this.activity;
                // Same route as kind 1, but the device key is handed to MountNotificationTask with
                // tag 1.
                mainActivity.runOnUiThread(new MountNotificationTask(mainActivity, deviceKey, 1));
                return Unit.INSTANCE;
            }
            case 3: {
                UsbAccessMode usbAccessMode = (UsbAccessMode) input;
                Intrinsics.checkNotNullParameter(usbAccessMode, "mode");
                MainActivity mainActivity = this.activity;
                // The state is updated before prefs is checked. If prefs is uninitialized, the UI
                // already shows the new mode when the exception is thrown, and nothing is
                // persisted.
                mainActivity.autoOpenMode.setValue(usbAccessMode);
                SharedPreferences sharedPreferences = mainActivity.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // Stored as the mode's value string. apply writes asynchronously and does not
                // report failure.
                SharedPreferences.Editor putString = sharedPreferences.edit().putString("usb_access_mode", usbAccessMode.value);
                putString.apply();
                return Unit.INSTANCE;
            }
            case 4: {
                ThemeMode themeMode = (ThemeMode) input;
                Intrinsics.checkNotNullParameter(themeMode, "newMode");
                MainActivity mainActivity = this.activity;
                mainActivity.themeMode.setValue(themeMode);
                SharedPreferences sharedPreferences = mainActivity.prefs;
                if (sharedPreferences != null)
                    sharedPreferences.edit().putString("theme_mode", themeMode.name()).apply();
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean bool = (Boolean) input;
                boolean enabled = bool.booleanValue();
                MainActivity mainActivity = this.activity;
                mainActivity.autoMountEnabled.setValue(bool);
                SharedPreferences sharedPreferences = mainActivity.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The flag is persisted in both directions. Only a false value goes on to clear
                // credentials.
                sharedPreferences.edit().putBoolean("auto_mount", enabled).apply();
                if (!enabled) {
                    // Turning auto-mount off forgets all stored drive passwords.
                    CredentialStore credentialStore = mainActivity.credentialStore;
                    if (credentialStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                        throw null;
                    }
                    // The whole encrypted file is cleared, not only one device's keys. A null
                    // prefs skips only this step; the in-memory keyedStore is still emptied and
                    // the message is still shown.
                    EncryptedSharedPreferences credentialPrefs = (EncryptedSharedPreferences) credentialStore.prefs;
                    if (credentialPrefs != null) {
                        SharedPreferences.Editor edit = (SharedPreferences.Editor) credentialPrefs.edit();
                        edit.clear();
                        edit.apply();
                    }
                    mainActivity.keyedStore.clear();
                    String string = mainActivity.getString(R.string.drive_passwords_cleared);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    mainActivity.showMessage(string);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String deviceKey = (String) input;
                Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
                MainActivity mainActivity = this.activity;
                CredentialStore credentialStore = mainActivity.credentialStore;
                if (credentialStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                    throw null;
                }
                EncryptedSharedPreferences credentialPrefs = (EncryptedSharedPreferences) credentialStore.prefs;
                if (credentialPrefs != null) {
                    // Remove every stored entry belonging to this device.
                    SharedPreferences.Editor edit = credentialPrefs.edit();
                    // Keys are matched case-sensitively against the device's prefix. All matching
                    // keys are collected first and removed afterwards, so the key set is never
                    // changed while it is being iterated.
                    String prefix = CredentialStore.keyPrefix(deviceKey);
                    Iterable keys = (Iterable) ((HashMap) credentialPrefs.getAll()).keySet();
                    ArrayList matching = new ArrayList();
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        String key = (String) next;
                        Intrinsics.checkNotNull(key);
                        if (StringsKt.startsWith(key, prefix, false)) {
                            matching.add(next);
                        }
                    }
                    Iterator it2 = matching.iterator();
                    while (it2.hasNext()) {
                        ((SharedPreferences.Editor) edit).remove((String) it2.next());
                    }
                    // The cred_ entry, keyed by keyHash of the device key, is removed in addition
                    // to the prefix matches. None of the removals take effect until apply.
                    String credKey = "cred_".concat(CredentialStore.keyHash(deviceKey));
                    SharedPreferences.Editor credentialEditor = (SharedPreferences.Editor) edit;
                    credentialEditor.remove(credKey);
                    credentialEditor.apply();
                }
                // The in-memory entry is removed and the message is shown even when
                // credentialPrefs is null.
                mainActivity.keyedStore.remove(deviceKey);
                Messages.show(mainActivity, R.string.drive_password_cleared, new Object[]{deviceKey}, "getString(...)");
                return Unit.INSTANCE;
            }
            case 7: {
                String msg = (String) input;
                Intrinsics.checkNotNullParameter(msg, "msg");
                MainActivity mainActivity = this.activity;
                Pair message = (Pair) mainActivity.messageEvent.getValue();
                // messageEvent is cleared only when its current text equals msg. Dismissing an
                // older message therefore leaves a newer one in place, and a null event is left as
                // it is.
                if (Intrinsics.areEqual(message != null ? (String) message.getFirst() : null, msg)) {
                    mainActivity.messageEvent.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String driveId = (String) input;
                Intrinsics.checkNotNullParameter(driveId, "driveId");
                MainActivity mainActivity = this.activity;
                MutableState hiddenIds = mainActivity.hiddenDriveIds;
                // SetsKt.minus returns a new set, and assigning it notifies observers of the
                // state. Removing an absent id still assigns a set equal to the old one.
                hiddenIds.setValue(SetsKt.minus((Set) hiddenIds.getValue(), driveId));
                return Unit.INSTANCE;
            }
            case 9: {
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "drive");
                WeakReference weakReference = MainActivity.activityRef;
                MainActivity mainActivity = this.activity;
                String deviceName = drive.sourceDeviceName;
                // A drive with no source device name is ignored. If the device has more than one
                // drive, this drive becomes the active drive; otherwise the device's eject is
                // asked for directly.
                if (deviceName != null) {
                    // When a device has zero or one drives, both cases go to requestEject.
                    if (MainActivity.drivesForDevice(deviceName).size() > 1) {
                        mainActivity.activeDrive.setValue(drive);
                    } else {
                        mainActivity.requestEject(deviceName);
                    }
                }
                return Unit.INSTANCE;
            }
            // Returns why this drive cannot be written, or null when it can. The checks run in
            // order and the first match wins: read-only, hidden or outer PrivoLia volume,
            // BitLocker container, file system outside the list, then no block device.
            case 10: {
                WeakReference weakReference = MainActivity.activityRef;
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "it");
                Context context = this.activity;
                if (drive.hasReadOnlyReason())
                    result = context.getString(R.string.vc_no_write_read_only);
                else {
                    VolumeType volumeType = drive.privoLiaVolumeType;
                    if (volumeType == VolumeType.HIDDEN || volumeType == VolumeType.OUTER)
                        result = context.getString(R.string.vc_no_write_hidden_volume);
                    else {
                        VolumeCandidate candidate = drive.sourceVolumeCandidate;
                        // A null candidate or a null container type skips this check.
                        if ((candidate != null ? candidate.containerType : null) == EncryptionType.BITLOCKER)
                            result = context.getString(R.string.privolia_no_write_filesystem, "BitLocker");
                        else {
                            String filesystemName = drive.filesystemName;
                            // Filesystem names are matched exactly, with case. For example, "Ext4"
                            // or a null filesystemName gets the unsupported-filesystem message. A
                            // listed filesystem with a non-null blockDevice returns null, meaning
                            // writable.
                            if (!SetsKt.setOf(new String[]{"FAT32", "exFAT", "ext2", "ext3", "ext4", "NTFS"}).contains(filesystemName)) {
                                result = context.getString(R.string.privolia_no_write_filesystem, filesystemName);
                            } else if (drive.blockDevice == null)
                                result = context.getString(R.string.vc_write_needs_usb_grant);
                        }
                    }
                }
                return result;
            }
            case 11: {
                WeakReference weakReference = MainActivity.activityRef;
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "it");
                Context context = this.activity;
                if (drive.hasReadOnlyReason())
                    result = context.getString(R.string.vc_no_write_read_only);
                else {
                    VolumeType volumeType = drive.privoLiaVolumeType;
                    if (volumeType == VolumeType.HIDDEN || volumeType == VolumeType.OUTER)
                        result = context.getString(R.string.vc_no_write_hidden_volume);
                    else {
                        // After the same first two checks as kind 10, a missing partition start or
                        // count gets the USB-grant message before any device is examined.
                        if (drive.partitionStartBlock == null || drive.partitionBlockCount == null) {
                            result = context.getString(R.string.vc_write_needs_usb_grant);
                        } else {
                            RawBlockDevice blockDevice = drive.rawBlockDevice;
                            if (blockDevice != null) {
                                // Only 512-byte blocks pass. For example, a 4096-byte device gets
                                // the block-size message, and a 512-byte device leaves result
                                // null.
                                if (blockDevice.getBlockSize() != 512)
                                    result = context.getString(R.string.luks_no_write_block_size);
                            } else
                                result = context.getString(R.string.vc_write_needs_usb_grant);
                        }
                    }
                }
                return result;
            }
            case 12: {
                WeakReference weakReference = MainActivity.activityRef;
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "it");
                this.activity.getClass();
                EncryptionType encryptionType;
                VolumeCandidate candidate = drive.sourceVolumeCandidate;
                if (candidate != null) {
                    encryptionType = candidate.containerType;
                } else {
                    encryptionType = null;
                }
                Long blockCount = drive.partitionBlockCount;
                long longValue = blockCount != null ? blockCount.longValue() : 0L;
                RawBlockDevice blockDevice = drive.rawBlockDevice;
                // The byte size is the block count times the block size, with 512 assumed when
                // there is no raw device. For example, 2048 blocks with no device give 1,048,576
                // bytes. A null or zero count makes the product 0.
                long byteSize = (blockDevice != null ? blockDevice.getBlockSize() : 512) * longValue;
                String driveName = drive.sourceDeviceDisplayName;
                if (driveName == null)
                    driveName = drive.displayName;
                // "Not encrypted" is used when there is no candidate, no container type, or when
                // drive.isPlain is true.
                String encryption = encryptionType != null && !drive.isPlain ? (String) DriveScreenKt.encryptionLabel(encryptionType).getFirst() : "Not encrypted";
                // When the partition size is 0, the file system's own volume size is formatted
                // instead.
                String sizeText = byteSize > 0 ? DriveScreenKt.formatBytes(byteSize) : DriveScreenKt.formatBytes(drive.fileSystem.getVolumeSize());
                // The third ':'-separated part of the device name, unless missing or blank.
                String deviceName = drive.sourceDeviceName;
                // For example, "a:b:c:d" splits into four parts and yields "c". "a:b" has no third
                // part, and "a:b: " has a blank one, so both give null.
                if (deviceName == null || (result = (String) CollectionsKt.getOrNull(StringsKt.split(deviceName, new String[]{":"}, false, 0), 2)) == null || StringsKt.isBlank(result)) {
                    result = null;
                }
                return new DriveSummary(driveName, drive.partitionLabel, drive.filesystemName, encryption, sizeText, result);
            }
            case 13: {
                String key = (String) input;
                Intrinsics.checkNotNullParameter(key, "key");
                MainActivity.showEjectedMessage(this.activity, key);
                return Unit.INSTANCE;
            }
            case 14: {
                String id = (String) input;
                Intrinsics.checkNotNullParameter(id, "id");
                MainActivity.showUnmountedMessage(this.activity, id);
                return Unit.INSTANCE;
            }
            case 15: {
                String deviceKey = (String) input;
                Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
                // Read from the current value of the activity's state; SharedPreferences is not
                // read. The result is a boxed Boolean.
                return ((Set) this.activity.credentialsSaved.getValue()).contains(deviceKey);
            }
            case 16: {
                Boolean readOnly = (Boolean) input;
                boolean readOnlyValue = readOnly.booleanValue();
                MainActivity mainActivity = this.activity;
                // As with the other settings kinds, the state is set first and then persisted,
                // under read_only_default.
                mainActivity.readOnlyDefault.setValue(readOnly);
                SharedPreferences sharedPreferences = mainActivity.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                sharedPreferences.edit().putBoolean("read_only_default", readOnlyValue).apply();
                return Unit.INSTANCE;
            }
            case 17: {
                Boolean hidden = (Boolean) input;
                boolean hiddenValue = hidden.booleanValue();
                MainActivity mainActivity = this.activity;
                // Stored under backups_hidden after the state is updated.
                mainActivity.backupsHidden.setValue(hidden);
                SharedPreferences sharedPreferences = mainActivity.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                sharedPreferences.edit().putBoolean("backups_hidden", hiddenValue).apply();
                return Unit.INSTANCE;
            }
            case 18: {
                WeakReference weakReference = MainActivity.activityRef;
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "drive");

                MainActivity mainActivity = this.activity;
                // A drive that is not busy is unmounted right away. A busy drive is first recorded
                // as pending, then a message is shown, then the dialog id is set, and only then is
                // the unmount started.
                if (!mainActivity.hasBusyDrives(CollectionsKt.listOf(drive))) {
                    MainActivity.unmountDrive(mainActivity, drive, true, false, null, 12);
                } else {
                    // Record the pending unmount before starting it.
                    MutableState pendingState = AppLog.tagState;
                    Map current = (Map) pendingState.getValue();
                    String driveId = drive.driveId;
                    String displayName = drive.displayName;
                    PendingUnmount pendingUnmount = new PendingUnmount(driveId, displayName, false);
                    Intrinsics.checkNotNullParameter(current, "<this>");
                    Map singletonMap;
                    // An empty map becomes an immutable singleton; otherwise the map is copied
                    // into a LinkedHashMap. A new map is always assigned, so observers see the
                    // change. A second request for the same driveId replaces the earlier entry.
                    if (current.isEmpty()) {
                        singletonMap = Collections.singletonMap(driveId, pendingUnmount);
                        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(...)");
                    } else {
                        singletonMap = new LinkedHashMap(current);
                        singletonMap.put(driveId, pendingUnmount);
                    }
                    pendingState.setValue(singletonMap);
                    Messages.show(mainActivity, R.string.drive_starting_unmount, new Object[]{displayName}, "getString(...)");

                    // The same driveId keys the pending map, the dialog state and the unmount
                    // call.
                    mainActivity.unmountDialogId.setValue(driveId);
                    mainActivity.unmountVolume(driveId);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "drive");
                WeakReference weakReference = MainActivity.activityRef;
                MainActivity mainActivity = this.activity;
                mainActivity.getClass();
                Set grantedUris = PrivoLiaDocumentProvider.grantedUris;
                String driveId = drive.driveId;
                Intrinsics.checkNotNullParameter(driveId, "driveId");
                // Both intents point at the drive's root document URI in the app's provider, which
                // is built from driveId.
                Uri rootUri = Uri.parse("content://app.midefen.otgmaster.documents/root/" + "root_".concat(driveId));
                Intent[] intents = new Intent[2];
                Intent intent = new Intent("android.provider.action.BROWSE");
                intents[0] = intent;
                intent.setData(rootUri);
                // Flags 1 and 2 are the read and write URI permission grants. They let the
                // handling app open the tree.
                intent.addFlags(1);
                intent.addFlags(2);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                intents[1] = viewIntent;
                viewIntent.setDataAndType(rootUri, "vnd.android.document/directory");
                viewIntent.addFlags(1);
                viewIntent.addFlags(2);
                // Try each intent until one has a handler.
                Iterator it = CollectionsKt.listOf(intents).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        Messages.show(mainActivity, R.string.couldn_t_open_in_files, new Object[]{"no handler found"}, "getString(...)");
                        break;
                    }
                    Intent candidate = (Intent) it.next();
                    try {
                        mainActivity.startActivity(candidate);
                        break;
                    } catch (Exception unused) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "drive");
                MainActivity mainActivity = this.activity;
                // Selection is stored by driveId, not by the drive object.
                mainActivity.selectedDrive.setValue(drive.driveId);
                return Unit.INSTANCE;
            }
            default: {
                MountedDrive drive = (MountedDrive) input;
                Intrinsics.checkNotNullParameter(drive, "drive");
                MainActivity mainActivity = this.activity;
                // The selection is cleared for every file system type. The remaining steps run
                // only for an Ext4Volume.
                mainActivity.selectedDrive.setValue(null);

                VolumeHandle fileSystem = drive.fileSystem;
                Ext4Volume ext4Volume = fileSystem instanceof Ext4Volume ? (Ext4Volume) fileSystem : null;
                if (ext4Volume != null) {
                    String message = mainActivity.getString(R.string.reading_filesystem_ellipsis, drive.displayName);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    mainActivity.showMessage(message);
                    // The job runs on the IO dispatcher in the activity's lifecycle scope, so it
                    // is cancelled when that scope ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, DriveStateCoroutineKt.driveStateJob(mainActivity, ext4Volume, drive));

                }
                return Unit.INSTANCE;
            }
        }
    }
}
