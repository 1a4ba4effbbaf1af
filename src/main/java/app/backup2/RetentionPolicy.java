/*
 * Holds four retention counts, for last, daily, weekly and monthly, and converts them into a
 * KeepPolicy with toRetentionPolicy. Equality and hash cover all four counts, and toString lists
 * them in the same order.
 */
package app.backup2;

import app.backup3.KeepPolicy;
import app.text.StringFormatter;
import app.util.Hashes;

/** Retention counts; converts to {@link KeepPolicy}. */
public final class RetentionPolicy {
    public final int keepLast;
    public final int keepDaily;
    public final int keepWeekly;
    public final int keepMonthly;

    /**
     * The counts are stored as given with no range check, so zero or negative values pass through
     * to KeepPolicy unchanged.
     */
    public RetentionPolicy(int keepLast, int keepDaily, int keepWeekly, int keepMonthly) {
        this.keepLast = keepLast;
        this.keepDaily = keepDaily;
        this.keepWeekly = keepWeekly;
        this.keepMonthly = keepMonthly;
    }

    public final KeepPolicy toRetentionPolicy() {
        // The arguments go to KeepPolicy in field order, keepLast first; all four are int, so
        // reordering them here would still compile and would swap counts without any error.
        return new KeepPolicy(this.keepLast, this.keepDaily, this.keepWeekly, this.keepMonthly);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetentionPolicy)) {
            return false;
        }
        RetentionPolicy retentionPolicy = (RetentionPolicy) other;
        if (this.keepLast != retentionPolicy.keepLast) {
            return false;
        }
        if (this.keepDaily != retentionPolicy.keepDaily) {
            return false;
        }
        if (this.keepWeekly != retentionPolicy.keepWeekly) {
            return false;
        }
        return this.keepMonthly == retentionPolicy.keepMonthly;
    }

    public final int hashCode() {
        return Integer.hashCode(this.keepMonthly) + Hashes.hashInt(this.keepWeekly, Hashes.hashInt(this.keepDaily, Integer.hashCode(this.keepLast) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("Retention(keepLast=").append(this.keepLast).append(", keepDaily=").append(this.keepDaily).append(", keepWeekly=").append(this.keepWeekly).append(", keepMonthly=");
        return StringFormatter.appendAndBuild(append, this.keepMonthly, ")");
    }
}
