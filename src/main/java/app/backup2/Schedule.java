package app.backup2;

/**
 * When a backup job runs on its own and when to remind about it.
 */
public final class Schedule {
    public final int intervalHours;
    public final boolean autoRun;
    public final int remindAfterHours;

    /**
     * Argument order differs from field order: interval, then remind-after, then autoRun.
     */
    public Schedule(int intervalHours, int remindAfterHours, boolean autoRun) {
        this.intervalHours = intervalHours;
        this.autoRun = autoRun;
        this.remindAfterHours = remindAfterHours;
    }

    /**
     * True for a job run only by hand: a zero or negative interval; any positive interval gives false.
     */
    public final boolean isManual() {
        return this.intervalHours <= 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) other;
        return this.intervalHours == schedule.intervalHours && this.autoRun == schedule.autoRun && this.remindAfterHours == schedule.remindAfterHours;
    }

    @Override
    public int hashCode() {
        return (((Integer.hashCode(this.intervalHours) * 31) + Boolean.hashCode(this.autoRun)) * 31) + Integer.hashCode(this.remindAfterHours);
    }

    @Override
    public String toString() {
        return "Schedule(intervalHours=" + this.intervalHours + ", autoRun=" + this.autoRun + ", remindAfterHours=" + this.remindAfterHours + ")";
    }
}
