/*
 * Immutable snapshot of one job's run, stored per job id in BackupManager.runStatesFlow.
 * BackupManager.start creates it waiting with an empty phase; BackupJob and ProgressReporter then
 * derive each new state through copy, whose mask picks which fields keep their old values, and
 * swap a new map into the flow.
 */
package app.backup2;

import java.util.Objects;

/**
 * Live progress of one job's current run, for the progress row and the phone's
 * progress notification. `phase` is where the work is, `fraction` how far,
 * `message` the result once finished.
 */
public final class RunState {
	public final String jobId;
	public final String title;
	public final String phase;
	/**
	 * Between 0 and 1, or null when progress cannot be measured.
	 */
	public final Float fraction;
	/**
	 * True only in the state start creates; copy always clears it.
	 */
	public final boolean waiting;
	public final boolean finished;
	public final boolean failed;
	public final String message;

	public RunState(String jobId, String title, String phase, Float fraction, boolean waiting, boolean finished,
			boolean failed, String message) {
		this.jobId = jobId;
		this.title = title;
		this.phase = phase;
		this.fraction = fraction;
		this.waiting = waiting;
		this.finished = finished;
		this.failed = failed;
		this.message = message;
	}

	/** Each set bit of mask keeps the state's own value instead; waiting is always cleared. */
	public static RunState copy(RunState state, String phase, Float fraction, boolean finished, boolean failed,
			String message, int mask) {
		// jobId and title always come from the state, and bits 1, 2 and 16 are never read. Mask 7
		// (bits 1, 2, 4) keeps only the phase; 235 keeps fraction, finished, failed and message
		// and replaces only the phase.
		String jobId = state.jobId;
		String title = state.title;
		String newPhase = (mask & 4) != 0 ? state.phase : phase;
		Float newFraction = (mask & 8) != 0 ? state.fraction : fraction;
		boolean newFinished = (mask & 0x20) != 0 ? state.finished : finished;
		boolean newFailed = (mask & 0x40) != 0 ? state.failed : failed;
		String newMessage = (mask & 0x80) != 0 ? state.message : message;
		return new RunState(jobId, title, newPhase, newFraction, false, newFinished, newFailed, newMessage);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RunState)) {
			return false;
		}
		RunState other = (RunState) o;
		if (!Objects.equals(jobId, other.jobId)) {
			return false;
		}
		if (!Objects.equals(title, other.title)) {
			return false;
		}
		if (!Objects.equals(phase, other.phase)) {
			return false;
		}
		if (!Objects.equals(fraction, other.fraction)) {
			return false;
		}
		if (waiting != other.waiting) {
			return false;
		}
		if (finished != other.finished) {
			return false;
		}
		if (failed != other.failed) {
			return false;
		}
		if (!Objects.equals(message, other.message)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Requires non-null jobId, title and phase; fraction and message may be null.
		int result = jobId.hashCode() * 31;
		result = (result + title.hashCode()) * 31;
		result = (result + phase.hashCode()) * 31;
		result = (result + (fraction == null ? 0 : fraction.hashCode())) * 31;
		result = (result + Boolean.hashCode(waiting)) * 31;
		result = (result + Boolean.hashCode(finished)) * 31;
		result = (result + Boolean.hashCode(failed)) * 31;
		return result + (message != null ? message.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "RunState(jobId=" + jobId + ", title=" + title + ", phase=" + phase + ", fraction=" + fraction
				+ ", waiting=" + waiting + ", finished=" + finished + ", failed=" + failed + ", message=" + message
				+ ")";
	}

}
