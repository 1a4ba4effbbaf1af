/*
 * Handles the result of a folder picker in one of two modes. Variant 0 gets a picked URI while a
 * folder is already selected. It clears second, sets a checked flag and launches LoadFileAction on
 * the captured coroutine scope with both URIs and the remaining states. Variant 1 reads and clears
 * the pending pick role, then keeps permission on the chosen folder and matches it to a known
 * device by drive id. It stores the resulting selection as the source, filling in a default name,
 * or as the destination, resetting dialog state when fifth holds a string.
 */
package app.backup;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import app.interop.Mangled;
import kotlin.Result;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import app.backup2.VolumeInfo;
import app.mount.AppLog;

import java.util.Iterator;
import java.util.List;

public final class FolderPickHandler implements Function1 {
    // Selects which of the two lambda bodies invoke runs.
    public final int variant;
    /**
     * A CoroutineScope in variant 0 and the list of known BackupDevice entries in variant 1.
     */
    public final Object captured;
    /**
     * Holds the current BackupSelection in variant 0 and the pending pick role string in variant
     * 1.
     */
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final Context context;
    public final MutableState fourth;
    public final MutableState fifth;
    public final MutableState sixth;
    public final MutableState seventh;
    public final MutableState eighth;
    public final MutableState ninth;

    public FolderPickHandler(CoroutineScope captured, MutableState first, MutableState second, MutableState third, Context context, MutableState fourth, MutableState fifth, MutableState sixth, MutableState seventh, MutableState eighth, MutableState ninth) {
        this.variant = 0;
        this.captured = captured;
        this.first = first;
        this.second = second;
        this.third = third;
        this.context = context;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    public FolderPickHandler(List captured, Context context, MutableState first, MutableState second, MutableState third, MutableState fourth, MutableState fifth, MutableState sixth, MutableState seventh, MutableState eighth, MutableState ninth) {
        this.variant = 1;
        this.captured = captured;
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public final Object invoke(Object obj) {
        Object captured = this.captured;
        Unit unit = Unit.INSTANCE;
        Object match = null;
        MutableState first = this.first;
        switch (this.variant) {
            case 0: {
                Uri uri = (Uri) obj;
                Uri folder = ((BackupSelection) first.getValue()).folder;
                // A cancelled pick gives a null uri, and with no selected folder there is nothing
                // to load into; in either case nothing changes.
                if (uri != null && folder != null) {
                    MutableState second = this.second;
                    second.setValue(null);
                    MutableState third = this.third;
                    BackupScreensKt.setChecked(third, true);
                    MutableState eighth = this.eighth;
                    MutableState ninth = this.ninth;
                    Context context = this.context;
                    MutableState fourth = this.fourth;
                    MutableState fifth = this.fifth;
                    MutableState sixth = this.sixth;
                    MutableState seventh = this.seventh;
                    MutableState second2 = second;
                    // The lambda captures the states so LoadFileAction can update them from the
                    // coroutine. launch returns at once and the load runs later on the captured
                    // scope.
                    Function2 loadFileAction = (scope, continuation) -> LoadFileActionKt.LoadFileAction((CoroutineScope) scope, context, folder, uri, third, fourth, fifth, sixth, seventh, eighth, ninth, second2, (Continuation) continuation);
                    BuildersKt.launch((CoroutineScope) captured, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadFileAction);
                }
                return unit;
            }
            default: {
                Context context = this.context;
                Uri uri = (Uri) obj;
                String str = (String) first.getValue();
                // The role is cleared before the null checks, so even a cancelled pick ends the
                // pending request.
                first.setValue(null);
                if (uri != null && str != null) {
                    Object result;
                    try {
                        // Flag 3 asks to keep read and write access together.
                        context.getContentResolver().takePersistableUriPermission(uri, 3);
                        result = unit;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // Fall back to read-only access when read/write cannot be kept.
                    if (((Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", result)) != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 1);
                            result = unit;
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                    }
                    Throwable failure = ((Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", result));
                    if (failure != null) {
                        // A failure to keep access is only logged; the selection below is still
                        // stored.
                        AppLog.INSTANCE.logFailure("backup-grant", "Could not keep access to the chosen folder", failure);
                    }
                    String[] columns = VolumeInfo.PROJECTION;
                    // getVolumeId can return null, and the device lookup below handles that case
                    // separately.
                    String driveId = VolumeInfo.getVolumeId(uri);
                    List list = (List) captured;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // The first device whose driveId equals the folder's id wins; a null id
                        // matches a device whose driveId is also null.
                        if (Intrinsics.areEqual(((BackupDevice) next).driveId, driveId)) {
                            match = next;
                            break;
                        }
                    }
                    BackupDevice backupSource = (BackupDevice) match;
                    // With no match, a null drive id falls back to the first listed device, and
                    // CollectionsKt.first throws if the list is empty. Otherwise a new
                    // BackupDevice is built from the drive id and the folder's display path.
                    if (backupSource == null) {
                        if (driveId == null) {
                            backupSource = (BackupDevice) CollectionsKt.first(list);
                        } else {
                            Object companion = BackupDevice.externalStorageRoot;
                            String[] pathColumns = VolumeInfo.PROJECTION;
                            String path = VolumeInfo.getDisplayPath(context, uri);
                            backupSource = new BackupDevice(driveId, path, false);
                        }
                    }
                    // Any role other than "source" is handled as the destination.
                    boolean isSource = str.equals("source");
                    MutableState third = this.third;
                    if (isSource) {
                        BackupSelection selection = new BackupSelection(backupSource, uri);
                        this.second.setValue(selection);
                        // The name is filled from the folder path only when StringsKt.isBlank accepts the
                        // current name, so a name already typed is kept.
                        if (StringsKt.isBlank((String) third.getValue())) {
                            String[] pathColumns = VolumeInfo.PROJECTION;
                            String path = VolumeInfo.getDisplayPath(context, uri);
                            // For a path "/Storage/Photos" the name becomes "Photos". A path
                            // ending in '/' gives an empty segment and the name "Backup", and a
                            // path with no '/' is used whole.
                            String lastSegment = StringsKt.substringAfterLast(path, '/', path);
                            third.setValue(lastSegment.length() == 0 ? "Backup" : lastSegment);
                        }
                        return unit;
                    }
                    BackupSelection backupSelection = new BackupSelection(backupSource, uri);
                    this.fourth.setValue(backupSelection);
                    MutableState fifth = this.fifth;
                    if ((String) fifth.getValue() != null) {
                        MutableState eighth = this.eighth;
                        MutableState ninth = this.ninth;
                        // Choosing a destination resets the dialog state only when fifth already
                        // holds a string, passing five other states with it.
                        BackupScreensKt.resetDialogState(fifth, this.sixth, third, this.seventh, eighth, ninth);
                    }
                    return unit;
                }
                return unit;
            }
        }
    }
}
