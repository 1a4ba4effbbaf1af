/*
 * Holds one backup destination device as an immutable value: a drive id that may be null, a
 * required title and a read-only flag. equals, hashCode and toString are all built from these
 * three fields. A shared URI for the root of primary external storage is built once when the class
 * loads.
 */
package app.backup;

import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.provider.DocumentsContract;

public final class BackupDevice {
    /**
     * Document URI built from the external storage documents authority and the document id
     * "primary:". Every instance shares this single value.
     */
    public static final Uri externalStorageRoot;
    public final String driveId;
    public final String title;
    public final boolean readOnly;

    static {
        Uri buildDocumentUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:");
        Intrinsics.checkNotNullExpressionValue(buildDocumentUri, "buildDocumentUri(...)");
        externalStorageRoot = buildDocumentUri;
    }

    /**
     * Only the title is null-checked, and a null title throws here. driveId may be null, and
     * equals and hashCode both treat null as a normal value.
     */
    public BackupDevice(String str, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str2, "title");
        this.driveId = str;
        this.title = str2;
        this.readOnly = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupDevice)) {
            return false;
        }
        BackupDevice other = (BackupDevice) obj;
        if (!Intrinsics.areEqual(this.driveId, other.driveId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.readOnly == other.readOnly) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.driveId;
        // The seed is driveId's hash, or 0 when it is null, multiplied by 31.
        // StringFormatter.combineHash folds the title into that seed. Boolean.hashCode(readOnly)
        // is added last, so every field compared in equals also feeds the hash.
        return Boolean.hashCode(this.readOnly) + StringFormatter.combineHash(this.title, (str == null ? 0 : str.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BackupDevice(driveId=" + this.driveId + ", title=" + this.title + ", readOnly=" + this.readOnly + ")";
    }
}
