/*
 * Runs one of two actions for a backup job when called with no arguments. Variant 0 loads the
 * job's stored password into the state. Any other variant removes the job in stages: it clears the
 * scheduler's id sets, cancels the scheduled run and three notifications, and rewrites the job
 * list file under the store lock. It then deletes the snapshot and history files and drops the
 * stored password. Last, it releases folder permissions that no remaining job uses, logs the
 * removal and sets the state to null.
 */
package app.backup;

import app.interop.Mangled;
import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.backup2.BackupJob2;
import app.backup2.BackupPasswordStore;
import app.backup2.BackupScheduler;
import app.backup2.BackupScheduler2;
import app.backup2.JobStore;
import util.BackupUtilsKt;
import app.mount.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public final class BackupRemover implements Function0 {
    // 0 loads the job's password into the state, any other value removes the job.
    public final int variant;
    public final Context context;
    public final BackupJob2 job;
    /**
     * Receives the loaded password in variant 0 and is set to null once a removal finishes.
     */
    public final MutableState state;

    public BackupRemover(Context context, BackupJob2 job, MutableState state, int variant) {
        this.variant = variant;
        this.context = context;
        this.job = job;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String password = new BackupPasswordStore(this.context).getPassword(this.job.jobId);
                // A missing password becomes an empty string, so this case never writes null into
                // the state.
                String value = password == null ? "" : password;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                Context context2 = this.context;
                BackupJob2 backupJob2 = this.job;
                MutableState state = this.state;
                List retentionOptions = BackupScreensKt.retentionOptions;
                JobStore store = JobStore.helper.getBackupStore(context2);
                ConcurrentHashMap.KeySetView attachJobIds = BackupScheduler2.attachJobIds;
                String jobId = backupJob2.jobId;
                Intrinsics.checkNotNullParameter(jobId, "jobId");
                // The id is dropped from both scheduler id sets so they hold no entry for a job
                // that is about to disappear.
                BackupScheduler2.attachJobIds.remove(jobId);
                BackupScheduler2.dueShownJobIds.remove(jobId);
                BackupScheduler.cancelScheduled(context2, jobId);
                BackupUtilsKt.cancelNotification(context2, BackupUtilsKt.jobNotificationId(jobId));
                // Two more notification ids come from the low 16 bits of the id's hash. For a hash
                // of 0x12345 the mask keeps 0x2345 = 9029, giving 309029 and 409029. The mask
                // keeps the offset within 0..65535 even for a negative hash.
                BackupUtilsKt.cancelNotification(context2, (jobId.hashCode() & 0xffff) + 300000);
                BackupUtilsKt.cancelNotification(context2, (jobId.hashCode() & 0xffff) + 400000);
                String id = backupJob2.jobId;
                Intrinsics.checkNotNullParameter(id, "id");
                // Filtering, writing the file and publishing the new list all happen under
                // store.lock, so other code holding the same lock cannot interleave with this
                // rewrite.
                synchronized (store.lock) {
                    Iterable value = (Iterable) store.jobs.getValue();
                    ArrayList remaining = new ArrayList<>();
                    for (Object item : value) {
                        if (!Intrinsics.areEqual(((BackupJob2) item).jobId, id)) {
                            remaining.add(item);
                        }
                    }
                    File jobsFile = store.jobsFile;
                    ArrayList json = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
                    for (BackupJob2 remainingJob : (ArrayList<BackupJob2>) remaining) {
                        json.add(remainingJob.toJson());
                    }
                    String text = new JSONArray(json).toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    // The file is written before the flow is updated. If writeFileAtomically
                    // throws, jobs still holds the old list and the lock is released as the
                    // exception leaves the block.
                    JobStore.writeFileAtomically(jobsFile, text);
                    MutableStateFlow jobs = store.jobs;
                    jobs.getClass();
                    jobs.setValue(remaining);
                    // The results of both deletes are ignored, so a missing snapshot or history
                    // file is not an error.
                    new File(store.snapshotsDir, id + ".json").delete();
                    new File(store.historyDir, id + ".json").delete();
                    MutableStateFlow version = store.revision;
                    // The revision goes up by one, for example 4 becomes 5, so observers of
                    // revision see a new value.
                    version.setValue(((Number) version.getValue()).longValue() + 1L);
                }
                BackupPasswordStore backupPasswordStore = new BackupPasswordStore(context2);
                String passwordKey = backupJob2.jobId;
                Intrinsics.checkNotNullParameter(passwordKey, "jobId");
                SharedPreferences sharedPreferences = backupPasswordStore.prefs;
                // Each link of the edit chain is null-checked, so a store without preferences
                // skips the removal. commit writes synchronously.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor remove = edit.remove(passwordKey);
                        if (remove != null) {
                            remove.commit();
                        }
                    }
                }
                MutableStateFlow passwordVersion = BackupPasswordStore.passwordVersion;
                // passwordVersion goes up even when no password was stored for the job.
                passwordVersion.setValue(((Number) passwordVersion.getValue()).longValue() + 1L);
                // Gathers the source and destination URIs of every job now in jobsFlow. Any URI in
                // this set still counts as in use and is not released.
                Iterable otherJobs = (Iterable) store.jobsFlow.getValue();
                ArrayList arrayList = new ArrayList<>();
                Iterator iterator = otherJobs.iterator();
                while (iterator.hasNext()) {
                    String[] pair = new String[2];
                    BackupJob2 other = (BackupJob2) iterator.next();
                    pair[0] = other.source.uri;
                    pair[1] = other.destination.uri;
                    CollectionsKt.addAll(arrayList, CollectionsKt.listOf(pair));
                }
                Set inUse = CollectionsKt.toSet(arrayList);
                // distinct keeps a job whose source and destination share one URI from releasing
                // it twice.
                Iterable ownUris = CollectionsKt.distinct(CollectionsKt.listOf(new String[]{backupJob2.source.uri, backupJob2.destination.uri}));
                ArrayList orphaned = new ArrayList<>();
                for (Object uri : ownUris) {
                    if (!inUse.contains((String) uri)) {
                        orphaned.add(uri);
                    }
                }
                // Give up the folder grants no other job still uses.
                for (String uri : (ArrayList<String>) orphaned) {
                    Object result;
                    try {
                        // Flag 3 releases read and write access together. If that fails, a second
                        // call releases read access (1) alone, and a failure there is swallowed.
                        context2.getContentResolver().releasePersistableUriPermission(Uri.parse(uri), 3);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    if (Mangled.call(Result.class, "exceptionOrNull-impl", result) != null) {
                        try {
                            context2.getContentResolver().releasePersistableUriPermission(Uri.parse(uri), 1);
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                }
                AppLog.INSTANCE.emit("Backup \"" + backupJob2.name + "\" removed (the backups on the drive were kept)");
                state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
