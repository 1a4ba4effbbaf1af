/*
 * An immutable record of one backup run: its ids, timing, status, message, optional snapshot,
 * folder and stats, plus info maps and errors. toJson turns it into a JSON object, nesting
 * RunStats JSON when stats are present. equals and hashCode cover all fourteen fields.
 */
package app.backup2;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RunRecord {
    public final String kind;
    public final List errors;
    public final String copyFolder;
    public final String snapshotId;
    public final String runId;
    public final String jobId;
    public final RunStats stats;
    public final String reason;
    public final Map destinationInfo;
    public final long startedAt;
    public final long finishedAt;
    public final String message;
    public final RunStatus status;
    public final Map sourceInfo;

    /**
     * Stores every argument as given, with no checks; the caller supplies the run id.
     */
    public RunRecord(String id, String jobId, String kind, String reason, long startedAt, long finishedAt, RunStatus status, String message, String snapshotId, String copyFolder, RunStats stats, Map sourceInfo, Map destinationInfo, List errors) {
        this.runId = id;
        this.jobId = jobId;
        this.kind = kind;
        this.reason = reason;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.status = status;
        this.message = message;
        this.snapshotId = snapshotId;
        this.copyFolder = copyFolder;
        this.stats = stats;
        this.sourceInfo = sourceInfo;
        this.destinationInfo = destinationInfo;
        this.errors = errors;
    }

    /**
     * Generates a fresh random UUID for the id. Each set bit of i swaps one trailing argument for
     * a default: 256 nulls snapshotId, 512 nulls copyFolder, 1024 nulls stats, 2048 and 4096 use
     * empty maps for sourceInfo and destinationInfo, and 8192 uses an empty error list. For
     * example, i = 256 | 8192 = 8448 drops snapshotId and errors and keeps the rest. Bits below
     * 256 have no effect.
     */
    public RunRecord(String jobId, String kind, String reason, long startedAt, long finishedAt, RunStatus status, String message, String snapshotId, String copyFolder, RunStats stats, Map sourceInfo, Map destinationInfo, List errors, int i) {
        this(UUID.randomUUID().toString(), jobId, kind, reason, startedAt, finishedAt, status, message, (i & 256) != 0 ? null : snapshotId, (i & 512) != 0 ? null : copyFolder, (i & 1024) != 0 ? null : stats, (i & 2048) != 0 ? MapsKt.emptyMap() : sourceInfo, (i & 4096) != 0 ? MapsKt.emptyMap() : destinationInfo, (i & 8192) != 0 ? EmptyList.INSTANCE : errors);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunRecord)) {
            return false;
        }
        RunRecord record = (RunRecord) obj;
        // runId is compared too, so two records with identical contents but different ids are not
        // equal.
        return Objects.equals(this.runId, record.runId) && Objects.equals(this.jobId, record.jobId) && Objects.equals(this.kind, record.kind) && Objects.equals(this.reason, record.reason) && this.startedAt == record.startedAt && this.finishedAt == record.finishedAt && this.status == record.status && Objects.equals(this.message, record.message) && Objects.equals(this.snapshotId, record.snapshotId) && Objects.equals(this.copyFolder, record.copyFolder) && Objects.equals(this.stats, record.stats) && Objects.equals(this.sourceInfo, record.sourceInfo) && Objects.equals(this.destinationInfo, record.destinationInfo) && Objects.equals(this.errors, record.errors);
    }
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", runId);
        json.put("jobId", jobId);
        json.put("kind", kind);
        json.put("reason", reason);
        json.put("startedAt", startedAt);
        json.put("finishedAt", finishedAt);
        // The status is written by enum name, for example "SUCCESS".
        json.put("status", status.name());
        json.put("message", message);
        // putOpt skips a null value, so a missing snapshotId, copyFolder or stats leaves its key
        // out of the JSON.
        json.putOpt("snapshotId", snapshotId);
        json.putOpt("copyFolder", copyFolder);
        RunStats s = stats;
        json.putOpt("stats", s != null ? s.toJson() : null);
        // The maps and the error list are wrapped in new JSON containers, so their entries become
        // nested JSON values.
        json.put("sourceInfo", new JSONObject(sourceInfo));
        json.put("destinationInfo", new JSONObject(destinationInfo));
        json.put("errors", new JSONArray(errors));
        return json;
    }

    @Override
    public int hashCode() {
        int result = runId.hashCode();
        result = 31 * result + jobId.hashCode();
        result = 31 * result + kind.hashCode();
        result = 31 * result + reason.hashCode();
        result = 31 * result + Long.hashCode(startedAt);
        result = 31 * result + Long.hashCode(finishedAt);
        result = 31 * result + status.hashCode();
        result = 31 * result + message.hashCode();
        // Only snapshotId, copyFolder and stats may be null here; any other null reference field
        // throws NullPointerException.
        result = 31 * result + (snapshotId == null ? 0 : snapshotId.hashCode());
        result = 31 * result + (copyFolder == null ? 0 : copyFolder.hashCode());
        result = 31 * result + (stats == null ? 0 : stats.hashCode());
        result = 31 * result + sourceInfo.hashCode();
        result = 31 * result + destinationInfo.hashCode();
        result = 31 * result + errors.hashCode();
        return result;
    }
    public String toString() {
        return "RunRecord(id=" + runId + ", jobId=" + jobId + ", kind=" + kind + ", reason=" + reason + ", startedAt=" + startedAt + ", finishedAt=" + finishedAt + ", status=" + status + ", message=" + message + ", snapshotId=" + snapshotId + ", copyFolder=" + copyFolder + ", stats=" + stats + ", sourceInfo=" + sourceInfo + ", destinationInfo=" + destinationInfo + ", errors=" + errors + ")";
    }
}
