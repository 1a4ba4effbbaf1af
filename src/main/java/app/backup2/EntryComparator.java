package app.backup2;

import java.util.Comparator;

import app.volume.VolumeUtils;

/**
 * kind 0 orders FileEntry objects by name; any other kind orders SnapshotSummary objects by time.
 * Passing the other type fails the cast.
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                FileEntry self = (FileEntry) first;
                FileEntry other = (FileEntry) second;
                String str = self.name;
                return VolumeUtils.compareNullable(str, other.name);

            default:
                SnapshotSummary self2 = (SnapshotSummary) first;
                SnapshotSummary other2 = (SnapshotSummary) second;
                return VolumeUtils.compareNullable(self2.time, other2.time);
        }
    }
}
