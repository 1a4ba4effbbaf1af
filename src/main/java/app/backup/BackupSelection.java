/*
 * An immutable pair of a backup device, which is required, and an optional folder URI. Equality
 * and hashing cover both fields.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class BackupSelection {
    public final BackupDevice device;
    public final Uri folder;

    /**
     * The device is null-checked and throws when null. The folder may be null.
     */
    public BackupSelection(BackupDevice backupDevice, Uri uri) {
        Intrinsics.checkNotNullParameter(backupDevice, "device");
        this.device = backupDevice;
        this.folder = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupSelection)) {
            return false;
        }
        BackupSelection other = (BackupSelection) obj;
        if (!Intrinsics.areEqual(this.device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, other.folder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The device hash is multiplied by 31, and the folder hash is added, or 0 when the folder
        // is null.
        int hashCode = this.device.hashCode() * 31;
        Uri folder = this.folder;
        return hashCode + (folder == null ? 0 : folder.hashCode());
    }

    @Override
    public final String toString() {
        return "End(device=" + this.device + ", folder=" + this.folder + ")";
    }
}
