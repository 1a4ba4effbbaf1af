/*
 * Groups the ids of backup jobs with a drive name and a laterFirst flag, as an immutable value
 * whose equals, hashCode and toString cover all three fields.
 */
package app.backup2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

// Backup jobs that are due on one drive.
public final class Due {
    @NotNull
    public final String driveName;
    @NotNull
    public final List<String> jobIds;
    public final boolean laterFirst;

    /**
     * The list is stored as given, not copied.
     */
    public Due(
            @NotNull String driveName, @NotNull List<String> jobIds, boolean laterFirst) {
        this.driveName = driveName;
        this.jobIds = jobIds;
        this.laterFirst = laterFirst;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Due)) return false;
        Due that = (Due) o;
        // List equality depends on order, so the same job ids in a different order give unequal
        // values.
        return Intrinsics.areEqual(driveName, that.driveName)
                && Intrinsics.areEqual(jobIds, that.jobIds)
                && laterFirst == that.laterFirst;
    }

    @Override
    public final int hashCode() {
        return (driveName.hashCode() * 31 + jobIds.hashCode()) * 31
                + Boolean.hashCode(laterFirst);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Due(driveName=" + driveName + ", jobIds=" + jobIds
                + ", laterFirst=" + laterFirst + ")";
    }
}
