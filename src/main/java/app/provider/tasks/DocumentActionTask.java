/*
 * Runs one of thirteen actions when invoked, picked by the mode given at construction, with the
 * two Object fields cast to different types in each mode. Some modes return a value the caller
 * needs: a file lookup, the result of a function on an open file, an input stream, or an array of
 * running blob sizes. The rest change UI state, run callbacks or post a notification, and return
 * Unit. Any throwable, checked ones included, leaves invoke unchanged through sneakyThrow.
 */
package app.provider.tasks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import paths.PathHandler;

import app.backup.BackupFormState;
import app.backup.BackupScreensKt;
import app.backup.DriveOperation;
import app.backup.PathFilter;
import app.backup.FileThumbnails;
import app.backup.MenuItem;


import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;

import androidx.lifecycle.Lifecycle;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.MountedDriveService;
import app.midefen.otgmaster.R;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;

import kotlin.jvm.functions.Function0;

import app.mount.AppLog;
import app.mount.DisconnectedDrive;
import app.mount.MountNotifier;
import app.mount.MountedDrive;
import app.mount.PendingUnmount;


import kotlin.Pair;

import vfs.VolumeHandle;

import app.backup3.FileNode;
import app.backup3.IxdetecRepository;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import app.support.DriveUtils;

public final class DocumentActionTask implements Function0 {
    public final Object $additional;
    public final Object $documentId;
    public final int mode;

