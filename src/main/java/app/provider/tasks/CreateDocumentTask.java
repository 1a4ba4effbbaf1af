/*
 * Runs one of four actions when invoked, picked by the mode set at construction, with the four
 * Object fields cast to different types in each mode. Mode 0 creates a file or directory under a
 * parent document through PrivoLiaDocumentProvider and returns the new document id. Mode 1 stores
 * a name in a state and points a dialog at a drive's root URI. Mode 2 adds a key to the activity's
 * mountingKeys set and then runs a callback, and the other modes clear one state, pass false to a
 * function and store a drive in another state.
 */
package app.provider.tasks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.backup.BackupDevice;
import app.backup.BackupSelection;


import android.net.Uri;
import android.provider.DocumentsContract;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;

import kotlin.jvm.functions.Function0;


import kotlin.collections.SetsKt;

import app.mount.DriveScreenKt;
import app.mount.MountedDrive;

import dialog.DialogState;

import vfs.VeraFile;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CreateDocumentTask implements Function0 {
    /**
     * These four fields hold different types in each mode, so the constructor used and the casts
     * in invoke must agree, or invoke fails with a ClassCastException.
     */
    public final Object $callback;
    public final Object $context;
    public final Object $onDismissRequest;
    public final Object $onResult;
    public final int mode;

    /**
     * Mode 2 takes the flag that guards the single run, the activity holding mountingKeys, the
     * callback to run afterwards, and the key to add.
     */
    public CreateDocumentTask(AtomicBoolean atomicBoolean, MainActivity mainActivity, Function0 provider2, String str) {
        this.mode = 2;
        this.$onDismissRequest = atomicBoolean;
        this.$callback = mainActivity;
        this.$onResult = provider2;
        this.$context = str;
    }

    /**
     * Mode 1 takes the name to store, the dialog to point, the selection whose device gives the
     * drive id, and the state that receives the name.
     */
    public CreateDocumentTask(String str, DialogState dialogState, BackupSelection deviceFolder, MutableState state) {
        this.mode = 1;
        this.$context = str;
        this.$onDismissRequest = dialogState;
        this.$callback = deviceFolder;
        this.$onResult = state;
    }

    /**
     * Used for mode 0 and the default mode. For mode 0 the arguments are the provider, the parent
     * document id, the MIME type and the display name.
     */
    public CreateDocumentTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.$onDismissRequest = obj;
        this.$context = obj2;
        this.$callback = obj3;
        this.$onResult = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    Set set = PrivoLiaDocumentProvider.grantedUris;
                    PrivoLiaDocumentProvider privoLiaDocumentProvider = (PrivoLiaDocumentProvider) this.$onDismissRequest;
                    String str = (String) this.$onResult;
                    // A null display name is rejected before the parent lookup, so nothing on the
                    // drive is touched.
                    if (str == null) {
                        privoLiaDocumentProvider.getClass();
                        throw new IllegalArgumentException("displayName cannot be null");
                    }
                    privoLiaDocumentProvider.getClass();
                    String str2 = (String) this.$context;
                    VeraFile findFile = PrivoLiaDocumentProvider.findFile(str2);
                    if (findFile == null) {
                        throw new FileNotFoundException("Parent not found");
                    }
                    // Only the exact directory MIME type creates a directory; any other type, null
                    // included, creates a plain file.
                    return PrivoLiaDocumentProvider.buildDocumentId(str2, Intrinsics.areEqual((String) this.$callback, "vnd.android.document/directory") ? findFile.createDirectory(str) : findFile.createFile(str));
                case 1:
                    ((MutableState) this.$onResult).setValue((String) this.$context);
                    String str3 = ((BackupSelection) this.$callback).device.driveId;
                    Uri uri;
                    // A device with no drive id falls back to the external storage root. Otherwise
                    // a drive id "abc" yields the document "abc:/" under the app's documents
                    // authority.
                    if (str3 == null) {
                        uri = BackupDevice.externalStorageRoot;
                    } else {
                        uri = DocumentsContract.buildDocumentUri("app.midefen.otgmaster.documents", str3.concat(":/"));
                        Intrinsics.checkNotNullExpressionValue(uri, "buildDocumentUri(...)");
                    }
                    ((DialogState) this.$onDismissRequest).setUri(uri);
                    return Unit.INSTANCE;
                case 2:
                    WeakReference weakReference = MainActivity.activityRef;
                    // Runs at most once per flag.
                    if (((AtomicBoolean) this.$onDismissRequest).compareAndSet(false, true)) {
                        MutableStateFlow passwordCoroutine = ((MainActivity) this.$callback).mountingKeys;
                        Object value = passwordCoroutine.getValue();
                        // SetsKt.plus builds a new set each time. If another thread replaced the
                        // value after the read, the swap fails and the loop reads again, so no
                        // concurrent addition is lost.
                        while (!passwordCoroutine.compareAndSet(value, SetsKt.plus((Set) value, (String) this.$context))) {
                            value = passwordCoroutine.getValue();
                        }
                        ((Function0) this.$onResult).invoke();
                    }
                    return Unit.INSTANCE;
                // Clears the state in $callback, passes false to the function, then stores the
                // drive from $context in $onResult, in that order.
                default:
                    float f = DriveScreenKt.maxContentWidth;
                    ((MutableState) this.$callback).setValue(null);
                    ((Function1) this.$onDismissRequest).invoke(Boolean.FALSE);
                    ((MutableState) this.$onResult).setValue((MountedDrive) this.$context);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, since invoke() declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and
        // this method never returns normally.
        throw (T) thrown;
    }
}
