/*
 * Runs one queued job on the manager's single worker thread. It marks the job's run state as
 * starting, hands the request to the matching SafTreeStorage operation with a ControlHandle
 * carrying the cancel flag and a progress reporter, then records the outcome on the shared
 * run-state map and posts a result notification. Every write to BackupManager.runStatesFlow is a
 * compare-and-set retry loop that rebuilds the whole map, so concurrent progress reports are not
 * lost. Any throwable ends the run as failed, and the finally block frees the job id and its abort
 * flag so BackupManager.start can accept that id again.
 */
package app.backup2;

import android.content.Context;
import android.net.Uri;

import app.backup.AtomicFlagAction;
import app.midefen.otgmaster.MountedDriveService;
import app.mount.AppLog;
import app.mount.MountNotifier;
import app.mount.Operation;
import app.shared.RunOutcome;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import control.ControlHandle;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Ref;

import util.BackupUtilsKt;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The work itself, run one at a time on the [BackupManager] executor: runs the
 * requested operation on a [SafTreeStorage] and settles the run state and the
 * notification from its outcome.
 */
public final class BackupJob implements Runnable {

	/**
	 * Keys the run state, the busy set, the abort flag and the notification ids of this run.
	 */
	public final String jobId;
	public final Context context;
	public final String label;
	public final JobRequest request;
	public final JobStore store;
	/**
	 * Same AtomicBoolean that BackupManager.start stored in abortFlags, so setting it there
	 * reaches the running operation through the ControlHandle.
	 */
	public final AtomicBoolean cancelled;

	public BackupJob(String jobId, Context context, String label, JobRequest request, JobStore store,
			AtomicBoolean cancelled) {
		this.jobId = jobId;
		this.context = context;
		this.label = label;
		this.request = request;
		this.store = store;
		this.cancelled = cancelled;
	}

