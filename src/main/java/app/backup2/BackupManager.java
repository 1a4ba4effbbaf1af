/*
 * Accepts job requests and queues them on a single-thread executor, so at most one job runs at a
 * time, in submission order. start refuses an id already in activeJobIds, publishes the busy set,
 * registers a fresh abort flag, seeds the job's run state under a title built from its stored
 * name, and hands a BackupJob to the executor, which removes the id and flag when it ends. Run
 * states and the busy set are exposed as MutableStateFlows updated with compare-and-set loops.
 */
package app.backup2;

import android.content.Context;


import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.app.NotificationManagerCompat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs jobs serially on one background thread, publishing run states and the live
 * set of busy jobs as observable flows.
 */
public abstract class BackupManager {

	public static final ExecutorService executor = Executors.newSingleThreadExecutor(new BackupThreadFactory());
	public static final ConcurrentHashMap.KeySetView<String, Boolean> activeJobIds = ConcurrentHashMap.newKeySet();
	/**
	 * Per-job cancel flags; each is the same object the running BackupJob passes to its operation.
	 */
	public static final ConcurrentHashMap<String, AtomicBoolean> abortFlags = new ConcurrentHashMap<>();
	public static final MutableStateFlow jobsFlow = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
	/**
	 * Refers to the same flow object as jobsFlow, not a copy.
	 */
	public static final MutableStateFlow jobsFlowAlias = BackupManager.jobsFlow;
	/**
	 * Map from job id to RunState; each update swaps in a new map rather than mutating the current
	 * one.
	 */
	public static final MutableStateFlow runStatesFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
	public static final MutableStateFlow runStatesFlowAlias = BackupManager.runStatesFlow;

	/**
	 * Publishes the busy set. A set published by another thread in between makes it take a fresh
	 * snapshot, so a stale one never overwrites a newer one.
	 */
	static void publishActiveJobs() {
		Object shown;
		Set set;
		do {
			shown = jobsFlow.getValue();
			set = CollectionsKt.toSet(activeJobIds);
		} while (!jobsFlow.compareAndSet(shown, set));
	}

	/**
	 * Returns false with no side effects when the id is already busy, true once the job is queued.
	 */
	public static boolean start(Context ctx, String jobId, final JobRequest request) {
		// add is atomic, so two concurrent calls for the same id cannot both get past this check.
		if (!activeJobIds.add(jobId))
			return false;

		publishActiveJobs();

		// Application context, since the queued job outlives the caller.
		final Context ctx2 = ctx.getApplicationContext();
		AtomicBoolean cancelled = new AtomicBoolean(false);
		abortFlags.put(jobId, cancelled);

		CopyManifests manifests = JobStore.helper;
		JobStore store = manifests.getBackupStore(ctx2);
		BackupJob2 job = store.findJob(jobId);
		// Falls back to "backup"; a job named Photos gets the backup title "Backing up Photos".
		String label = job != null && job.name != null ? job.name : "backup";

		String title;
		if (request instanceof BackupRequest) {
			title = "Backing up " + label;
		} else if (request instanceof RestoreRequest) {
			title = "Restoring from " + label;
		} else if (request instanceof CheckRequest) {
			title = "Verifying " + label;
		} else if (request instanceof RecreateRequest) {
			title = "Recreating " + label;
		} else {
			throw new NoWhenBranchMatchedException();
		}

		Object current;
		Map next;
		// Fresh state with empty phase and no fraction, waiting and neither finished nor failed;
		// it replaces any state left from an earlier run.
		do {
			current = runStatesFlow.getValue();
			Map states = (Map) current;
			RunState state = new RunState(jobId, title, "", null, true, false, false, null);
			if (states.isEmpty()) {
				next = Collections.singletonMap(jobId, state);
			} else {
				LinkedHashMap copy = new LinkedHashMap<>(states);
				next = copy;
				copy.put(jobId, state);
			}
		} while (!runStatesFlow.compareAndSet(current, next));

		// Only backup and recreate runs cancel the job's pending scheduled run.
		if (request instanceof BackupRequest || request instanceof RecreateRequest) {
			BackupScheduler.cancelScheduled(ctx2, jobId);
			// Clear this job's standing notification.
			int nid = 400_000 + (jobId.hashCode() & 0xffff);

			NotificationManagerCompat.from(ctx2).cancel(null, nid);
		}
		BackupJob job2 = new BackupJob(jobId, ctx2, title, request, store, cancelled);
		// Runs after every job already queued on the single worker thread.
		executor.execute(job2);
		return true;
	}

}
