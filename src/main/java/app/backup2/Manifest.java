/*
 * Holds the record of one copy run, which copyWithManifest writes as the JSON manifest and
 * verifyCopy reads back. toJson turns the fields into a JSON object whose "kind" value is the
 * marker verifyCopy looks for. equals and hashCode both cover all twelve fields, so two manifests
 * are equal only when every file entry and error matches too. The fields are final, but the lists
 * and maps are the very references passed to the constructor.
 */
package app.backup2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import app.text.StringFormatter;
import app.util.Hashes;

public final class Manifest {
    /**
     * The destination description from Options.destinationInfo, written out as a nested JSON
     * object.
     */
    public final Map destination;
    /**
     * Number of subdirectories copied, not counting the target folder itself.
     */
    public final long dirs;
    /**
     * Milliseconds spent in the tree copy; the manifest write is not included.
     */
    public final long durationMs;
    /**
     * One "path: reason" string per recorded failure, as collected by copyTree.
     */
    public final List errors;
    /**
     * One ManifestFile per successfully copied file, in depth-first name order.
     */
    public final List files;
    public final String hostname;
    public final String jobId;
    public final String jobName;
    public final Map source;
    /**
     * Epoch milliseconds at which the copy started.
     */
    public final long time;
    /**
     * Sum of the sizes of the entries in files.
     */
    public final long totalBytes;

    public Manifest(long time, String jobId, String jobName, String hostname, Map source, Map destination,
                    ArrayList files, long dirs, long totalBytes, List errors,
                    long durationMs, String appVersion) {
        this.time = time;
        this.jobId = jobId;
        this.jobName = jobName;
        this.hostname = hostname;
        this.source = source;
        this.destination = destination;
        this.files = files;
        this.dirs = dirs;
        this.totalBytes = totalBytes;
        this.errors = errors;
        this.durationMs = durationMs;
        this.appVersion = appVersion;
    }

    /**
     * jobId and jobName go through putOpt, which leaves the key out when the value is null. The
     * two maps are wrapped in new JSONObjects, and each file becomes an object with path, size,
     * mtime and sha256. The final "kind" entry is what lets verifyCopy tell a manifest from any
     * other JSON file in the copy.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject put = new JSONObject()
                .put("time", this.time)
                .putOpt("jobId", this.jobId)
                .putOpt("jobName", this.jobName)
                .put("hostname", this.hostname)
                .put("source", new JSONObject(this.source))
                .put("destination", new JSONObject(this.destination));
        Iterable iterable = this.files;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ManifestFile manifestFile = (ManifestFile) it.next();
            arrayList.add(new JSONObject()
                    .put("path", manifestFile.path)
                    .put("size", manifestFile.size)
                    .put("mtime", manifestFile.mtime)
                    .put("sha256", manifestFile.sha256));
        }
        return put.put("files", new JSONArray((Collection) arrayList))
                .put("dirs", this.dirs)
                .put("totalBytes", this.totalBytes)
                .put("errors", new JSONArray((Collection) this.errors))
                .put("durationMs", this.durationMs)
                .put("appVersion", this.appVersion)
                .put("kind", "otgmaster-copy-manifest");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Manifest)) {
            return false;
        }
        Manifest manifest = (Manifest) obj;
        if (this.time != manifest.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobId, manifest.jobId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobName, manifest.jobName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostname, manifest.hostname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, manifest.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destination, manifest.destination)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, manifest.files)) {
            return false;
        }
        if (this.dirs != manifest.dirs) {
            return false;
        }
        if (this.totalBytes != manifest.totalBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, manifest.errors)) {
            return false;
        }
        if (this.durationMs != manifest.durationMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, manifest.appVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 between steps,
        // so equal manifests give equal hashes.
        int result = Long.hashCode(this.time) * 31;
        result = (result + (this.jobId == null ? 0 : this.jobId.hashCode())) * 31;
        result = (result + (this.jobName != null ? this.jobName.hashCode() : 0)) * 31;
        result = StringFormatter.hashInto(this.hostname, result, 31);
        result = (this.source.hashCode() + result) * 31;
        result = (this.destination.hashCode() + result) * 31;
        result = Hashes.hashLong(Hashes.hashLong((this.files.hashCode() + result) * 31, 31, this.dirs), 31,
                this.totalBytes);
        result = Hashes.hashLong((this.errors.hashCode() + result) * 31, 31, this.durationMs);
        return this.appVersion.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists all twelve fields in constructor order; the closing parenthesis is appended
        // together with appVersion.
        StringBuilder sb = new StringBuilder("Manifest(time=");
        sb.append(this.time);
        sb.append(", jobId=");
        sb.append(this.jobId);
        sb.append(", jobName=");
        sb.append(this.jobName);
        sb.append(", hostname=");
        sb.append(this.hostname);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", destination=");
        sb.append(this.destination);
        sb.append(", files=");
        sb.append(this.files);
        sb.append(", dirs=");
        sb.append(this.dirs);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", appVersion=");
        return StringFormatter.appendClosing(sb, this.appVersion, ")");
    }
    public final long getDirs() {
        return this.dirs;
    }
    public final long getDurationMs() {
        return this.durationMs;
    }

    /**
     * Version of the app that made the copy, taken from Options.appVersion. It is declared after
     * the methods but assigned in the constructor like the other final fields.
     */
    public final String appVersion;
}
