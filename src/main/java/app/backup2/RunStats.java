/*
 * Nine counters for one backup run, with value equality, hashing, a string form and JSON output.
 * The constructor takes them in a fixed order (files, dirs, totalBytes, filesNew, filesUnchanged,
 * bytesRead, bytesAdded, errors, durationMs), which differs from the field declaration order.
 * equals, hashCode, toJson and toString follow the constructor order.
 */
package app.backup2;

import org.json.JSONException;
import org.json.JSONObject;

public final class RunStats {
    public final long files;
    public final long totalBytes;
    public final long filesUnchanged;
    public final long bytesAdded;
    public final long dirs;
    public final long filesNew;
    public final long durationMs;
    public final long bytesRead;
    public final long errors;

    public RunStats(long files, long dirs, long totalBytes, long filesNew, long filesUnchanged, long bytesRead, long bytesAdded, long errors, long durationMs) {
        this.files = files;
        this.dirs = dirs;
        this.totalBytes = totalBytes;
        this.filesNew = filesNew;
        this.filesUnchanged = filesUnchanged;
        this.bytesRead = bytesRead;
        this.bytesAdded = bytesAdded;
        this.errors = errors;
        this.durationMs = durationMs;
    }

    /**
     * Each set bit of i zeroes one argument: 2 zeroes dirs, 4 totalBytes, 16 filesUnchanged, 128
     * errors and 256 durationMs. files, filesNew, bytesRead and bytesAdded always pass through.
     * For example, i = 2 | 256 = 258 keeps everything except dirs and durationMs, which become 0.
     */
    public RunStats(long files, long dirs, long totalBytes, long filesNew, long filesUnchanged, long bytesRead, long bytesAdded, long errors, long durationMs, int i) {
        this(files, (i & 2) != 0 ? 0L : dirs, (i & 4) != 0 ? 0L : totalBytes, filesNew, (i & 16) != 0 ? 0L : filesUnchanged, bytesRead, bytesAdded, (i & 128) != 0 ? 0L : errors, (i & 256) != 0 ? 0L : durationMs);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunStats)) {
            return false;
        }
        RunStats stats = (RunStats) obj;
        return this.files == stats.files && this.dirs == stats.dirs && this.totalBytes == stats.totalBytes && this.filesNew == stats.filesNew && this.filesUnchanged == stats.filesUnchanged && this.bytesRead == stats.bytesRead && this.bytesAdded == stats.bytesAdded && this.errors == stats.errors && this.durationMs == stats.durationMs;
    }
    public final JSONObject toJson() throws JSONException {
        // Each counter goes under its own field name as a JSON number, so all nine keys are always
        // present.
        JSONObject json = new JSONObject().put("files", files).put("dirs", dirs).put("totalBytes", totalBytes).put("filesNew", filesNew).put("filesUnchanged", filesUnchanged).put("bytesRead", bytesRead).put("bytesAdded", bytesAdded).put("errors", errors).put("durationMs", durationMs);
        return json;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(files);
        result = 31 * result + Long.hashCode(dirs);
        result = 31 * result + Long.hashCode(totalBytes);
        result = 31 * result + Long.hashCode(filesNew);
        result = 31 * result + Long.hashCode(filesUnchanged);
        result = 31 * result + Long.hashCode(bytesRead);
        result = 31 * result + Long.hashCode(bytesAdded);
        result = 31 * result + Long.hashCode(errors);
        // Folds the counters in constructor order with factor 31, so equal stats always give equal
        // hashes.
        return 31 * result + Long.hashCode(durationMs);
    }

    public String toString() {
        return "RunStats(files=" + files + ", dirs=" + dirs + ", totalBytes=" + totalBytes + ", filesNew=" + filesNew + ", filesUnchanged=" + filesUnchanged + ", bytesRead=" + bytesRead + ", bytesAdded=" + bytesAdded + ", errors=" + errors + ", durationMs=" + durationMs + ")";
    }
}
