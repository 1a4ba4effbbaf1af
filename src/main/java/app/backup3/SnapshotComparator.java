/*
 * Orders Snapshot objects by their time strings, in one of two ways chosen by mode.
 */
package app.backup3;

import java.time.OffsetDateTime;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SnapshotComparator implements Comparator {
    public final int mode;

    public SnapshotComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 parses offset timestamps and compares the arguments reversed, so the
                // newest instant sorts first whatever its zone. Any other mode compares the raw
                // strings in ascending order.
                return ComparisonsKt.compareValues(OffsetDateTime.parse(((Snapshot) obj2).getTime()).toInstant(), OffsetDateTime.parse(((Snapshot) obj).getTime()).toInstant());
            default:
                return ComparisonsKt.compareValues(((Snapshot) obj).getTime(), ((Snapshot) obj2).getTime());
        }
    }
}
