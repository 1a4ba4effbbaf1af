/*
 * Immutable value of four counts named last, daily, weekly and monthly; equals, hashCode and
 * toString each use all four.
 */
package app.backup3;

import app.text.StringFormatter;
import app.util.Hashes;

public final class KeepPolicy {
    public final int daily;
    public final int last;
    public final int monthly;
    public final int weekly;

    public KeepPolicy(int last, int daily, int weekly, int monthly) {
        this.last = last;
        this.daily = daily;
        this.weekly = weekly;
        this.monthly = monthly;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof KeepPolicy)) {
            return false;
        }
        KeepPolicy keepPolicy = (KeepPolicy) otherObject;
        if (this.last != keepPolicy.last) {
            return false;
        }
        if (this.daily != keepPolicy.daily) {
            return false;
        }
        if (this.weekly != keepPolicy.weekly) {
            return false;
        }
        if (this.monthly != keepPolicy.monthly) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines all four fields through Hashes.hashInt, so policies that are equal under equals
        // get equal hashes.
        return Hashes.hashInt(this.weekly, Hashes.hashInt(this.daily, Integer.hashCode(this.last) * 31, 31), 31) + Integer.hashCode(this.monthly);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KeepPolicy(last=");
        sb.append(this.last);
        sb.append(", daily=");
        sb.append(this.daily);
        sb.append(", weekly=");
        sb.append(this.weekly);
        sb.append(", monthly=");
        // For example, this gives KeepPolicy(last=3, daily=7, weekly=4, monthly=12).
        return StringFormatter.format(sb, this.monthly, ")");
    }
}
