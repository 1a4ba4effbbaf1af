/*
 * Copies the selected deleted files from a mounted drive into a new time-named folder under a SAF
 * tree; UriPickedHandler runs it on its own thread. For each file it checks the shared cancel
 * flag, posts a progress message, opens an output stream at the target path and runs the read
 * through DriveUtils.runLocked with the tag. It counts successes and collects failed paths. After
 * the loop, whether finished or cancelled, it logs a summary, posts a final message and sets the
 * running state to false.
 */
package app.backup;

import app.interop.Mangled;
import kotlin.Result;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.backup2.CountingOutputStream;
import app.backup2.SafTreeStorage;
import app.exfat.recovery.DeletedFile;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.support.DriveUtils;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.io.CloseableKt;
import app.text.StringFormatter;

public final class RecoveryTask implements Runnable {
    public final Context context;
    public final Uri source;
    public final List files;
    public final AtomicBoolean cancelled;
    public final MountedDrive volume;
    public final MutableState progressState;
    public final String tag;
    public final Object session;
    public final MutableState runningState;

    public RecoveryTask(Context context, Uri source, ArrayList files, AtomicBoolean cancelled, MountedDrive volume,
            MutableState progressState, String tag, Object session, MutableState runningState) {
        this.context = context;
        this.source = source;
        this.files = files;
        this.cancelled = cancelled;
        this.volume = volume;
        this.progressState = progressState;
        this.tag = tag;
        this.session = session;
        this.runningState = runningState;
    }

    @Override
    public final void run() {
        String tag = this.tag;
        Object session = this.session;
        Object companion = SafTreeStorage.Companion;
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        Uri source = this.source;
        SafTreeStorage storage = new SafTreeStorage(contentResolver, source);
        long currentTimeMillis = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        // The pattern uses the default locale, so day and month names follow the device language.
        // For example, a time of 14:05 ends up as "14.05" in the folder name after the replace
        // below.
        String formattedDate = new SimpleDateFormat("EEE d MMM yyyy, HH:mm", locale).format(new Date(currentTimeMillis));
        Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
        // Target folder for this run, named after the current time with ':' replaced by '.'
        String recoverFolder = "Recovered ".concat(StringsKt.replace(formattedDate, ':', '.', false));
        ArrayList failures = new ArrayList<>();
        List files = this.files;
        Iterator iterator = files.iterator();
        // index counts files reached and is shown starting from 1. recovered counts files whose
        // write finished without a throwable.
        int index = 0;
        int recovered = 0;
        MutableState progressState;
        while (true) {
            boolean hasNext = iterator.hasNext();
            progressState = this.progressState;
            if (!hasNext) {
                break;
            }
            index++;
            DeletedFile file = (DeletedFile) iterator.next();
            // Cancellation is checked before any write, so a cancelled run stops before touching
            // the next file. Files already written stay in place.
            if (cancelled.get()) {
                break;
            }
            progressState.setValue(context.getString(2131690011, Integer.valueOf(index), Integer.valueOf(files.size())));
            Object result;
            try {
                String path = file.path;
                Intrinsics.checkNotNullParameter(recoverFolder, "a");
                Intrinsics.checkNotNullParameter(path, "b");
                // Joins the folder and the relative path with '/', so "docs/a.txt" becomes
                // "<folder>/docs/a.txt". An empty path targets the folder itself.
                if (recoverFolder.length() != 0) {
                    if (path.length() == 0) {
                        path = recoverFolder;
                    } else {
                        path = recoverFolder + "/" + path;
                    }
                }
                OutputStream stream = storage.openOutput(path);
                Throwable primary = null;
                try {
                    Set roots = PrivoLiaDocumentProvider.grantedUris;
                    CountingOutputStream output = (CountingOutputStream) stream;
                    // The copy is done by ActionDispatcher inside DriveUtils.runLocked, keyed by
                    // this task's tag.
                    DriveUtils.runLocked(tag, "recover-read", new ActionDispatcher(session, file, output, 3));
                } catch (Throwable throwable) {
                    primary = throwable;
                    throw throwable;
                } finally {
                    // closeFinally closes the stream whether or not the read threw. A close error
                    // is added to the primary throwable instead of replacing it.
                    CloseableKt.closeFinally(stream, primary);
                }
                result = Unit.INSTANCE;
            } catch (Throwable error) {
                // A failure on one file is recorded here, and the loop moves on to the next file.
                result = ResultKt.createFailure(error);
            }
            if (!(result instanceof Result.Failure)) {
                Unit unit = (Unit) result;
                recovered++;
            }
            Throwable failure = ((Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", result));
            if (failure != null) {
                // Failures are listed by source path, not by target path.
                failures.add(file.path);
                AppLog.INSTANCE.logFailure("recovery", "Recovering a file failed", failure);
            }
        }
        // The total is the full list size even after a cancel. For example, 3 files with 1 failure
        // gives "Recovered 2 of 3 file(s) from <drive> to <folder>" followed by the failure count.
        AppLog.INSTANCE.emit("Recovered " + recovered + " of " + files.size() + " file(s) from " + this.volume.displayName + " to " + recoverFolder
                + (!failures.isEmpty() ? StringFormatter.concat(failures.size(), "; ", " failed") : ""));
        progressState.setValue(context.getString(2131689999, Integer.valueOf(recovered), Integer.valueOf(files.size()), recoverFolder));
        Boolean running = Boolean.FALSE;
        // The running state is cleared only after the final message is posted.
        this.runningState.setValue(running);
    }
}
