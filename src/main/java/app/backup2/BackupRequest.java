/*
 * Backup request carrying the trigger reason and whether to go ahead despite low space; BackupJob
 * passes both to runBackup and treats reason "scheduled" specially on an UNAVAILABLE outcome.
 */
package app.backup2;


import java.util.Objects;

public final class BackupRequest extends JobRequest {
	public final String reason;
	public final boolean overrideLowSpace;

	/**
	 * This form never overrides the low-space check.
	 */
	public BackupRequest(String reason) {
		this.reason = reason;
		this.overrideLowSpace = false;
	}

	public BackupRequest(String reason, boolean overrideLowSpace) {
		this.reason = reason;
		this.overrideLowSpace = overrideLowSpace;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BackupRequest)) {
			return false;
		}
		BackupRequest other = (BackupRequest) o;
		if (!Objects.equals(reason, other.reason)) {
			return false;
		}
		return overrideLowSpace == other.overrideLowSpace;
	}

	@Override
	public final int hashCode() {
		// Requires a non-null reason; for "a" without override: 97 * 31 + 1237 = 4244.
		int result = reason.hashCode() * 31;
		return Boolean.hashCode(overrideLowSpace) + result;
	}

	@Override
	public final String toString() {
		return "Backup(reason=" + reason + ", overrideLowSpace=" + overrideLowSpace + ")";
	}

}
