/*
 * Immutable value that names a drive to unmount by driveId, with a display title and a notify
 * flag. equals requires all three fields to match, and hashCode draws on exactly those fields. Two
 * requests for the same drive with different titles or flags therefore count as different values.
 */
package app.mount;

import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PendingUnmount {
    public final String driveId;
    public final boolean notify;
    public final String title;

    public PendingUnmount(String driveId, String title, boolean notify) {
        Intrinsics.checkNotNullParameter(driveId, "driveId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.driveId = driveId;
        this.title = title;
        this.notify = notify;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingUnmount)) {
            return false;
        }
        PendingUnmount pendingUnmount = (PendingUnmount) other;
        if (!Intrinsics.areEqual(this.driveId, pendingUnmount.driveId) || !Intrinsics.areEqual(this.title, pendingUnmount.title) || this.notify != pendingUnmount.notify) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The drive id's hash times 31 seeds combineHash with the title, and the flag's hash is
        // added at the end.
        return Boolean.hashCode(this.notify) + StringFormatter.combineHash(this.title, this.driveId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "PendingUnmount(driveId=" + this.driveId + ", title=" + this.title + ", notify=" + this.notify + ")";
    }
}
