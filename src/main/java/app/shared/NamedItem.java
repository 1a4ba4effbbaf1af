package app.shared;

/**
 * A backup job a restore location clashes with, by its name: the location lies inside the job's
 * destination ({@code app.backup2.InsideJob}) or overlaps it ({@code app.backup2.SameAsJob}).
 */
public abstract class NamedItem {
    public final String jobName;

    protected NamedItem(String jobName) {
        this.jobName = jobName;
    }
}
