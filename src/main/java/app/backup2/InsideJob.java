package app.backup2;

import app.shared.NamedItem;

/** The chosen location lies inside the destination of the job named jobName. */
public final class InsideJob extends NamedItem {
    public InsideJob(String jobName) {
        super(jobName);
    }
}
