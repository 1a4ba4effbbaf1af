/*
 * Holds a snapshot's id, time, optional parent, hostname, tags and optional stats. It serializes
 * them to JSON, nesting RunStats JSON when stats are present, and gives value equality and hashing
 * over all six fields.
 */
package app.backup2;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A short description of one snapshot. */
public final class SnapshotSummary {
    public final String snapshotId;
    public final long time;
    public final String parent;
    public final String hostname;
    public final List tags;
    public final RunStats stats;

    public SnapshotSummary(String id, long time, String parent, String hostname, List tags, RunStats stats) {
        this.snapshotId = id;
        this.time = time;
        this.parent = parent;
        this.hostname = hostname;
        this.tags = tags;
        this.stats = stats;
    }

    public final JSONObject toJson() throws JSONException {
        // parent goes through putOpt, so a null parent leaves the key out. tags are wrapped in a
        // new JSONArray.
        JSONObject json = new JSONObject().put("id", this.snapshotId).put("time", this.time).putOpt("parent", this.parent).put("hostname", this.hostname).put("tags", new JSONArray(this.tags));
        RunStats st = this.stats;
        // A null stats leaves the "stats" key out. putOpt returns the same object, so the finished
        // JSON object is returned.
        JSONObject putOpt = json.putOpt("stats", st != null ? st.toJson() : null);
        return putOpt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotSummary)) {
            return false;
        }
        SnapshotSummary summary = (SnapshotSummary) obj;
        return Objects.equals(this.snapshotId, summary.snapshotId) && this.time == summary.time && Objects.equals(this.parent, summary.parent) && Objects.equals(this.hostname, summary.hostname) && Objects.equals(this.tags, summary.tags) && Objects.equals(this.stats, summary.stats);
    }

    @Override
    public int hashCode() {
        // parent and stats hash as 0 when null; a null snapshotId, hostname or tags throws
        // NullPointerException.
        int result = (((this.snapshotId.hashCode() * 31) + Long.hashCode(this.time)) * 31) + (this.parent == null ? 0 : this.parent.hashCode());
        int result2 = (((((result * 31) + this.hostname.hashCode()) * 31) + this.tags.hashCode()) * 31) + (this.stats == null ? 0 : this.stats.hashCode());
        return result2;
    }

    public String toString() {
        return "SnapshotSummary(id=" + this.snapshotId + ", time=" + this.time + ", parent=" + this.parent + ", hostname=" + this.hostname + ", tags=" + this.tags + ", stats=" + this.stats + ")";
    }
}
