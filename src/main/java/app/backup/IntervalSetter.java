/*
 * A callback for the interval picker. It turns the chosen value into an int and asks the JobStore
 * to update this job by its id, using an IntervalUpdater that holds the new interval.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.backup2.BackupJob2;
import app.backup2.JobStore;

public final class IntervalSetter implements Function1 {
    public final JobStore scheduler;
    public final BackupJob2 device;

    public IntervalSetter(JobStore jobStore, BackupJob2 bootstrapJob) {
        this.scheduler = jobStore;
        this.device = bootstrapJob;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue, so a Long 6 becomes 6.
        int intValue = ((Number) obj).intValue();
        this.scheduler.updateJob(this.device.jobId, new IntervalUpdater(intValue));
        return Unit.INSTANCE;
    }
}
