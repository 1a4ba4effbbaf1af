package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.backup2.BackupJob2;
import app.backup2.Schedule;

/**
 * The update function passed to JobStore.updateJob. It returns a copy of the given job whose
 * schedule carries the new interval, keeps the old reminder hours and passes true as the third
 * Schedule argument.
 */
public final class IntervalUpdater implements Function1 {
    public final int intervalHours;

    public IntervalUpdater(int intervalHours) {
        this.intervalHours = intervalHours;
    }

    @Override
    public final Object invoke(Object obj) {
        BackupJob2 job = (BackupJob2) obj;
        Intrinsics.checkNotNullParameter(job, "it");
        int remindAfterHours = job.schedule.remindAfterHours;
        // For example, a job whose schedule has remindAfterHours 48, updated with intervalHours 6,
        // gets Schedule(6, 48, true).
        return BackupJob2.copy(job, null, null, new Schedule(this.intervalHours, remindAfterHours, true), null, null, null, null, null, null, null, null, null, null, null, null, 2097087);
    }
}