	@Override
	public final void run() {
		String id = jobId;
		Context ctx = context;
		String what = label;
		JobRequest op = request;
		JobStore store = this.store;
		AtomicBoolean cancelled = this.cancelled;

		MutableStateFlow runs = BackupManager.runStatesFlow;
		ConcurrentHashMap<String, AtomicBoolean> aborts = BackupManager.abortFlags;
		ConcurrentHashMap.KeySetView<String, Boolean> running = BackupManager.activeJobIds;

		try {
			// Starts at 0, so the first progress report always passes ProgressReporter's
			// one-second throttle.
			Ref.LongRef lastProgress = new Ref.LongRef();
			AtomicFlagAction isCancelled = new AtomicFlagAction(cancelled, 2);
			ProgressReporter listener = new ProgressReporter(lastProgress, id, ctx, what);
			// The storage operation gets cancel checks and progress reporting only through this
			// handle.
			ControlHandle control = new ControlHandle();
			control.isCancelled = isCancelled;
			control.reporter = listener;

			Object current;
			Map next;
			// Mask 235 replaces only the phase with "Starting…", keeping fraction, finished,
			// failed and message and clearing waiting; if the job's state is gone from the map, it
			// stays absent rather than being recreated.
			do {
				current = runs.getValue();
				Map states = (Map) current;
				RunState s = (RunState) states.get(id);
				RunState updated = s != null
					? RunState.copy(s, "Starting\u2026", null, false, false, null, 235)
					: null;
				if (updated == null) {
					next = MapsKt.minus(states, id);
				} else if (states.isEmpty()) {
					next = Collections.singletonMap(id, updated);
				} else {
					AbstractMap copy = new LinkedHashMap<>(states);
					copy.put(id, updated);
					next = copy;
				}
			} while (!runs.compareAndSet(current, next));
			// publishOperation is static; notifier is held for the result calls after the work.
			MountNotifier notifier = MountedDriveService.notificationBuilder;
			MountNotifier.publishOperation(ctx, new Operation(what, "Starting\u2026", null, id));

			SafTreeStorage storage = new SafTreeStorage(ctx);
			RunOutcome outcome;
			// Any other JobRequest subtype throws here, and the catch block below turns that into
			// a failed run.
			if (op instanceof BackupRequest) {
				String reason = ((BackupRequest) op).reason;
				boolean override = ((BackupRequest) op).overrideLowSpace;
				outcome = storage.runBackup(id, reason, override, control, EmptySet.INSTANCE);
			} else if (op instanceof RestoreRequest) {
				String snapshot = ((RestoreRequest) op).snapshotId;
				Uri target = ((RestoreRequest) op).target;
				String lonePath = ((RestoreRequest) op).targetPath;
				outcome = storage.restoreSnapshot(id, snapshot, target, lonePath, control);
			} else if (op instanceof CheckRequest) {
				outcome = storage.verifyBackup(id, control);
			} else if (op instanceof RecreateRequest) {
				outcome = storage.recreateRepository(id, control);
			} else {
				throw new NoWhenBranchMatchedException();
			}
			// Looked up after the work for the confirmation question; null when the store no
			// longer has the job.
			BackupJob2 j2 = store.findJob(id);

			if (outcome instanceof Success) {
				// Masking the hash to its low 16 bits gives 0..65535, so the id falls in
				// 200000..265535; for job id "a" (hash 97) it is 200097.
				int nid = 200_000 + (id.hashCode() & 0xffff);
				NotificationManagerCompat.from(ctx).cancel(null, nid);
				String summary = ((Success) outcome).record.message;

				// Mask 7 keeps the phase; fraction becomes 1, finished is set, failed cleared, and
				// the message is the success summary.
				do {
					current = BackupManager.runStatesFlow.getValue();
					Map states = (Map) current;
					RunState s = (RunState) states.get(id);
					RunState updated = s != null
						? RunState.copy(s, null, 1f, true, false, summary, 7)
						: null;
					if (updated == null) {
						next = MapsKt.minus(states, id);
					} else if (states.isEmpty()) {
						next = Collections.singletonMap(id, updated);
					} else {
						AbstractMap copy = new LinkedHashMap<>(states);
						copy.put(id, updated);
						next = copy;
					}
				} while (!BackupManager.runStatesFlow.compareAndSet(current, next));
				// false marks the result notification as not an error.
				notifier.notifyOperationResult(ctx, what, summary, false, id);
			} else if (outcome instanceof NeedsConfirmation) {
				String need = "Waiting for your OK: the drive would be nearly full";
				// Shown finished, not failed and at full fraction while the question waits for the
				// user.
				do {
					current = BackupManager.runStatesFlow.getValue();
					Map states = (Map) current;
					RunState s = (RunState) states.get(id);
					RunState updated = s != null
						? RunState.copy(s, null, 1f, true, false, need, 7)
						: null;
					if (updated == null) {
						next = MapsKt.minus(states, id);
					} else if (states.isEmpty()) {
						next = Collections.singletonMap(id, updated);
					} else {
						AbstractMap copy = new LinkedHashMap<>(states);
						copy.put(id, updated);
						next = copy;
					}
				} while (!BackupManager.runStatesFlow.compareAndSet(current, next));
				notifier.notifyOperationResult(ctx, what, need, false, id);

				// Without a job record no question is shown; only the run state and notification
				// carry the message.
				if (j2 != null)
					BackupUtilsKt.showBackupQuestion(ctx, j2, ((NeedsConfirmation) outcome).pending);
			} else if (outcome instanceof Failed) {
				String msg = ((Failed) outcome).message;
				RunStatus status = ((Failed) outcome).status;
				// A cancelled run is finished but not failed.
				boolean failed = status != RunStatus.CANCELLED;

				// A failure keeps the fraction reached so far, while a cancellation shows 1.
				do {
					current = BackupManager.runStatesFlow.getValue();
					Map states = (Map) current;
					RunState s = (RunState) states.get(id);
					RunState updated;
					if (s != null) {
						Float fraction = failed ? s.fraction : Float.valueOf(1f);
						updated = RunState.copy(s, null, fraction, true, failed, msg, 7);
					} else {
						updated = null;
					}
					if (updated == null) {
						next = MapsKt.minus(states, id);
					} else if (states.isEmpty()) {
						next = Collections.singletonMap(id, updated);
					} else {
						AbstractMap copy = new LinkedHashMap<>(states);
						copy.put(id, updated);
						next = copy;
					}
				} while (!BackupManager.runStatesFlow.compareAndSet(current, next));
				// A scheduled backup skipped as unavailable keeps its message on the run state
				// but posts no notification.
				if (((Failed) outcome).status != RunStatus.UNAVAILABLE
						|| !(op instanceof BackupRequest && Objects.equals(((BackupRequest) op).reason, "scheduled")))
					notifier.notifyOperationResult(ctx, what, ((Failed) outcome).message,
							((Failed) outcome).status != RunStatus.CANCELLED, id);

				// A corrupted repository also raises the corrupt-backup notice, using a fresh
				// lookup of the job.
				if (((Failed) outcome).status == RunStatus.CORRUPTED) {
					BackupJob2 j3 = store.findJob(id);
					if (j3 != null) BackupJobActions.notifyBackupCorrupt(ctx, j3);
				}
			} else {
				throw new NoWhenBranchMatchedException();
			}
		} catch (Throwable t) {
			// The work died mid-flight: log it and show what broke.
			AppLog.INSTANCE.logFailure("backup", what + " failed", t);
			// Class simple name and message, e.g. "IOException: null" when the throwable carries
			// no message.
			String msg = t.getClass().getSimpleName() + ": " + t.getMessage();
			Object current;
			Map next;
			// Mask 15 keeps both phase and fraction, so the row shows where the work stopped;
			// finished and failed are both set.
			do {
				current = runs.getValue();
				Map states = (Map) current;
				RunState s = (RunState) states.get(id);
				RunState updated = s != null
					? RunState.copy(s, null, null, true, true, msg, 15)
					: null;
				if (updated == null) {
					next = MapsKt.minus(states, id);
				} else if (states.isEmpty()) {
					next = Collections.singletonMap(id, updated);
				} else {
					AbstractMap copy = new LinkedHashMap<>(states);
					copy.put(id, updated);
					next = copy;
				}
			} while (!runs.compareAndSet(current, next));
			MountNotifier notifier = MountedDriveService.notificationBuilder;
			// true marks this notification as an error.
			notifier.notifyOperationResult(ctx, what, msg, true, id);
		} finally {
			// Runs after success, failure and throwables alike; once the id leaves activeJobIds,
			// start can queue the same job again.
			running.remove(id);
			BackupManager.publishActiveJobs();
			aborts.remove(id);
		}
	}

}
