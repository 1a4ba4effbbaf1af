/*
 * Turns RunProgress callbacks from a storage operation into a detail line and a fraction, writes
 * both onto the job's RunState with a compare-and-set loop, and publishes the same values as the
 * ongoing operation notification. The LongRef throttle belongs to one BackupJob run and holds the
 * time of the last accepted report, so reports arriving within 1000 ms of it are dropped.
 */
package app.backup2;

import android.content.Context;

import app.mount.MountNotifier;
import app.mount.Operation;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Ref;


import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Reports progress onto the job's run state — what the screen's progress row shows
 * and the phone's progress notification mirrors. Throttled to once a second.
 */
public final class ProgressReporter {

	public final Ref.LongRef throttle;
	public final String jobId;
	public final Context context;
	public final String label;

	public ProgressReporter(Ref.LongRef throttle, String jobId, Context context, String label) {
		this.throttle = throttle;
		this.jobId = jobId;
		this.context = context;
		this.label = label;
	}

	public final void onProgress(RunProgress p) {
		long now = System.currentTimeMillis();

		// Dropped reports are not replayed: accepted at 5000 ms, one at 5800 is skipped and one at
		// 6000 goes through with the latest values.
		if (now - throttle.element < 1_000)
			return;
		throttle.element = now;

		// 500 of 2000 bytes gives 0.25; an unknown total of 0 gives null, an indeterminate
		// fraction.
		Float fraction = p.totalBytes > 0
			? RangesKt.coerceIn((float) p.bytes / p.totalBytes, 0f, 1f)
			: null;
		String detail;
		// During the scan phase the line reads like "Measuring: 1 file"; later phases show "files
		// of total · size" once a total file count is known.
		if (Objects.equals(p.phase, "scan"))
			detail = "Measuring: " +
					(p.files == 1 ? "1 file" : p.files + " files");
		else if (p.totalFiles > 0)
			detail = p.files + " of " + CopyManifests.formatFileCount(p.totalFiles) + " · " +
					CopyManifests.formatSize(p.bytes);
		else
			detail = p.phase + ": " + (p.files == 1 ? "1 file" : p.files + " files");

		MutableStateFlow runs = BackupManager.runStatesFlow;
		Object current;
		Map next;
		do {
			current = runs.getValue();
			Map states = (Map) current;
			RunState s = (RunState) states.get(jobId);
			// Mask 227 replaces phase and fraction and keeps finished, failed and message.
			RunState updated = s != null
				? RunState.copy(s, detail, fraction, false, false, null, 227)
				: null;
			if (updated == null) {
				next = MapsKt.minus(states, jobId);
			} else if (states.isEmpty()) {
				next = Collections.singletonMap(jobId, updated);
			} else {
				AbstractMap copy = new LinkedHashMap<>(states);
				copy.put(jobId, updated);
				next = copy;
			}
		} while (!runs.compareAndSet(current, next));
		MountNotifier.publishOperation(context, new Operation(label, detail, fraction, jobId));
	}
}
