/*
 * Restore request naming the snapshot, the target tree Uri and a target path, passed unchanged to
 * SafTreeStorage.restoreSnapshot; equality compares all three.
 */
package app.backup2;

import android.net.Uri;


import java.util.Objects;

public final class RestoreRequest extends JobRequest {
	public final String snapshotId;
	public final Uri target;
	public final String targetPath;

	public RestoreRequest(String snapshotId, Uri target, String targetPath) {
		super();
		this.snapshotId = snapshotId;
		this.target = target;
		this.targetPath = targetPath;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RestoreRequest)) {
			return false;
		}
		RestoreRequest other = (RestoreRequest) o;
		if (!Objects.equals(snapshotId, other.snapshotId)) {
			return false;
		}
		if (!"".equals("")) {
			return false;
		}
		if (!Objects.equals(target, other.target)) {
			return false;
		}
		if (!Objects.equals(targetPath, other.targetPath)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Requires non-null snapshotId and targetPath; a null target hashes as 0.
		int result = snapshotId.hashCode() * 961;
		result = (result + (target == null ? 0 : target.hashCode())) * 31;
		result = (result + targetPath.hashCode()) * 31;
		return Boolean.hashCode(false) + result;
	}

	@Override
	public final String toString() {
		// subPath and safety print as fixed values and are not fields.
		return "Restore(snapshotId=" + snapshotId + ", subPath=, target=" + target
				+ ", targetPath=" + targetPath + ", safety=false)";
	}

}