    /**
     * The order here is $documentId first, then the mode, then $additional.
     */
    public DocumentActionTask(Object obj, int i, Object obj2) {
        this.mode = i;
        this.$documentId = obj;
        this.$additional = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            VolumeHandle volumeHandle = null;
            switch (this.mode) {
                case 0:
                    Set set = PrivoLiaDocumentProvider.grantedUris;
                    ((PrivoLiaDocumentProvider) this.$documentId).getClass();
                    // Returns whatever findFile gives for the id in $additional, without checking
                    // it.
                    return PrivoLiaDocumentProvider.findFile((String) this.$additional);
                case 1:
                    // Mode 1 runs the function in $additional on the open file only while its
                    // drive still has the same volume object it had when the file was opened.
                    OpenFileState openFileState = (OpenFileState) this.$documentId;
                    VolumeHandle volumeHandle2 = openFileState.volume;
                    if (volumeHandle2 != null) {
                        Set set2 = PrivoLiaDocumentProvider.grantedUris;
                        String stripAfterColon = DriveUtils.stripAfterColon(openFileState.path);
                        // If the path yields no prefix, or no mount is found, volumeHandle stays
                        // null. The recorded volume is non-null here, so the check below then
                        // fails and the IOException is thrown.
                        if (stripAfterColon != null) {
                            AppLog appLog = AppLog.INSTANCE;
                            MountedDrive findMount = AppLog.findMount(stripAfterColon);
                            volumeHandle = findMount != null ? findMount.fileSystem : null;
                        }
                        // Only act if the file's volume is still the one mounted for that drive.
                        if (volumeHandle == volumeHandle2) {
                            return ((Function1) this.$additional).invoke(openFileState.file);
                        }
                    }
                    throw new IOException("The drive this file was opened on was unmounted, formatted or encrypted since");
                case 2:
                    List list = BackupScreensKt.retentionOptions;
                    // The state's string is read at the moment of the call, not when the task was
                    // built.
                    BackupScreensKt.copyToClipboard((Context) this.$documentId, (String) ((MutableState) this.$additional).getValue());
                    return Unit.INSTANCE;
                case 3:
                    // Mode 3 does nothing until the operation is marked finished.
                    if (((DriveOperation) this.$documentId).finished) {
                        ((Function0) this.$additional).invoke();
                    }
                    return Unit.INSTANCE;
                // Mode 4 sets the state to false before running the item's click handler, so the
                // state is already false if the handler throws.
                case 4:
                    ((MutableState) this.$additional).setValue(Boolean.FALSE);
                    ((MenuItem) this.$documentId).onClick.invoke();
                    return Unit.INSTANCE;
                case 5:
                    Set set3 = FileThumbnails.imageExtensions;
                    ((MutableState) this.$additional).setValue((PathFilter) this.$documentId);
                    return Unit.INSTANCE;
                case 6:
                    // The caller gets the open stream and must close it. Mode 7 does the same
                    // through the activity's own resolver.
                    return ((ContentResolver) this.$documentId).openInputStream((Uri) this.$additional);
                case 7:
                    return ((MainActivity) this.$documentId).getContentResolver().openInputStream((Uri) this.$additional);
                case 8:
                    MainActivity mainActivity = (MainActivity) this.$documentId;
                    WeakReference weakReference = MainActivity.activityRef;
                    mainActivity.getClass();
                    // Prefer the currently registered activity instance, if any.
                    Reference reference = MainActivity.activityRef;
                    if (reference != null) {
                        MainActivity mainActivity2 = (MainActivity) reference.get();
                        if (mainActivity2 != null) {
                            mainActivity = mainActivity2;
                        }
                    }
                    // The message goes to whichever activity was chosen above.
                    mainActivity.messageEvent.setValue(new Pair(mainActivity.getString(R.string.disconnecting_drive), Boolean.TRUE));
                    PendingUnmount pendingUnmount = (PendingUnmount) this.$additional;
                    // A notification is posted when the unmount asks for one, or when the activity
                    // is below RESUMED, for example STARTED. A resumed activity without the notify
                    // flag gets only the message.
                    if (pendingUnmount.notify || mainActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                        MountNotifier mountNotifier = MountedDriveService.notificationBuilder;
                        Context applicationContext = mainActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        String string = mainActivity.getString(R.string.disconnecting_drive);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        mountNotifier.notifyDriveOperation(applicationContext, pendingUnmount.title, string, 2131689966);
                    }
                    return Unit.INSTANCE;
                // Mode 9 clears the state before it resets the form.
                case 9:
                    ((MutableState) this.$additional).setValue(null);
                    ((BackupFormState) this.$documentId).reset();
                    return Unit.INSTANCE;
                case 10:
                    // Only the partition key is passed to the function, not the whole drive.
                    String str = ((DisconnectedDrive) this.$additional).partitionKey;
                    ((Function1) this.$documentId).invoke(str);
                    return Unit.INSTANCE;
                case 11:
                    ((PathHandler) this.$documentId).handle((String) this.$additional);
                    return Unit.INSTANCE;
                // The default mode returns running totals of blob lengths for the ids in the
                // node's content, in list order.
                default:
                    FileNode fileNode = (FileNode) this.$documentId;
                    IxdetecRepository ixdetecRepository = (IxdetecRepository) this.$additional;
                    List list2 = fileNode.node.getContent();
                    // Running totals: jArr[k] holds the sum of the first k sizes.
                    long[] jArr = new long[list2.size() + 1];
                    int size = list2.size();
                    int i;
                    // For example, blob lengths 10, 20 and 5 give jArr = [0, 10, 30, 35], and an
                    // empty content list gives [0].
                    for (int i2 = 0; i2 < size; i2 = i) {
                        i = i2 + 1;
                        long j = jArr[i2];
                        String str2 = (String) list2.get(i2);
                        ixdetecRepository.getClass();
                        Intrinsics.checkNotNullParameter(str2, "id");
                        // Each lookup runs with the calling identity cleared, and it is restored
                        // in finally even when getBlobLength throws.
                        long clearCallingIdentity = Binder.clearCallingIdentity();
                        int blobSize;
                        try {
                            // The repository lock serialises access to the store with any other
                            // code that takes the same lock.
                            synchronized (ixdetecRepository.lock) {
                                blobSize = ixdetecRepository.store.getBlobLength(str2);
                            }
                        } finally {
                            Binder.restoreCallingIdentity(clearCallingIdentity);
                        }
                        // The int length is widened to long before the addition, so totals past
                        // the int range do not wrap.
                        jArr[i] = j + blobSize;
                    }
                    return jArr;
            }
        } catch (Throwable thrown) {
            // Every throwable, including a ClassCastException from a cast above, goes through
            // sneakyThrow and is rethrown as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, since invoke() declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
