package app.backup;

import android.content.Context;
import android.net.Uri;

import app.backup2.UriHelpers;
import app.mount.AppLog;

import java.util.Iterator;
import java.util.List;

/**
 * Handles the results of the folder picker. Variant 0 loads a file from the chosen folder, and
 * variant 1 records a picked source or destination.
 */
public final class FolderPickHandler implements r3.d_2 {
    // Selects which of the two lambda bodies invoke runs.
    public final int variant;
    public final Object captured;
    public final U.Y_2 first;
    public final U.Y_2 second;
    public final U.Y_2 third;
    public final Context context;
    public final U.Y_2 fourth;
    public final U.Y_2 fifth;
    public final U.Y_2 sixth;
    public final U.Y_2 seventh;
    public final U.Y_2 eighth;
    public final U.Y_2 ninth;

    public FolderPickHandler(C3.x_2 captured, U.Y_2 first, U.Y_2 second, U.Y_2 third, Context context, U.Y_2 fourth, U.Y_2 fifth, U.Y_2 sixth, U.Y_2 seventh, U.Y_2 eighth, U.Y_2 ninth) {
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

    public FolderPickHandler(List captured, Context context, U.Y_2 first, U.Y_2 second, U.Y_2 third, U.Y_2 fourth, U.Y_2 fifth, U.Y_2 sixth, U.Y_2 seventh, U.Y_2 eighth, U.Y_2 ninth) {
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
        d3.m_2 unit = d3.m_2.a;
        Object match = null;
        U.Y_2 first = this.first;
        switch (this.variant) {
            case 0: {
                Uri uri = (Uri) obj;
                Uri folder = ((BackupSelection) first.getValue()).folder;
                // Nothing happens unless both a file and a selected folder exist.
                if (uri != null && folder != null) {
                    U.Y_2 second = this.second;
                    second.setValue(null);
                    U.Y_2 third = this.third;
                    // The checked flag is set before the load is launched.
                    BackupScreensKt.setChecked(third, true);
                    U.Y_2 eighth = this.eighth;
                    U.Y_2 ninth = this.ninth;
                    Context context = this.context;
                    U.Y_2 fourth = this.fourth;
                    U.Y_2 fifth = this.fifth;
                    U.Y_2 sixth = this.sixth;
                    U.Y_2 seventh = this.seventh;
                    LoadFileAction loadFileAction = new LoadFileAction(context, folder, uri, third, fourth, fifth, sixth, seventh, eighth, ninth, second, null);
                    C3.z_2.t((C3.x_2) captured, null, 0, loadFileAction, 3);
                }
                return unit;
            }
            default: {
                Context context = this.context;
                Uri uri = (Uri) obj;
                // The pending request is read and cleared before the null check. A cancelled pick
                // (a null uri) still consumes it.
                String str = (String) first.getValue();
                first.setValue(null);
                if (uri != null && str != null) {
                    Object result;
                    try {
                        // Flags 3 mean read and write (1 | 2).
                        context.getContentResolver().takePersistableUriPermission(uri, 3);
                        result = unit;
                    } catch (Throwable th) {
                        result = x0.c_2.m(th);
                    }
                    // Fall back to read-only access when read/write cannot be kept.
                    if (d3.i_2.a(result) != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 1);
                            result = unit;
                        } catch (Throwable th) {
                            result = x0.c_2.m(th);
                        }
                    }
                    Throwable failure = d3.i_2.a(result);
                    // A failed grant is only logged. The folder is still used for this session.
                    if (failure != null) {
                        AppLog.INSTANCE.logFailure("backup-grant", "Could not keep access to the chosen folder", failure);
                    }
                    String[] columns = UriHelpers.COLUMNS;
                    String driveId = UriHelpers.driveId(uri);
                    List list = (List) captured;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // An already known source with the same drive id is reused rather than
                        // duplicated.
                        if (s3.k.a(((BackupSource) next).driveId, driveId)) {
                            match = next;
                            break;
                        }
                    }
                    BackupSource backupSource = (BackupSource) match;
                    if (backupSource == null) {
                        // With no drive id, the fallback comes from the known list instead of
                        // creating a source without an id.
                        if (driveId == null) {
                            backupSource = (BackupSource) e3.o_2.j0(list);
                        } else {
                            Object companion = BackupSource.Companion;
                            String[] pathColumns = UriHelpers.COLUMNS;
                            String path = UriHelpers.displayPath(context, uri);
                            backupSource = new BackupSource(driveId, path, false);
                        }
                    }
                    // Any value other than "source" is treated as the destination.
                    boolean isSource = str.equals("source");
                    U.Y_2 third = this.third;
                    if (isSource) {
                        BackupSelection selection = new BackupSelection(backupSource, uri);
                        this.second.setValue(selection);
                        // The name is filled from the folder path only when A3.g.o0 accepts the
                        // current name, so a name already typed is kept.
                        if (A3.g.o0((String) third.getValue())) {
                            String[] pathColumns = UriHelpers.COLUMNS;
                            String path = UriHelpers.displayPath(context, uri);
                            String lastSegment = A3.g.B0(path, '/', path);
                            // An empty segment falls back to "Backup".
                            third.setValue(lastSegment.length() == 0 ? "Backup" : lastSegment);
                        }
                        return unit;
                    }
                    BackupSelection backupSelection = new BackupSelection(backupSource, uri);
                    this.fourth.setValue(backupSelection);
                    U.Y_2 fifth = this.fifth;
                    // The dialog fields are reset only while fifth holds a non-null string.
                    if ((String) fifth.getValue() != null) {
                        U.Y_2 eighth = this.eighth;
                        U.Y_2 ninth = this.ninth;
                        BackupScreensKt.resetDialogState(fifth, this.sixth, third, this.seventh, eighth, ninth);
                    }
                    return unit;
                }
                return unit;
            }
        }
    }
}
