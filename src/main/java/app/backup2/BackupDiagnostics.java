package app.backup2;

import android.content.Context;
import android.os.Build;

import kotlin.text.StringsKt;

/**
 * What a damaged-backup report says about the phone it was found on.
 */
public final class BackupDiagnostics {
    public final Context context;
    /** Maker and model, e.g. "Google Pixel 8"; also the host name of the backups this phone writes. */
    public final String phone;

    public BackupDiagnostics(Context context) {
        this.context = context;
        this.phone = StringsKt.trim((CharSequence) (Build.MANUFACTURER + " " + Build.MODEL)).toString();
    }
}
