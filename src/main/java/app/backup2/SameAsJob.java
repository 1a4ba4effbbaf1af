package app.backup2;

import app.shared.NamedItem;

/** The chosen folder is, contains or lies in the backup folder of the job named jobName. */
public final class SameAsJob extends NamedItem {
    public SameAsJob(String jobName) {
        super(jobName);
    }
}
