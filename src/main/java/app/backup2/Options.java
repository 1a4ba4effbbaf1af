/*
 * Holds the settings for one copy run, read by copyWithManifest and copyTree and partly carried
 * into the manifest. They cover job identity, hostname, source and destination descriptions, and
 * the exclude set. The constructor always sets verifyWrites to true and appVersion to a fixed
 * string, so the caller chooses neither. equals, hashCode and toString include all eight fields.
 */
package app.backup2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringFormatter;
import app.util.Hashes;

public final class Options {

    public final String appVersion;

    /**
     * Copied into the manifest's destination field and written there as a JSON object.
     */
    public final Map destinationInfo;

    public final String jobId;

    public final String jobName;

    /**
     * When true, copyTree re-reads and re-hashes each written file and records a mismatch as that
     * file's error.
     */
    public final boolean verifyWrites;

    public final String hostname;

    /**
     * Copied into the manifest's source field and written there as a JSON object.
     */
    public final Map sourceInfo;

    /**
     * Relative paths compared exactly, case included, with each entry's path in copyTree. An
     * excluded directory is neither created nor counted, and its whole subtree is skipped.
     */
    public final Set excludes;

    public Options(String jobId, String jobName, String hostname, LinkedHashMap sourceInfo,
                   LinkedHashMap destinationInfo, Set excludes) {
        // Only hostname is checked for null; jobId and jobName may be null, and toJson leaves them
        // out via putOpt.
        Intrinsics.checkNotNullParameter(hostname, "hostname");

        this.jobId = jobId;
        this.jobName = jobName;
        this.hostname = hostname;
        this.sourceInfo = sourceInfo;
        this.destinationInfo = destinationInfo;
        this.verifyWrites = true;
        this.appVersion = "0.5.3";
        this.excludes = excludes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Options)) {
            return false;
        }
        Options options = (Options) obj;
        if (!Intrinsics.areEqual(this.jobId, options.jobId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobName, options.jobName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostname, options.hostname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceInfo, options.sourceInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationInfo, options.destinationInfo)) {
            return false;
        }
        if (this.verifyWrites != options.verifyWrites) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, options.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludes, options.excludes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order equals checks them, so equal options give equal hashes; a
        // null jobId or jobName contributes 0.
        int result = (this.jobId == null ? 0 : this.jobId.hashCode()) * 31;
        result = (result + (this.jobName != null ? this.jobName.hashCode() : 0)) * 31;
        result = StringFormatter.hashInto(this.hostname, result, 31);
        result = (this.sourceInfo.hashCode() + result) * 31;
        result = Hashes.hashBoolean((this.destinationInfo.hashCode() + result) * 31, 31, this.verifyWrites);
        result = StringFormatter.hashInto(this.appVersion, result, 31);
        return this.excludes.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Options(jobId=");
        sb.append(this.jobId);
        sb.append(", jobName=");
        sb.append(this.jobName);
        sb.append(", hostname=");
        sb.append(this.hostname);
        sb.append(", sourceInfo=");
        sb.append(this.sourceInfo);
        sb.append(", destinationInfo=");
        sb.append(this.destinationInfo);
        sb.append(", verifyWrites=");
        sb.append(this.verifyWrites);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", excludes=");
        sb.append(this.excludes);
        sb.append(')');
        return sb.toString();
    }
}
