package app.backup2;

import backup.LookupResult;

/** A repository ("config" and "keys") found in the subfolder named jobName. */
public final class FoundJob implements LookupResult {
    public final String jobName;

    public FoundJob(String jobName) {
        this.jobName = jobName;
    }
}
