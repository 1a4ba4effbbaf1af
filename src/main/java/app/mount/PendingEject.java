/*
 * Immutable value that names a device to eject by deviceKey, with a display title and a notify
 * flag. equals compares all three fields, and hashCode mixes the same three. Equal objects
 * therefore hash alike and behave consistently as map values or set members.
 */
package app.mount;

import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PendingEject {
    public final String deviceKey;
    public final boolean notify;
    public final String title;

    public PendingEject(String deviceKey, String title, boolean notify) {
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        Intrinsics.checkNotNullParameter(title, "title");
        this.deviceKey = deviceKey;
        this.title = title;
        this.notify = notify;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingEject)) {
            return false;
        }
        PendingEject pendingEject = (PendingEject) other;
        if (!Intrinsics.areEqual(this.deviceKey, pendingEject.deviceKey) || !Intrinsics.areEqual(this.title, pendingEject.title) || this.notify != pendingEject.notify) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key's hash times 31 seeds combineHash with the title, and the flag's hash is added
        // last.
        return Boolean.hashCode(this.notify) + StringFormatter.combineHash(this.title, this.deviceKey.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "PendingEject(deviceKey=" + this.deviceKey + ", title=" + this.title + ", notify=" + this.notify + ")";
    }
}
