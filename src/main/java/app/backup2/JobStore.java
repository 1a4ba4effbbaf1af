package app.backup2;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.compat.CoreHelpers;
import app.shared.ResourceFileUtils;
import app.text.StringFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps jobs, their run history and their snapshots as JSON files under a directory. Jobs are one
 * JSON file; each job's history is its own JSON file, capped at 500 entries.
 */
public final class JobStore {
    public static final CopyManifests helper = new CopyManifests();

    public static volatile JobStore instance;
    public final File jobsFile;
    public final File historyDir;
    public final File snapshotsDir;
    public final Object lock;
    /**
     * jobs and jobsFlow are one object, as are revision and snapshotRevision, so history appends
     * and snapshot saves bump the same counter.
     */
    public final MutableStateFlow jobs;
    public final MutableStateFlow jobsFlow;
    public final MutableStateFlow revision;
    public final MutableStateFlow snapshotRevision;

    /**
     * Creates the history and snapshots directories and reads jobs.json once. Afterwards only
     * saveJob changes the jobs list.
     */
    public JobStore(File file) {
        this.jobsFile = new File(file, "jobs.json");
        File history = new File(file, "history");
        history.mkdirs();
        this.historyDir = history;
        File snapshots = new File(file, "snapshots");
        snapshots.mkdirs();
        this.snapshotsDir = snapshots;
        this.lock = new Object();
        Object parsed;
        try {
            JSONArray array = new JSONArray(FilesKt.readText(this.jobsFile, Charsets.UTF_8));
            IntProgression indices = RangesKt.until(0, array.length());
            parsed = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                // An unreadable entry is skipped on its own, so the other jobs stay and are saved
                // again with the next saveJob.
                try {
                    JSONObject json = array.getJSONObject(((IntProgressionIterator) it).nextInt());
                    Intrinsics.checkNotNullExpressionValue(json, "getJSONObject(...)");
                    ((ArrayList) parsed).add(CoreHelpers.parseBackupJob(json));
                } catch (JSONException | RuntimeException skipped) {
                }
            }
        } catch (Throwable error) {
            // A missing or unreadable file gives no jobs.
            parsed = ResultKt.createFailure(error);
        }
        MutableStateFlow jobsState = StateFlowKt.MutableStateFlow((List) ((parsed instanceof Result.Failure ? EmptyList.INSTANCE : parsed))); // lenient: missing file/bad JSON => empty
        this.jobs = jobsState;
        this.jobsFlow = jobsState;
        MutableStateFlow revisionState = StateFlowKt.MutableStateFlow(0L);
        this.revision = revisionState;
        this.snapshotRevision = revisionState;
    }

    /**
     * Writes to a temp file in the same directory and then renames it onto the target, so the
     * target never holds half-written content.
     */
    public static void writeFileAtomically(File file, String content) {
        try {
            File tmp = new File(file.getParentFile(), StringFormatter.withSuffix(file.getName(), ".tmp"));
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(content.getBytes(Charsets.UTF_8));
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(out, error);
                }
            }
            CloseableKt.closeFinally(out, null);
            if (tmp.renameTo(file)) {
                return;
            }
            // File.renameTo does not replace an existing file on every platform. Deleting first
            // lets the retry succeed, but the target is briefly missing.
            file.delete();
            if (tmp.renameTo(file)) {
                return;
            }
            throw new IllegalStateException(("could not write " + file).toString());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Rewrites the job's whole history file with the new record added and only the newest 500
     * kept. An unreadable old file counts as empty, so the file is then left holding just the new
     * record.
     */
    public final void appendRecord(RunRecord r) throws JSONException {
        synchronized (this.lock) {
            // Load existing records for this job and add the new record
            List all = CollectionsKt.plus(loadRecords(r.jobId), r);

            Iterable bounded;
            int size = all.size();
            // Keep only the last 500 records
            int max = 500;
            if (max >= size) { // If max is greater or equal to size, keep everything
                bounded = CollectionsKt.toList(all);
            } else {
                // Keep only the last 'max' elements
                List newAll = new ArrayList(max);
                // Example: 503 records gives start 3, which keeps indices 3 to 502 and drops the
                // three oldest.
                int start = size - max;
                for (int i = start; i < size; i++) {
                    newAll.add(all.get(i));
                }
                bounded = newAll;
            }

            // Save the updated records list to the history file
            File file = new File(this.historyDir, r.jobId + ".json"); // Get the history file for the job

            List json = new ArrayList(CollectionsKt.collectionSizeOrDefault(bounded, 10));
            for (Object record : bounded) {
                json.add(((RunRecord) record).toJson()); // Convert record to JSON
            }

            String content = new JSONArray(json).toString(); // Create JSON array string
            writeFileAtomically(file, content); // Write to file atomically

            // Update revision number
            MutableStateFlow flow = this.revision;
            // This runs only after the write succeeds; a failed write leaves the revision
            // unchanged.
            flow.setValue(((Number) flow.getValue()).longValue() + 1L);
        }
    }

    /**
     * A missing file, bad JSON or a bad entry all give an empty list. Java monitors are reentrant,
     * so appendRecord can call this while it holds the lock.
     */
    public final List loadRecords(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Object o;
        synchronized (this.lock) {
            try {
                File file = new File(this.historyDir, jobId.concat(".json")); // Get the history file for the job
                JSONArray array = new JSONArray(FilesKt.readText(file, Charsets.UTF_8)); // Read and parse the JSON array
                IntProgression indices = RangesKt.until(0, array.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator it = indices.iterator();
                while (it.hasNext()) {
                    // An unreadable entry is skipped on its own, so the others are kept.
                    try {
                        JSONObject jsonObject = array.getJSONObject(((IntProgressionIterator) it).nextInt());
                        Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                        arrayList.add(ResourceFileUtils.parseJob(jsonObject)); // Parse records from JSON
                    } catch (JSONException | RuntimeException skipped) {
                    }
                }
                o = arrayList;
            } catch (Throwable error) {
                o = ResultKt.createFailure(error); // If an error occurs, return empty list
            }
            EmptyList emptyList = EmptyList.INSTANCE;
            if (o instanceof Result.Failure) {
                o = emptyList; // Return empty list if there was an error
            }
        }
        return (List) o;
    }

    /**
     * Not synchronized. Scans the current jobs value and returns the first jobId match, or null.
     */
    public final BackupJob2 findJob(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator it = ((Iterable) this.jobs.getValue()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((BackupJob2) next).jobId, id)) {
                return (BackupJob2) next;
            }
        }
        return null;
    }

    /**
     * Writes to snapshotsDir, not historyDir, replacing the job's file with the records sorted by
     * EntryComparator(1). Each element must be a SnapshotSummary.
     */
    public final void saveRecords(String jobId, List records) throws JSONException {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        synchronized (this.lock) {
            File file = new File(this.snapshotsDir, jobId.concat(".json")); // Get the snapshot file for the job
            Comparator entryComparator = new EntryComparator(1);

            Iterable sorted = CollectionsKt.sortedWith(records, entryComparator);
            List json = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10)); // Create list of JSON objects
            final Iterator it = sorted.iterator();
            while (it.hasNext()) {
                json.add(((SnapshotSummary) it.next()).toJson()); // Convert each record to JSON
            }

            String content = new JSONArray(json).toString(); // Create JSON array string
            writeFileAtomically(file, content); // Write to file atomically

            // Update revision number
            MutableStateFlow flow = this.revision;
            flow.setValue(((Number) flow.getValue()).longValue() + 1L);
        }
    }

    /**
     * Reads the snapshotsDir file that saveRecords writes.
     */
    public final List loadHistory(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Object o;
        synchronized (this.lock) {
            try {
                File file = new File(this.snapshotsDir, jobId.concat(".json")); // Get the snapshot file for the job
                JSONArray array = new JSONArray(FilesKt.readText(file, Charsets.UTF_8)); // Read and parse the JSON array
                IntProgression indices = RangesKt.until(0, array.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator it = indices.iterator();
                while (it.hasNext()) {
                    // An unreadable entry is skipped on its own, so the others are kept.
                    try {
                        JSONObject jsonObject = array.getJSONObject(((IntProgressionIterator) it).nextInt());
                        Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                        arrayList.add(CoreHelpers.parseSnapshotRecord(jsonObject)); // Parse records from JSON
                    } catch (JSONException | RuntimeException skipped) {
                    }
                }
                o = arrayList;
            } catch (Throwable error) {
                o = ResultKt.createFailure(error); // If an error occurs, return empty list
            }
            EmptyList emptyList = EmptyList.INSTANCE;
            if (o instanceof Result.Failure) {
                o = emptyList; // Return empty list if there was an error
            }
        }
        return (List) o;
    }

    /**
     * Removes any job with the same jobId and appends this one at the end, so an updated job moves
     * to the back. The state changes only after the file write succeeds.
     */
    public final void saveJob(BackupJob2 job) {
        Intrinsics.checkNotNullParameter(job, "job");
        synchronized (this.lock) {
            List addedList = new ArrayList(); // Create mutable list of jobs
            Iterator it = ((Iterable) this.jobs.getValue()).iterator();
            while (it.hasNext()) {
                Object item = it.next();
                if (!Intrinsics.areEqual(((BackupJob2) item).jobId, job.jobId)) {
                    addedList.add(item); // Add items that don't match the jobId
                }
            }

            List withJob = CollectionsKt.plus(addedList, job);

            File file = this.jobsFile; // Get the file for jobs

            // Convert list of jobs to JSON array
            final List data = new ArrayList(CollectionsKt.collectionSizeOrDefault(withJob, 10));
            final Iterator jobIterator = withJob.iterator();
            while (jobIterator.hasNext()) {
                data.add(((BackupJob2) jobIterator.next()).toJson());
            }

            String content = new JSONArray(data).toString(); // Create JSON array string
            writeFileAtomically(file, content); // Write to file atomically

            // Update the jobs state with the new list
            MutableStateFlow jobsStateFlow = this.jobs;
            jobsStateFlow.getClass();
            jobsStateFlow.setValue(withJob);
        }
    }

    /**
     * Returns null without calling update when no job has this id. update runs while the lock is
     * held and must return a BackupJob2. If it changes jobId, saveJob keeps the old entry and adds
     * the new one.
     */
    public final BackupJob2 updateJob(String id, Function1 update) {
        Intrinsics.checkNotNullParameter(id, "id");

        Object obj = null;
        synchronized (this.lock) {
            BackupJob2 job = findJob(id); // Find the job by ID

            if (job != null) {
                Object updatedJob = update.invoke(job); // Apply the update to the job

                BackupJob2 updatedJobByCast = (BackupJob2) updatedJob; // Cast to BackupJob2

                saveJob(updatedJobByCast); // Save the updated job
                return updatedJobByCast;
            }
        }
        return (BackupJob2) obj;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked exceptions pass through unwrapped. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns.
        throw (T) thrown;
    }
}
